/*
 * Finds the required menu view in the source by id, casts it into the activity's menu field, and
 * clears that field on unbind. A layout without that id fails while binding.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampActivity$$ViewBinder<T extends WorldChampActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override
  public void unbind(T target) {
    target.menu = null;
  }
}

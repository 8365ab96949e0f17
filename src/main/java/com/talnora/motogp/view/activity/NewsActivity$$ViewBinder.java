/*
 * Generated binder for NewsActivity: bind finds the required R.id.menu view in the source, casts
 * it to MotoGpMenu and stores it in menu. unbind clears that field. A missing view or a view of
 * another type makes bind fail.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;

// Generated code from Butter Knife. Do not modify!
public class NewsActivity$$ViewBinder<T extends com.talnora.motogp.view.activity.NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = (MotoGpMenu) finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override
  public void unbind(T target) {
    target.menu = null;
  }
}

/*
 * Fills the activity's menu field from the required view with id menu, so binding fails if that
 * view is absent, and sets the field back to null on unbind.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override public void unbind(T target) {
    target.menu = null;
  }
}

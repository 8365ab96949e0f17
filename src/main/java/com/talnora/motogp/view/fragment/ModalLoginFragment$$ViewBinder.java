/*
 * Binds ModalLoginFragment's register text field and wires its login and register buttons to
 * onLoginClicked and onRegisterClicked. All three views are required, so findRequiredView fails
 * with the quoted description if one is missing. The buttons keep no fields, so unbind clears only
 * the text view.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class ModalLoginFragment$$ViewBinder<T extends ModalLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRegisterModalText, "field 'tvRegisterText'");
    target.tvRegisterText = finder.castView(view, R.id.tvRegisterModalText, "field 'tvRegisterText'");
    view = finder.findRequiredView(source, R.id.btnModalLogin, "method 'onLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnModalRegister, "method 'onRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvRegisterText = null;
  }
}

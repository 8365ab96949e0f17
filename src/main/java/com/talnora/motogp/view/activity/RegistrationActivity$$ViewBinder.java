/*
 * Binds RegistrationActivity's form for Butter Knife. bind looks up each view by id in source,
 * stores eight views in the activity's fields and attaches click listeners that call the
 * activity's handlers; unbind clears those eight fields. Every lookup here is required, so a
 * layout missing any of these ids fails at bind time rather than later, when the view is used. The
 * close, Facebook and login buttons are never stored; they only get listeners.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegistrationActivity$$ViewBinder<T extends com.talnora.motogp.view.activity.RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id etLogin feeds the field etUsername. The description string names the field in the
    // error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.etLogin, "field 'etUsername'");
    target.etUsername = finder.castView(view, com.fennovex.officialmotogp.R.id.etLogin, "field 'etUsername'");
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, com.fennovex.officialmotogp.R.id.etPassword, "field 'etPassword'");
    // One lookup serves both the field and the click listener, which is why its description names
    // both.
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.btnShowPassword, "field 'btnShowPassword' and method 'onShowPasswordClicked'");
    target.btnShowPassword = finder.castView(view, com.fennovex.officialmotogp.R.id.btnShowPassword, "field 'btnShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShowPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.cbPreference, "field 'cbPreference'");
    target.cbPreference = finder.castView(view, com.fennovex.officialmotogp.R.id.cbPreference, "field 'cbPreference'");
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.cbPreferenceCommercialMail, "field 'cbPreferenceCommercialMail'");
    target.cbPreferenceCommercialMail = finder.castView(view, com.fennovex.officialmotogp.R.id.cbPreferenceCommercialMail, "field 'cbPreferenceCommercialMail'");
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.progress, "field 'progress'");
    // No cast here, because progress is declared as a plain View.
    target.progress = view;
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'");
    target.tvTermsAndConditions = finder.castView(view, com.fennovex.officialmotogp.R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'");
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.tvCommercialMail, "field 'tvCommercialMail'");
    target.tvCommercialMail = finder.castView(view, com.fennovex.officialmotogp.R.id.tvCommercialMail, "field 'tvCommercialMail'");
    // Listener-only binding: the view is found so that onCloseClicked can be attached, and it is
    // not kept.
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.btnClose, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.btnFbLogin, "method 'onFacebookLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFacebookLoginClicked();
      }
    });
    // The view with id btnLogin triggers onRegisterClicked, so on this screen that button
    // registers the user.
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.btnLogin, "method 'onRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared, because the three listener-only buttons were never
    // stored.
    target.etUsername = null;
    target.etPassword = null;
    target.btnShowPassword = null;
    target.cbPreference = null;
    target.cbPreferenceCommercialMail = null;
    target.progress = null;
    target.tvTermsAndConditions = null;
    target.tvCommercialMail = null;
  }
}

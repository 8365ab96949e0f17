/*
 * Uses Butter Knife to connect the Facebook login screen's views to the activity. bind finds each
 * required view by id and stores it in the target's field, casting it when the field has a
 * narrower type. It also adds debounced click listeners that call onTermsAndConditionsClicked,
 * onCloseClicked and onFacebookLoginClicked. unbind nulls every field bind set and leaves the
 * listeners in place.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

// Generated code from Butter Knife. Do not modify!
public class FacebookLoginActivity$$ViewBinder<T extends FacebookLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbPreference, "field 'cbPreference'");
    target.cbPreference = finder.castView(view, R.id.cbPreference, "field 'cbPreference'");
    view = finder.findRequiredView(source, R.id.cbPreferenceCommercialMail, "field 'cbPreferenceCommercialMail'");
    target.cbPreferenceCommercialMail = finder.castView(view, R.id.cbPreferenceCommercialMail, "field 'cbPreferenceCommercialMail'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    // progress and facebookUserInfoView are plain View fields, so the found view is stored without
    // a cast.
    target.progress = view;
    view = finder.findRequiredView(source, R.id.tvFacebookUserName, "field 'tvFacebookUserName'");
    target.tvFacebookUserName = finder.castView(view, R.id.tvFacebookUserName, "field 'tvFacebookUserName'");
    // The tvFacebookEmail field is filled from the tvFacebookEmailLabel id; the names differ, so
    // search by id when changing the layout.
    view = finder.findRequiredView(source, R.id.tvFacebookEmailLabel, "field 'tvFacebookEmail'");
    target.tvFacebookEmail = finder.castView(view, R.id.tvFacebookEmailLabel, "field 'tvFacebookEmail'");
    view = finder.findRequiredView(source, R.id.facebookUserInfoView, "field 'facebookUserInfoView'");
    target.facebookUserInfoView = view;
    // The terms text view both fills a field and calls onTermsAndConditionsClicked when clicked.
    view = finder.findRequiredView(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions' and method 'onTermsAndConditionsClicked'");
    target.tvTermsAndConditions = finder.castView(view, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermsAndConditionsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCommercialMail, "field 'tvCommercialMail'");
    target.tvCommercialMail = finder.castView(view, R.id.tvCommercialMail, "field 'tvCommercialMail'");
    // The close and login buttons are needed only for their listeners, so no field holds them.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFbLogin, "method 'onFacebookLoginClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookLoginClicked();
      }
    });
  }

  /**
   * Clears all eight fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.cbPreference = null;
    target.cbPreferenceCommercialMail = null;
    target.progress = null;
    target.tvFacebookUserName = null;
    target.tvFacebookEmail = null;
    target.facebookUserInfoView = null;
    target.tvTermsAndConditions = null;
    target.tvCommercialMail = null;
  }
}

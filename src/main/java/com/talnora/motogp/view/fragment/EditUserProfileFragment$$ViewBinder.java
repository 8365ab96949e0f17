/*
 * Connects the edit-profile fragment's fields to the views of its inflated layout, and connects
 * its click handlers to those views. bind walks the layout once. For each view it calls
 * findRequiredView, which fails with the given description when the id is absent, and then
 * castView, which converts the view to the field's type. Clickable views also get a
 * DebouncingOnClickListener that forwards to a handler method on the target. unbind reverses only
 * the field assignments.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

/**
 * The type bound on T lets bind and unbind write straight to the fragment's package-private
 * fields, which is why this class sits in the same package.
 */
public class EditUserProfileFragment$$ViewBinder<T extends EditUserProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are filled in layout-declaration order, and the single local view is reused for
   * every lookup. Each castView must run before the next findRequiredView overwrites view. Each
   * setOnClickListener must also run while view still points at the matching widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same two-step pattern repeats for every field: look the view up by id, then cast it to
    // the declared field type. If the cast does not match the field's type, castView fails with
    // the description string instead of assigning a wrong widget.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edit_profile_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.edit_profile_scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'username'");
    target.username = finder.castView(view, R.id.et_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.et_mail, "field 'email'");
    target.email = finder.castView(view, R.id.et_mail, "field 'email'");
    view = finder.findRequiredView(source, R.id.tv_email_error, "field 'emailError'");
    target.emailError = finder.castView(view, R.id.tv_email_error, "field 'emailError'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'password'");
    target.password = finder.castView(view, R.id.et_password, "field 'password'");
    // The description names both the field and the handler, so a missing bt_show_password reports
    // that both bindings depend on it.
    view = finder.findRequiredView(source, R.id.bt_show_password, "field 'btShowPassword' and method 'onPasswordShowClick'");
    target.btShowPassword = finder.castView(view, R.id.bt_show_password, "field 'btShowPassword'");
    // The target is captured as final, so the listener keeps calling this fragment instance even
    // after unbind clears its fields. DebouncingOnClickListener drops a second tap that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordShowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.password_error, "field 'passwordError'");
    target.passwordError = finder.castView(view, R.id.password_error, "field 'passwordError'");
    view = finder.findRequiredView(source, R.id.et_repeat_password, "field 'repeatPassword'");
    target.repeatPassword = finder.castView(view, R.id.et_repeat_password, "field 'repeatPassword'");
    view = finder.findRequiredView(source, R.id.bt_show_repeat_password, "field 'btShowRepeatPassword' and method 'onRepeatPasswordShowClick'");
    target.btShowRepeatPassword = finder.castView(view, R.id.bt_show_repeat_password, "field 'btShowRepeatPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatPasswordShowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_password_error, "field 'repeatPasswordError'");
    target.repeatPasswordError = finder.castView(view, R.id.repeat_password_error, "field 'repeatPasswordError'");
    view = finder.findRequiredView(source, R.id.et_first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.et_first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.tv_first_name_error, "field 'firstNameError'");
    target.firstNameError = finder.castView(view, R.id.tv_first_name_error, "field 'firstNameError'");
    view = finder.findRequiredView(source, R.id.et_surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.et_surname, "field 'surname'");
    // birthDate is a plain TextView, but it is made clickable here so that tapping it opens the
    // date picker through onBirthDateClick.
    view = finder.findRequiredView(source, R.id.tv_edit_profile_birth_date, "field 'birthDate' and method 'onBirthDateClick'");
    target.birthDate = finder.castView(view, R.id.tv_edit_profile_birth_date, "field 'birthDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_surname_error, "field 'surnameError'");
    target.surnameError = finder.castView(view, R.id.tv_surname_error, "field 'surnameError'");
    view = finder.findRequiredView(source, R.id.rg_gender_radio_buttons, "field 'rgGender'");
    target.rgGender = finder.castView(view, R.id.rg_gender_radio_buttons, "field 'rgGender'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
    target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
    target.rbFemale = finder.castView(view, R.id.rb_female, "field 'rbFemale'");
    view = finder.findRequiredView(source, R.id.et_home_phone, "field 'homePhone'");
    target.homePhone = finder.castView(view, R.id.et_home_phone, "field 'homePhone'");
    view = finder.findRequiredView(source, R.id.tv_home_phone_error, "field 'homePhoneError'");
    target.homePhoneError = finder.castView(view, R.id.tv_home_phone_error, "field 'homePhoneError'");
    view = finder.findRequiredView(source, R.id.et_mobile_phone, "field 'mobilePhone'");
    target.mobilePhone = finder.castView(view, R.id.et_mobile_phone, "field 'mobilePhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'address'");
    target.address = finder.castView(view, R.id.et_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.et_postcode, "field 'postcode'");
    target.postcode = finder.castView(view, R.id.et_postcode, "field 'postcode'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'city'");
    target.city = finder.castView(view, R.id.et_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.et_state, "field 'state'");
    target.state = finder.castView(view, R.id.et_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.country_spinner, "field 'countrySpinner'");
    target.countrySpinner = finder.castView(view, R.id.country_spinner, "field 'countrySpinner'");
    view = finder.findRequiredView(source, R.id.tv_country_error, "field 'countryError'");
    target.countryError = finder.castView(view, R.id.tv_country_error, "field 'countryError'");
    // The cancel and save buttons are looked up only to attach listeners. They have no field on
    // the target, so the description mentions only the method.
    view = finder.findRequiredView(source, R.id.bt_edit_profile_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_edit_profile_save, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Every bound field is set back to null so the fragment stops referencing the destroyed view
   * hierarchy. The click listeners set in bind are not removed, and the two unfielded buttons need
   * nothing here.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.progressBar = null;
    target.scrollView = null;
    target.username = null;
    target.email = null;
    target.emailError = null;
    target.password = null;
    target.btShowPassword = null;
    target.passwordError = null;
    target.repeatPassword = null;
    target.btShowRepeatPassword = null;
    target.repeatPasswordError = null;
    target.firstName = null;
    target.firstNameError = null;
    target.surname = null;
    target.birthDate = null;
    target.surnameError = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.homePhone = null;
    target.homePhoneError = null;
    target.mobilePhone = null;
    target.address = null;
    target.postcode = null;
    target.city = null;
    target.state = null;
    target.countrySpinner = null;
    target.countryError = null;
  }
}

/*
 * Shows a user's profile in an edit form, checks the input, and sends the changes to the injected
 * presenter. onFragmentCreate injects dependencies, tints the radio buttons, creates countryIds,
 * then attaches the presenter, which later calls back through the ProfileView methods. showProfile
 * fills the form and builds the country spinner, keeping countryIds index-aligned with the spinner
 * entries. onSaveClick runs validateForm, which marks every failing field and records the first
 * one. On success it calls presenter.updateProfile; otherwise it scrolls to that first failing
 * field. showMessageAndFinish returns the profile to the host activity once its dialog is
 * dismissed.
 */
package com.talnora.motogp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DateFormatter;
import com.talnora.motogp.internal.di.components.ProfileComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.UserProfilePresenter;
import com.talnora.motogp.utils.DeviceUtils;
import com.talnora.motogp.model.UserProfileModel;
import com.talnora.motogp.view.ProfileView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides acting as the presenter's view, it receives the birth date chosen in
 * DatePickerDialogFragment through onDateSet.
 */
public class EditUserProfileFragment extends BaseFragment implements ProfileView, DatePickerDialogFragment.DateSetListener {

    /**
     * These views are filled by the generated ViewBinder and set back to null on unbind, so code
     * running after unbind must null-check them as showLoading does.
     */
    @Bind(R.id.content) LinearLayout content;
    @Bind(R.id.progress_bar) ProgressBar progressBar;
    @Bind(R.id.edit_profile_scroll_view) ScrollView scrollView;
    @Bind(R.id.et_username) EditText username;

    @Bind(R.id.et_mail) EditText email;
    @Bind(R.id.tv_email_error) TextView emailError;

    @Bind(R.id.et_password) EditText password;
    @Bind(R.id.bt_show_password) Button btShowPassword;
    @Bind(R.id.password_error) TextView passwordError;

    @Bind(R.id.et_repeat_password) EditText repeatPassword;
    @Bind(R.id.bt_show_repeat_password) Button btShowRepeatPassword;
    @Bind(R.id.repeat_password_error) TextView repeatPasswordError;

    @Bind(R.id.et_first_name) EditText firstName;
    @Bind(R.id.tv_first_name_error) TextView firstNameError;
    @Bind(R.id.et_surname) EditText surname;
    @Bind(R.id.tv_edit_profile_birth_date) TextView birthDate;
    @Bind(R.id.tv_surname_error) TextView surnameError;
    @Bind(R.id.rg_gender_radio_buttons) RadioGroup rgGender;
    @Bind(R.id.rb_male) AppCompatRadioButton rbMale;
    @Bind(R.id.rb_female) AppCompatRadioButton rbFemale;

    @Bind(R.id.et_home_phone) EditText homePhone;
    @Bind(R.id.tv_home_phone_error) TextView homePhoneError;
    @Bind(R.id.et_mobile_phone) EditText mobilePhone;
    @Bind(R.id.et_address) EditText address;
    @Bind(R.id.et_postcode) EditText postcode;
    @Bind(R.id.et_city) EditText city;
    @Bind(R.id.et_state) EditText state;
    @Bind(R.id.country_spinner) Spinner countrySpinner;
    @Bind(R.id.tv_country_error) TextView countryError;

    /**
     * This stays null until injectDependencies runs, so attachPresenter must come after it.
     */
    @Inject
    public UserProfilePresenter presenter;

    ArrayAdapter<String> countryAdapter;
    /**
     * These flags track whether each password field is currently shown as plain text. Both start
     * false, matching the masked state.
     */
    private boolean passwordVisible;
    private boolean repeatPasswordVisible;
    /**
     * This is the first field, in form order, that failed the latest validateForm run. It is null
     * when nothing failed.
     */
    private View firstErrorView;
    /**
     * This stays null until the user picks a date. onSaveClick then falls back to the birth date
     * text loaded from the profile.
     */
    private GregorianCalendar birthCalendar;
    /**
     * Country ids run parallel to the spinner's entries, with index 0 holding the -1 placeholder.
     * It is created in setupRadioTints, so showProfile must not run before onFragmentCreate.
     */
    private List<Integer> countryIds;

    /**
     * The order matters: the presenter must be injected before attachPresenter uses it.
     * setupRadioTints needs rbMale and rbFemale already bound, and it creates countryIds before
     * initialize can trigger showProfile.
     */
    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        injectDependencies();
        setupRadioTints();
        attachPresenter();
    }

    /**
     * Creates the fragment and passes it an empty Bundle through g. No arguments are needed
     * because the presenter loads the profile itself.
     */
    public static EditUserProfileFragment newInstance() {
        Bundle args = new Bundle();
        EditUserProfileFragment fragment = new EditUserProfileFragment();
        fragment.g(args);
        return fragment;
    }

    private void injectDependencies() {
        getComponent(ProfileComponent.class).inject(this);
    }

    /**
     * ColorStateList applies the first state set that matches. An unchecked button matches the
     * first entry and gets light grey; a checked button matches the second and gets red.
     */
    private void setupRadioTints() {
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked} // checked
                },
                new int[] {
                        ResourcesCompat.b(n(), R.color.calendar_light_grey, null),
                        ResourcesCompat.b(n(), R.color.calendar_red, null)
                }
        );

        rbMale.setSupportButtonTintList(colorStateList);
        rbFemale.setSupportButtonTintList(colorStateList);

        countryIds = new ArrayList<>();
    }

    /**
     * setView comes before initialize so that any callback fired during initialization, such as
     * showLoading or showProfile, has a view to reach.
     */
    private void attachPresenter() {
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public void resetView() {

    }

    /**
     * Copies the profile into the form. Only the exact, case-sensitive string "male" checks the
     * male button; every other value checks female.
     */
    @Override
    public void showProfile(UserProfileModel profile) {
        username.setText(profile.getUsername());
        email.setText(profile.getEmail());
        firstName.setText(profile.getFirstName());
        surname.setText(profile.getSurname());
        birthDate.setText(profile.getBirthDate());

        if (profile.getGender().equals("male")) {
            rgGender.check(R.id.rb_male);
        } else {
            rgGender.check(R.id.rb_female);
        }

        homePhone.setText(profile.getHomePhone());
        mobilePhone.setText(profile.getMobilePhone());
        address.setText(profile.getAddress());
        postcode.setText(profile.getPostcode());
        city.setText(profile.getCity());
        state.setText(profile.getState());

        // Country names and ids come as two lists that are assumed to be the same length and
        // order. Position i in the spinner then maps to countryIds.get(i).
        List<String> countries = profile.getCountryNames();
        countryIds.addAll(profile.getCountryIds());

        // Placeholder entry at the top of the spinner with no valid country id
        countryIds.add(0, -1);
        // Both lists get their entry at index 0, which keeps them aligned. For example, names
        // [Spain, Italy] with ids [5, 7] become [placeholder, Spain, Italy] and [-1, 5, 7].
        countries.add(0, getContext().getString(R.string.profile_select_country));

        countryAdapter = new ArrayAdapter<>(m(), R.layout.support_simple_spinner_dropdown_item, countries);
        countryAdapter.setDropDownViewResource(R.layout.spinner_item_profile);
        countrySpinner.setAdapter(countryAdapter);

        selectCountry(countries, profile.getCountry());
    }

    /**
     * Compares names case-insensitively and, without breaking, selects every match in turn, so the
     * last match wins. If nothing matches, the spinner keeps its default selection.
     */
    private void selectCountry(List<String> countries, String selectedCountry) {
        for (int i = 0; i < countries.size(); i++) {
            String country = countries.get(i);
            if (country.toLowerCase().equals(selectedCountry.toLowerCase())) {
                countrySpinner.setSelection(i);
            }
        }
    }

    /**
     * getSelectedItemPosition returns a negative value when nothing is selected, which maps to -1.
     * The placeholder at position 0 also maps to -1, while position 2 in the example above gives
     * 7.
     */
    private int getSelectedCountryId() {
        if (countrySpinner.getSelectedItemPosition() >= 0) {
            return countryIds.get(countrySpinner.getSelectedItemPosition());
        }

        return -1;
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields are flagged
     * at once. Each later check sets firstErrorView only if it is still null, which keeps the
     * topmost failing field. clearErrors runs first so that fields fixed since the previous
     * attempt lose their error state.
     */
    private boolean validateForm() {
        boolean isValid = true;
        clearErrors();
        firstErrorView = null;

        if (!isValidEmail(email.getText().toString())) {
            // An empty address gets the required-field message, and a non-empty address that fails
            // isValidEmail gets the invalid-email message.
            emailError.setText(TextUtils.isEmpty(email.getText()) ?
                    getContext().getString(R.string.profile_required_field) : getContext().getString(R.string.profile_invalid_email));
            emailError.setVisibility(View.VISIBLE);
            email.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_error_bg));

            firstErrorView = email;
            isValid = false;
        }

        // An empty password passes this check, while 1 to 5 characters fail. For example, "abc"
        // has length 3 and is rejected.
        if (password.getText().toString().length() > 0 && password.getText().toString().length() < 6) {
            passwordError.setText(getContext().getString(R.string.profile_password_too_short));
            passwordError.setVisibility(View.VISIBLE);
            password.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_error_bg));

            firstErrorView = firstErrorView != null ? firstErrorView : password;
            isValid = false;
        }

        // The repeat field is compared exactly, so it fails whenever the two strings differ,
        // including when only one of them is empty.
        if (!password.getText().toString().equals(repeatPassword.getText().toString())) {
            repeatPasswordError.setText(getContext().getString(R.string.profile_match_passwords_error));
            repeatPasswordError.setVisibility(View.VISIBLE);
            repeatPassword.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_error_bg));

            firstErrorView = firstErrorView != null ? firstErrorView : repeatPassword;
            isValid = false;
        }

        if (TextUtils.isEmpty(firstName.getText().toString())) {
            firstNameError.setVisibility(View.VISIBLE);
            firstNameError.setText(getContext().getString(R.string.profile_required_field));
            firstName.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_error_bg));

            firstErrorView = firstErrorView != null ? firstErrorView : firstName;
            isValid = false;
        }

        if (TextUtils.isEmpty(surname.getText().toString())) {
            surnameError.setVisibility(View.VISIBLE);
            surnameError.setText(getContext().getString(R.string.profile_required_field));
            surname.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_error_bg));

            firstErrorView = firstErrorView != null ? firstErrorView : surname;
            isValid = false;
        }

        if (TextUtils.isEmpty(homePhone.getText().toString())) {
            homePhoneError.setVisibility(View.VISIBLE);
            homePhoneError.setText(getContext().getString(R.string.profile_required_field));
            homePhone.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_error_bg));

            firstErrorView = firstErrorView != null ? firstErrorView : homePhone;
            isValid = false;
        }

        // A result of -1 means either the placeholder is selected or no position is selected, and
        // both count as a missing country. The spinner has no error background, so only its label
        // is shown.
        if (getSelectedCountryId() == -1) {
            countryError.setVisibility(View.VISIBLE);
            countryError.setText(getContext().getString(R.string.profile_required_field));

            firstErrorView = firstErrorView != null ? firstErrorView : countrySpinner;
            isValid = false;
        }

        return isValid;
    }

    /**
     * Resets six edit-text backgrounds and hides all seven error labels, undoing everything
     * validateForm can set.
     */
    private void clearErrors() {
        email.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_bg));
        firstName.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_bg));
        surname.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_bg));
        password.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_bg));
        repeatPassword.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_bg));
        homePhone.setBackground(ContextCompat.a(getContext(), R.drawable.profile_edit_text_bg));

        emailError.setVisibility(View.GONE);
        firstNameError.setVisibility(View.GONE);
        surnameError.setVisibility(View.GONE);
        passwordError.setVisibility(View.GONE);
        repeatPasswordError.setVisibility(View.GONE);
        homePhoneError.setVisibility(View.GONE);
        countryError.setVisibility(View.GONE);
    }

    /**
     * A null value returns false. Otherwise the whole text must match Android's
     * Patterns.EMAIL_ADDRESS, so an empty string fails.
     */
    public static final boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    /**
     * Does nothing when x() returns null. Otherwise it swaps the progress bar for the form.
     */
    @Override
    public void showContent() {
        if (x() == null)
            return;

        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Each field is null-checked so a presenter callback arriving after unbind does not fail.
     * INVISIBLE keeps the form's space in the layout while the progress bar shows.
     */
    @Override
    public void showLoading() {
        if (content != null) {
            content.setVisibility(View.INVISIBLE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_edit_profile_cancel)
    public void onCancelClick() {
        m().onBackPressed();
    }

    /**
     * Sends the form to the presenter only when validation passes. The password is always passed
     * along, even when it is empty.
     */
    @OnClick(R.id.bt_edit_profile_save)
    public void onSaveClick() {
        if (validateForm()) {
            // Any checked id other than rb_male, including no selection at all, is sent as
            // "female".
            String gender = rgGender.getCheckedRadioButtonId() == R.id.rb_male ? "male" : "female";
            // The local birthDate hides the field, hence this.birthDate. A date picked in this
            // session is reformatted from birthCalendar; otherwise the text already shown is sent
            // unchanged.
            String birthDate = birthCalendar != null ? DateFormatter.formatDate(birthCalendar.getTimeInMillis()) : this.birthDate.getText().toString();

            presenter.updateProfile(username.getText().toString(), email.getText().toString(), gender, firstName.getText().toString(),
                    surname.getText().toString(), homePhone.getText().toString(), mobilePhone.getText().toString(), birthDate,
                    address.getText().toString(), postcode.getText().toString(), city.getText().toString(), state.getText().toString(),
                    getSelectedCountryId(), password.getText().toString());
        } else {
            // validateForm returned false, so at least one check set firstErrorView and the scroll
            // has a target.
            DeviceUtils.scrollToView(scrollView, firstErrorView);
        }
    }

    /**
     * Toggles between masked and plain text. A null transformation method shows the characters as
     * typed. The cursor is moved to the end after each switch, and the button label names the
     * action the next tap will take.
     */
    @OnClick(R.id.bt_show_password)
    public void onPasswordShowClick() {
        if (passwordVisible) {
            passwordVisible = false;
            password.setTransformationMethod(new PasswordTransformationMethod());
            password.setSelection(password.getText().length());
            btShowPassword.setText(n().getString(R.string.login_show_label));
        } else {
            passwordVisible = true;
            password.setTransformationMethod(null);
            password.setSelection(password.getText().length());
            btShowPassword.setText(n().getString(R.string.login_hide_label));
        }
    }

    /**
     * Works the same way as onPasswordShowClick, but for the repeat field with its own flag and
     * button.
     */
    @OnClick(R.id.bt_show_repeat_password)
    public void onRepeatPasswordShowClick() {
        if (repeatPasswordVisible) {
            repeatPasswordVisible = false;
            repeatPassword.setTransformationMethod(new PasswordTransformationMethod());
            repeatPassword.setSelection(repeatPassword.getText().length());
            btShowRepeatPassword.setText(n().getString(R.string.login_show_label));
        } else {
            repeatPasswordVisible = true;
            repeatPassword.setTransformationMethod(null);
            repeatPassword.setSelection(repeatPassword.getText().length());
            btShowRepeatPassword.setText(n().getString(R.string.login_hide_label));
        }
    }

    /**
     * Each tap opens a new picker that reports back to this fragment through onDateSet.
     */
    @OnClick(R.id.tv_edit_profile_birth_date)
    public void onBirthDateClick() {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setListener(this);
        dialog.a(m().g(), "datePicker");
    }

    /**
     * The month is passed straight to GregorianCalendar, whose months count from zero, so
     * monthOfYear must be zero-based (0 is January). The label is then redrawn with DateFormatter,
     * the same formatter onSaveClick uses.
     */
    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        birthCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        birthDate.setText(DateFormatter.formatDate(birthCalendar.getTimeInMillis()));
    }

    /**
     * Does nothing if the host activity is already finishing. Otherwise it builds a dialog from
     * message. Dismissing it, by any means, returns resultCode and the profile under
     * "user_profile" to the caller and then finishes the activity.
     */
    @Override
    public void showMessageAndFinish(String message, final int resultCode, final UserProfileModel profile) {
        if (!m().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_AlertDialog);
            builder.b(message).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Intent intent = new Intent();
                    intent.putExtra("user_profile", profile);
                    m().setResult(resultCode, intent);
                    m().finish();
                }
            }).b().show();
        }
    }

    /**
     * This hands the injected presenter to BaseFragment.
     */
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * This layout has to contain every id bound by the ViewBinder, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_user_profile;
    }
}

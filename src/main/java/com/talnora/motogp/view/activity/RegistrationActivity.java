/*
 * Runs a sign-up screen with two routes. One route sends a username and password form to the
 * presenter's register. The other is a Facebook route that uses an existing access token, or
 * starts a login and then registers with the token it gets. initialize builds and injects the
 * component first, because the later steps and the click handlers rely on the injected presenter.
 * Login results come back through onActivityResult into callbackManager, whose callback runs the
 * token check again. The presenter reports back through the FacebookLoginView methods below, which
 * toggle progress, show messages, confirm registration or move to the home screen.
 */
package com.talnora.motogp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FacebookLoginComponent;
import com.talnora.motogp.internal.di.components.FacebookLoginComponentBuilder;
import com.talnora.motogp.internal.di.modules.FacebookLoginModule;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.FacebookLoginPresenter;
import com.talnora.motogp.model.LoginResult;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.FacebookLoginView;
import com.talnora.motogp.view.widget.ConfirmRegistrationDialog;

import java.util.Arrays;

import javax.inject.Inject;

public class RegistrationActivity extends BaseActivity implements HasComponent, FacebookLoginView {

    @Bind(R.id.etLogin)
    EditText etUsername;

    @Bind(R.id.etPassword)
    EditText etPassword;

    @Bind(R.id.btnShowPassword)
    Button btnShowPassword;

    @Bind(R.id.cbPreference)
    CheckBox cbPreference;

    @Bind(R.id.cbPreferenceCommercialMail)
    CheckBox cbPreferenceCommercialMail;

    @Bind(R.id.progress)
    View progress;

    @Bind(R.id.tvTermsAndConditions)
    TextView tvTermsAndConditions;

    @Bind(R.id.tvCommercialMail)
    TextView tvCommercialMail;

    /**
     * Created in initFacebookCallback; onActivityResult hands results to it.
     */
    private CallbackManager callbackManager;
    private FacebookLoginComponent component;
    /**
     * Tracks whether the password is shown as plain text. It starts false, which matches the
     * masked field.
     */
    private boolean passwordVisible;

    @Inject
    FacebookLoginPresenter presenter;

    @Override
    public Object getComponent() {
        return getRegistrationComponent();
    }

    @OnClick(R.id.btnClose)
    public void onCloseClicked() {
        finish();
    }

    @OnClick(R.id.btnFbLogin)
    public void onFacebookLoginClicked() {

        // An existing token skips the login step. With no token, the login flow starts, and its
        // callback comes back to handleAccessToken.
        AccessToken accessToken = getAccessToken();

        if (accessToken != null) {
            handleAccessToken(accessToken);
        }

        else {
            loginWithFacebook();
        }
    }

    private AccessToken getAccessToken() {
        return AccessToken.a();
    }

    /**
     * Registers with the token only when appUserId is non-empty and j() returns false; otherwise
     * it starts the login flow again. Both checkbox states are sent along with the registration.
     */
    private void handleAccessToken(AccessToken accessToken) {

        String appUserId = accessToken.b();

        if (TextUtils.isEmpty(appUserId) || accessToken.j()) {
            loginWithFacebook();
        }

        else {
            String token = accessToken.i();
            presenter.registerWithFacebook(token, appUserId, cbPreference.isChecked(), cbPreferenceCommercialMail.isChecked());
        }
    }

    private void loginWithFacebook() {
        // Passes this activity and a one-item list holding "email".
        LoginManager.a().a(this, Arrays.asList("email"));
    }

    @OnClick(R.id.btnShowPassword)
    public void onShowPasswordClicked() {

        // Toggles masking: a PasswordTransformationMethod hides the text, null shows it as plain
        // text, and the button label flips to match.
        if (passwordVisible) {

            etPassword.setTransformationMethod(new PasswordTransformationMethod());
            // Keeps the cursor after the last character once the transformation changes, for
            // example at index 8 for an 8-character password.
            etPassword.setSelection(etPassword.getText().length());

            passwordVisible = false;
            btnShowPassword.setText(getResources().getString(R.string.login_show_label));
        }

        else {

            passwordVisible = true;

            etPassword.setTransformationMethod(null);
            etPassword.setSelection(etPassword.getText().length());

            btnShowPassword.setText(getResources().getString(R.string.login_hide_label));
        }
    }

    @OnClick(R.id.btnLogin)
    public void onRegisterClicked() {
        // The values go to the presenter as typed, with no checks here, so empty fields reach
        // register as empty strings.
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        boolean preference = cbPreference.isChecked();
        boolean preferenceCommercialMail = cbPreferenceCommercialMail.isChecked();
        presenter.register(username, password, preference, preferenceCommercialMail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
    }

    private void initialize(Bundle savedInstanceState) {
        // skipInitialization is read here but not set in this class. When it is true, no
        // component, presenter or Facebook callback is set up.
        if (!skipInitialization) {
            restoreState(savedInstanceState);
            // Injection must come before initPresenter and before any click, because both use
            // presenter.
            initComponent();
            initStatusBar();
            initTermsText();
            initCommercialMailText();
            initFacebookCallback();
            initPresenter();
        }
    }

    private void initComponent() {

        component = FacebookLoginComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .facebookLoginModule(new FacebookLoginModule())
                .build();

        component.inject(this);
    }

    private void initStatusBar() {
        DeviceUtils.setStatusBarColor(this, R.color.colorGrey);
    }

    private void initTermsText() {

        // Each span calls the presenter only when tapped, so presenter is read at click time.
        ClickableSpan clickableSpanTermsConditions = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.onTermsAndConditionsClicked();
            };
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// this remove the underline
            };
        };

        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.onPrivacyPolicyClicked();
            };
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// this remove the underline
            };
        };

        // Builds the accept label, then a space and the terms link, then a space and the "and"
        // text, then a space and the privacy link. appendLink supplies the space before each link.
        SpannableStringBuilder stb = new SpannableStringBuilder(getString(R.string.register_accept_tnc_label));
        appendLink(stb, getString(R.string.register_termsAndCondition_Label), clickableSpanTermsConditions);
        stb.append(" ").append(getString(R.string.register_terms_and));
        appendLink(stb, getString(R.string.register_privacy_policy_label), clickableSpanPrivacyPolicy);

        tvTermsAndConditions.setText(stb);
        // LinkMovementMethod delivers taps to the ClickableSpans, and the transparent highlight
        // hides the tap highlight behind a link.
        tvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsAndConditions.setHighlightColor(Color.TRANSPARENT);
    }

    private void initCommercialMailText() {

        SpannableString spannableString = new SpannableString(getString(R.string.register_commercial_communication_label));

        // Stored as a spannable buffer; no spans are added to this text here.
        tvCommercialMail.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void appendLink(SpannableStringBuilder stb, String label, ClickableSpan cs) {
        stb.append(" ");
        SpannableString s = new SpannableString(label);
        // Both spans cover the whole label. EXCLUSIVE_EXCLUSIVE keeps text appended later, such as
        // the following " and", from taking on the link or the color.
        s.setSpan(cs, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.login_red)), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stb.append(s);
    }

    private void initFacebookCallback() {

        callbackManager = CallbackManager.Factory.a();

        LoginManager.a().a(callbackManager, new FacebookCallback<com.talnora.motogp.model.LoginResult>() {
            @Override
            public void a(com.talnora.motogp.model.LoginResult loginResult) {
                AccessToken accessToken = getAccessToken();
                if (accessToken != null) {
                    handleAccessToken(accessToken);
                }
            }

            @Override
            public void a(FacebookException error) {
                // The error text is shown directly to the user.
                displayMessage(error.getMessage());
            }

            @Override
            public void a() {
            }
        });
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.initialize();
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to callbackManager, the object the callback was registered with in
        // initFacebookCallback.
        callbackManager.a(requestCode, resultCode, data);
    }

    public FacebookLoginComponent getRegistrationComponent() {
        return component;
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showMessageResId(int messageResId) {
        showMessage(getString(messageResId));
    }

    @Override
    public void showMessage(String message) {
        if (getContext() != null) {
            displayMessage(message);
        }
    }

    @Override
    public void showConfirmation(String message) {

        // A finishing activity gets neither the presenter call nor the dialog.
        if (isFinishing()) {
            return;
        }

        // The presenter is told first, then the dialog with the message is shown.
        presenter.onRegistrationConfirmed();
        ConfirmRegistrationDialog.create(this, message).show();
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // A successful login moves to the home screen; loginResult is not read.
        ActivityNavigator.navigateToHome(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_registration;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}

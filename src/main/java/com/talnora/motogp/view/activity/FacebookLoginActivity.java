/*
 * Drives a sign-in screen that logs in through Facebook and sends the Facebook user id, token and
 * two consent checkbox states to the presenter. Unless attached is already set, onCreate builds
 * the component and injects the presenter, tints the screen, and builds the terms and commercial
 * texts. It then creates the callback manager and its login callback and hands the view to the
 * presenter. The login button reuses the current access token when handleAccessToken accepts it;
 * otherwise it calls requestFacebookLogin. A successful login feeds the new token into the same
 * handleAccessToken path, and user details come from a Graph me request shown by showUserInfo.
 */
package com.talnora.motogp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.talnora.motogp.di.internal.HasComponent;
import com.talnora.motogp.di.internal.components.FacebookLoginComponent;
import com.talnora.motogp.di.internal.components.FacebookLoginComponentBuilder;
import com.talnora.motogp.di.internal.modules.FacebookLoginModule;
import com.talnora.motogp.exception.ErrorHandler;
import com.talnora.motogp.model.LoginResultModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.FacebookLoginPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.FacebookLoginView;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginActivity extends BaseActivity implements HasComponent, FacebookLoginView {

    private FacebookLoginComponent loginComponent;

    /**
     * Created in setupFacebookLogin and read by onActivityResult; it stays null if initialize
     * skipped the setup.
     */
    private CallbackManager callbackManager;

    @Inject
    FacebookLoginPresenter loginPresenter;

    @Bind(R.id.tvFacebookUserName)
    TextView tvFacebookUserName;

    @Bind(R.id.tvFacebookEmailLabel)
    TextView tvFacebookEmail;

    @Bind(R.id.facebookUserInfoView)
    View facebookUserInfoView;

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

    @OnClick(R.id.btnClose)
    public void onCloseClicked() {
        finish();
    }

    @Override
    public Object getComponentHost() {
        return getComponent();
    }

    /**
     * Open the facebook login
     */
    @OnClick(R.id.btnFbLogin)
    public void onFacebookLoginClicked() {
        // A current token goes straight to handleAccessToken, which can still fall back to a new
        // login.
        AccessToken accessToken = getAccessToken();
        if (accessToken != null) {
            handleAccessToken(accessToken);
        } else {
            requestFacebookLogin();
        }
    }

    private AccessToken getAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    private void handleAccessToken(AccessToken accessToken) {
        // A new login is requested when the token string from b() is empty or j() returns true.
        // Otherwise the user id from i(), the token and the two checkbox states as they are at
        // this moment go to the presenter.
        String token = accessToken.b();
        if (TextUtils.isEmpty(token)
                || accessToken.j()) {
            requestFacebookLogin();
        } else {
            String userId = accessToken.i();
            loginPresenter.loginWithFacebook(userId, token, cbPreference.isChecked(), cbPreferenceCommercialMail.isChecked());
        }
    }

    private void requestFacebookLogin() {
        // The only entry in the list is "email", which matches the email field that showUserInfo
        // reads.
        LoginManager.getInstance().a(this, Arrays.asList("email"));
    }

    /**
     * Open Terms and conditions
     */
    @OnClick(R.id.tvTermsAndConditions)
    public void onTermsAndConditionsClicked() {
        this.loginPresenter.openTermsAndConditions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
    }

    private void initialize(Bundle savedInstanceState) {
        // When attached is already set, the whole setup, including the component and the presenter
        // link, is skipped.
        if (!attached) {
            restoreState(savedInstanceState);
            initComponent();
            applyBackgroundColor();
            setupTermsText();
            setupCommercialText();
            setupFacebookLogin();
            attachView();
        }
    }

    private void initComponent() {
        loginComponent = FacebookLoginComponentBuilder.builder()
                                                      .applicationComponent(getApplicationComponent())
                                                      .activityModule(getActivityModule())
                                                      .facebookLoginModule(new FacebookLoginModule())
                                                      .build();
        loginComponent.inject(this);
    }

    private void applyBackgroundColor() {
        DeviceUtils.applyColor(this, R.color.colorGrey);
    }

    private void setupFacebookLogin() {
        AccessToken accessToken = getAccessToken();
        // With a token already present, user info is fetched right away. The callback manager is
        // always created, so a later login flow still reports its result.
        this.callbackManager = CallbackManager.Factory.create();
        if (accessToken != null) {
            // Access token already available
            fetchUserInfo(accessToken);
        }
        LoginManager.getInstance().registerCallback(this.callbackManager,
                    new FacebookCallback<LoginResult>() {

                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // The token is read again from the SDK rather than from loginResult,
                            // and when none is current the success is ignored.
                            AccessToken accessToken = getAccessToken();
                            if (accessToken != null) {
                                fetchUserInfo(accessToken);
                                // The same token both loads the user details and goes through
                                // handleAccessToken, which may start the presenter login or
                                // request login again.
                                handleAccessToken(accessToken);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            ErrorHandler.showError(getContext(), exception);
                        }
                    });
    }

    private void setupTermsText() {
        // Both spans call the presenter on click and switch off the underline in updateDrawState,
        // so the links stand out only through the red colour that appendLink adds.
        ClickableSpan clickTermsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                loginPresenter.openTermsAndConditions();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                loginPresenter.openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The text is built in this order: accept label, space, terms link, space, the "and"
        // label, space, privacy link, then the agreed label with nothing placed before it.
        SpannableStringBuilder builderTermsAndConditions = new SpannableStringBuilder(getString(R.string.register_accept_tnc_label));

        appendLink(builderTermsAndConditions, getString(R.string.register_termsAndCondition_Label), clickTermsAndConditions);

        builderTermsAndConditions.append(" ").append(getString(R.string.register_terms_and));

        appendLink(builderTermsAndConditions, getString(R.string.register_privacy_policy_label), clickPrivacyPolicy);

        builderTermsAndConditions.append(getString(R.string.register_agreed_terms_label));

        tvTermsAndConditions.setText(builderTermsAndConditions);

        // ClickableSpans only receive taps with LinkMovementMethod set, and the transparent
        // highlight stops a coloured box from appearing on the tapped link.
        tvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());

        tvTermsAndConditions.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupCommercialText() {
        SpannableString spannableString = new SpannableString(getString(R.string.register_commercial_communication_label));
        tvCommercialMail.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void appendLink(SpannableStringBuilder builder, String link, ClickableSpan clickableSpan) {
        // Each link gets one leading space, so callers need not add one.
        builder.append(" ");
        SpannableString ss2 = new SpannableString(link);
        ss2.setSpan(clickableSpan, 0, ss2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the whole link, because ss2.length() and link.length() are equal; a
        // 12-character link, for example, gets both spans over 0 to 12.
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.login_red)), 0, link.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ss2);
    }

    private void fetchUserInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.i("LoginActivity", response.toString());
                        // Results are shown even when object is null, since showUserInfo turns
                        // null into empty text, and showLoginResult then hides the progress view
                        // in every case.
                        showUserInfo(object);
                        showLoginResult();
                    }
                });
        Bundle parameters = new Bundle();
        // Four fields are requested, and showUserInfo reads the three it displays.
        parameters.putString("fields", "id, first_name, last_name, email");
        request.setParameters(parameters);
        request.j();
    }

    private void showUserInfo(JSONObject object) {
        try {
            // The name is built in pieces: first name, then a space and last name. With first_name
            // "X" and last_name "Y" the result is "X Y"; with only last_name "Y" it is " Y", with
            // a leading space.
            String name = "";
            String email = "";

            if (object != null) {
                if (object.has("first_name")) {
                    name += object.getString("first_name");
                }
                if (object.has("last_name")) {
                    name += " " + object.getString("last_name");
                }
                if (object.has("email")) {
                    email = object.getString("email");
                }
            }
            tvFacebookUserName.setText(name);
            tvFacebookEmail.setText(email);
        } catch (JSONException e) {
            Log.d("RegistrationActivity", "Error parsing JSON");
        }
    }

    private void attachView() {
        loginPresenter.setView(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restoreState also runs from initialize during onCreate, so with a saved bundle it is
        // called twice; its body is empty.
        this.restoreState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set at setup, so results are forwarded to the Facebook SDK.
        if (this.callbackManager != null) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public FacebookLoginComponent getComponent() {
        return loginComponent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_facebook_terms_conditions;
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginResult() {
        // Hides the progress view and shows the user info block; the Graph callback calls this
        // right after showUserInfo.
        progress.setVisibility(View.GONE);
        facebookUserInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int errorMessage) {
        showMessage(getString(errorMessage));
    }

    @Override
    public void showMessage(String message) {
        if (getContext() != null) {
            displayMessage(message);
        }
    }

    @Override
    public void navigateHome(LoginResultModel loginResult) {
        // The login result is not used, and navigation always goes to the home screen.
        ActivityNavigator.navigateToHome(this);
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BasePresenter getViewPresenter() {
        // The presenter is not given to the base class; it is linked only through setView in
        // attachView.
        return null;
    }
}

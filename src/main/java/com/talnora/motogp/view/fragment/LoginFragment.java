/*
 * Runs the login screen: email and password entry, a Facebook sign-in path, a show/hide toggle for
 * the password, and links to registration and password recovery. Credentials or a Facebook token
 * go to the injected LoginPresenter, which reports back through LoginView with progress, errors
 * and success. On success the remember-me choice is saved, and the navigator opens either the
 * post-login screen or home, chosen by the request code given to newInstance. Facebook results
 * come back through onActivityResult into the CallbackManager that is registered during
 * onCreateContent.
 */
package com.talnora.motogp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
import com.talnora.data.util.storage.PageTracker;
import com.talnora.motogp.error.ErrorHandler;
import com.talnora.motogp.di.component.fragment.LoginComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.LoginPresenter;
import com.talnora.motogp.model.LoginResult;
import com.talnora.motogp.view.LoginView;

import java.util.Arrays;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginView {


    @Bind(R.id.progress)ContentLoadingProgressBar pbProgress;
    @Bind(R.id.btnFbLogin) Button facebookLogin;
    @Bind(R.id.etLogin) EditText etUsername;
    @Bind(R.id.etPassword) EditText etPassword;
    @Bind(R.id.tvHeaderLabel) TextView tvHeaderLabel;
    @Bind(R.id.tvEmailLabel) TextView tvEmailLabel;
    @Bind(R.id.btnShowPassword) Button btnShowPassword;
    @Bind(R.id.cbPreference) AppCompatCheckBox cbRememberMe;

    @Inject
    LoginPresenter loginPresenter;

    /**
     * Receives the remember-me checkbox state on every successful login or registration.
     */
    @Inject PageTracker rememberMeStore;

    /**
     * Created in setupFacebookCallback; onActivityResult forwards every result to it, so that
     * method depends on onCreateContent having run.
     */
    private CallbackManager callbackManager;
    private boolean passwordVisible;

    /**
     * The code is stored under "request_code" and read back by onLoginSuccess to choose the screen
     * that follows login.
     */
    public static LoginFragment newInstance(int requestCode) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Injection precedes attachPresenter because loginPresenter is null until it is injected.
        injectComponent();
        attachPresenter();
        passwordVisible = false;
        setupFacebookCallback();
    }

    private void attachPresenter(){
        loginPresenter.attachView(this);
    }

    private void setupFacebookCallback(){
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<com.talnora.motogp.model.LoginResult>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        ErrorHandler.handle(getActivity(), error);
                    }

                    @Override
                    public void onSuccess(com.talnora.motogp.model.LoginResult loginResult) {
                        AccessToken token = getCurrentAccessToken();
                        if(token != null){
                            loginWithToken(token);
                        }
                    }
                });
    }

    private void injectComponent(){
        this.getComponent(LoginComponent.class).inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return loginPresenter;
    }

    @Override
    public void showProgress() {
        if(pbProgress != null) {
            pbProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if(pbProgress != null) {
            pbProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int message) {
        // Resolves the string resource and delegates to the showError overload that takes text.
        showError(getResources().getString(message));
    }

    @OnClick(R.id.btnClose) public void onCloseClicked(){
        getActivity().finish();
    }

    @OnClick(R.id.btnFbLogin) public void onFacebookLoginClicked(){
        //Facebook login
        AccessToken token = getCurrentAccessToken();
        // An existing token is tried first; startFacebookLogin runs only when there is none.
        if(token != null){
            loginWithToken(token);
        }else{
            startFacebookLogin();
        }
    }

    @OnClick(R.id.btnShowPassword) public void onShowPasswordClicked(){
        if(passwordVisible){
            //Mask password
            etPassword.setTransformationMethod(new PasswordTransformationMethod());
            etPassword.setSelection(etPassword.getText().length());

            passwordVisible = false;
            btnShowPassword.setText(getResources().getString(R.string.login_show_label));
        }else{
            //Show password in plain text
            passwordVisible = true;

            // A null transformation method shows the characters as typed.
            etPassword.setTransformationMethod(null);
            etPassword.setSelection(etPassword.getText().length());

            btnShowPassword.setText(getResources().getString(R.string.login_hide_label));
        }
    }

    @OnClick(R.id.btnLogin) public void onEmailLoginClicked(){
        //Email login
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        // The raw field text is passed on as it stands; this method checks neither field for
        // emptiness.
        loginPresenter.login(username, password);
    }

    @OnClick(R.id.btnRegister) public void onRegisterClicked(){
        Activity activity = getActivity();
        // The activity is finished after registration opens, so going back from that screen does
        // not return to this form.
        navigator.openRegister(activity);
        activity.finish();
    }

    @OnClick(R.id.tvForgotPassword) public void onForgotPasswordClicked() {
        navigator.openForgotPassword(getActivity());
    }

    @Override
    public void onLoginSuccess(LoginResult result) {
        // The null check covers a call after unbind; in that case the remember-me setting is left
        // unchanged.
        if (cbRememberMe != null) {
            rememberMeStore.setRememberMe(cbRememberMe.isChecked());
        }
        // Example: newInstance(104) leads to openPostLogin, while newInstance(0) or any other code
        // opens home. With no arguments, home is opened too, and a missing key reads as the
        // default 0.
        if (getArguments() != null) {
            if (getArguments().getInt("request_code", 0) == 104) {
                navigator.openPostLogin(getActivity());
            } else {
                navigator.openHome(getActivity());
            }
        } else {
            navigator.openHome(getActivity());
        }
    }

    @Override
    public void onRegisterSuccess(LoginResult result) {
        // Registration ends the same way as login, with the same remember-me saving and routing.
        onLoginSuccess(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook CallbackManager so the callback registered in
        // setupFacebookCallback can fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private AccessToken getCurrentAccessToken(){
        // Both the click handler and the Facebook success callback read the token through this one
        // method.
        return AccessToken.a();
    }

    private void startFacebookLogin(){
        // Passes this fragment and a list holding only "email" to LoginManager.
        LoginManager.getInstance().a(this, Arrays.asList("email"));
    }

    private void loginWithToken(AccessToken token){
        String secret = token.b();
        // When b() gives an empty or null string (TextUtils.isEmpty treats both as empty) or j()
        // returns true, the token is not used and Facebook login starts again. Otherwise the i()
        // value and the b() value go to the presenter with both flags false.
        if(TextUtils.isEmpty(secret) || token.j()){
            startFacebookLogin();
        }else{
            String userId = token.i();
            loginPresenter.loginWithFacebook(userId, secret, false, false);
        }
    }
}

/*
 * Shows a modal prompt to log in or register. On content creation it injects its presenter, stores
 * the current time through appPreferences and builds a prompt whose first sentence is bold. Each
 * button tells the presenter first, then opens the matching screen through the navigator and
 * finishes the modal's activity. dismiss likewise notifies the presenter before the navigator
 * closes the modal.
 */
package com.talnora.motogp.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.component.fragment.ModalLoginComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.ModalLoginPresenter;
import com.talnora.motogp.view.ModalLoginView;

import javax.inject.Inject;

public class ModalLoginFragment extends BaseFragment implements ModalLoginView {


    @Inject
    ModalLoginPresenter presenter;
    @Bind(R.id.tvRegisterModalText) TextView tvRegisterText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modal_login;
    }

    public static ModalLoginFragment newInstance() {
        return new ModalLoginFragment();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Injection comes first, so presenter is set before any click handler uses it.
        injectComponent();
        recordDismissal();
        setupRegisterText();
    }

    private void recordDismissal() {
        // Runs on every content creation, so the stored time is overwritten each time the modal is
        // built.
        appPreferences.setModalDismissedAt(System.currentTimeMillis());
    }

    private void setupRegisterText() {
        String first = getContext().getResources().getString(R.string.login_modal_enjoy_subscription);
        String second = getContext().getResources().getString(R.string.login_modal_link_your_account);
        SpannableStringBuilder b = new SpannableStringBuilder(first + " " + second);
        // Only the first string is bold: if first had 5 characters, indices 0 to 4 get the span
        // and the space and second stay regular. INCLUSIVE_INCLUSIVE also extends the bold to text
        // later inserted at either end of that range.
        b.setSpan(new StyleSpan(Typeface.BOLD), 0, first.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRegisterText.setText(b);
    }

    private void injectComponent() {
        getComponent(ModalLoginComponent.class).inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    public void dismiss() {
        presenter.dismiss();
        navigator.finishModal(getActivity());
    }

    @Override public void showError(int message) {

    }

    @OnClick(R.id.btnModalLogin) public void onLoginClicked() {
        presenter.onLogin();
        navigator.openLogin(getActivity());
        // Finishing after opening login removes the modal, so going back does not return to it.
        getActivity().finish();
    }

    @OnClick(R.id.btnModalRegister) public void onRegisterClicked() {
        presenter.onRegister();
        navigator.openRegister(getActivity());
        getActivity().finish();
    }

}

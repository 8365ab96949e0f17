/*
 * Non-cancelable dialog that reuses the forgot-password success layout to show a confirmation
 * message containing the user name. On continue it dismisses itself and hands the owning activity
 * to the registration navigator.
 */
package com.talnora.motogp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.navigation.RegistrationNavigator;
import com.talnora.motogp.view.activity.BaseActivity;

public class ConfirmRegistrationDialog extends Dialog {

    private Context context;

    @Bind(R.id.tvFpSuccess)
    TextView tvSuccess;

    public ConfirmRegistrationDialog(Context context, String userName) {
        super(context);
        this.context = context;
        setContentView(R.layout.forgot_password_success);
        // Binding must come before setConfirmationText, which writes into tvSuccess.
        ButterKnife.bind(this, this);
        setConfirmationText(context, userName);
        setCancelable(false);
    }

    private void setConfirmationText(Context context, String userName) {
        String text1 = context.getResources().getString(R.string.forgotpassword_confirm_top_label);
        String text2 = context.getResources().getString(R.string.forgotpassword_confirm_dec1_label);
        // Example: with userName "rider1" the view shows the top label, "rider1" and the
        // description label on three separate lines.
        tvSuccess.setText(text1 + "\n" + userName + "\n" + text2);
    }

    public static ConfirmRegistrationDialog create(Context context, String userName) {
        return new ConfirmRegistrationDialog(context, userName);
    }

    @OnClick(R.id.btnFpSuccessContinue)
    public void onContinueClicked() {
        dismiss();
        RegistrationNavigator navigator = new RegistrationNavigator();
        // The context given to the constructor must be a BaseActivity, or this cast throws
        // ClassCastException.
        navigator.continueFromRegistration((BaseActivity) context);
    }
}

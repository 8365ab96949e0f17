/*
 * Builds a non-cancelable alert dialog from the dialog_update layout that asks the user to update
 * the app. newInstance stores the status string under 'update_status'. onCreateDialog reads it
 * back, binds the views through ButterKnife and adjusts them for that status before building the
 * dialog. The two buttons report back only through the listener given to setListener.
 */
package com.talnora.motogp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class UpdateDialogFragment extends DialogFragment implements TraceFieldInterface
{
	@Bind(R.id.bt_update_app)
	Button btUpdate;
	@Bind(R.id.bt_continue_to_app)
	Button btContinue;
	@Bind(R.id.tv_update_explanation)
	TextView tvUpdateExplanation;

	/**
	 * Set through setListener; both click handlers call it without a null check, so it must be set
	 * before either button can be pressed.
	 */
	private UpdateDialogListener listener;
	private String updateStatus;

	public static UpdateDialogFragment newInstance(String updateStatus)
	{
		Bundle arguments = new Bundle();
		arguments.putString("update_status", updateStatus);
		UpdateDialogFragment fragment = new UpdateDialogFragment();
		fragment.g(arguments);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.a(savedInstanceState);

		Context context = getContext();
		Bundle arguments = j();
		// Read under the same key that newInstance writes; a status other than 'needed' or
		// 'recomended' keeps the layout's own text and both buttons.
		updateStatus = arguments.getString("update_status");
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		// Binding has to come before the status checks below, since btContinue and
		// tvUpdateExplanation are null until then.
		ButterKnife.bind(this, view);
		ButterKnife.setDebug(false);

		if (updateStatus.equals("needed"))
		{
			// With the continue button gone and the dialog not cancelable, updating is the only
			// way out.
			btContinue.setVisibility(View.GONE);
			tvUpdateExplanation.setText(R.string.version_update_needed_message);
		}
		else if (updateStatus.equals("recomended"))
		{
			tvUpdateExplanation.setText(R.string.version_update_recomended_message);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Together with setCanceledOnTouchOutside(false) below, neither the back key nor a tap
		// outside dismisses the dialog.
		builder.setView(view).setCancelable(false);

		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;

	}

	public void setListener(UpdateDialogListener listener)
	{
		this.listener = listener;
	}

    @OnClick(R.id.bt_update_app)
    public void updateApp()
    {
        listener.onUpdateClicked();
    }

    @OnClick(R.id.bt_continue_to_app)
    public void continueToApp()
    {
        listener.onContinueClicked();
    };

    public interface UpdateDialogListener
    {
		void onUpdateClicked();
		void onContinueClicked();
    }
	
	/*****************************************************************
        Reports the fragment start and stop to New Relic's gesture observer.
    *****************************************************************/

    @Override
    public void f()
    {
        super.f();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void g()
    {
        super.g();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}

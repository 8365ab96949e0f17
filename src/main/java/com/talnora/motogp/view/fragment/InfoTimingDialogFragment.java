/*
 * Shows an informational dialog built from the dialog_info_timing layout. c(Bundle) inflates that
 * layout, binds btClose to it through ButterKnife and wraps it in an AlertDialog. Clicking the
 * button calls onClose. f() reports a start to GestureObserver, runs the superclass call, then
 * stretches any dialog to match its parent. g() reports the stop after its superclass call.
 * newInstance attaches an empty argument Bundle.
 */
package com.talnora.motogp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class InfoTimingDialogFragment extends android.support.v4.app.DialogFragment implements TraceFieldInterface {
    @Bind(R.id.bt_close_popup)
    Button btClose;

    @OnClick(R.id.bt_close_popup)
    public void onClose() {
        b();
    }

    @Override
    public void f() {
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
        super.f();
        Dialog dialog = c();
        // The window layout is applied only when c() yields a dialog. MATCH_PARENT on both axes
        // makes it fill the available space.
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static InfoTimingDialogFragment newInstance() {
        Bundle arguments = new Bundle();
        InfoTimingDialogFragment fragment = new InfoTimingDialogFragment();
        fragment.g(arguments);
        return fragment;
    }


    @Override
    public Dialog c(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(m());
        LayoutInflater inflater = m().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_info_timing, null);
        // Binding targets dialogView because the dialog's view tree is inflated here rather than
        // as the fragment's own view. btClose exists only after this call.
        ButterKnife.bind(this, dialogView);
        ButterKnife.setDebug(false);
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void g() {
        super.g();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }

}

/*
 * Offers three time offsets for a circuit session's alarm and hands the chosen one to
 * AlarmScheduler. newInstance packs the session's alarm id, start time and names into the
 * arguments bundle. onCreateDialog reads them back into fields and binds the inflated buttons.
 * Each button handler funnels into scheduleAlarm, which schedules, notifies an optional listener
 * and dismisses the dialog. onStart and onStop report the fragment's start and stop to the gesture
 * observer.
 */
package com.talnora.motogp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.talnora.motogp.model.Circuit;
import com.talnora.motogp.util.AlarmScheduler;

@Instrumented
public class AlarmDialogFragment extends DialogFragment implements TraceFieldInterface {

    @Bind(R.id.bt_15_minutes) Button shortAlarmBt;
    @Bind(R.id.bt_30_minutes) Button mediumAlarmBt;
    @Bind(R.id.bt_60_minutes) Button longAlarm;

    public Trace _nr_trace;
    private String alarmId;
    private long startTime;
    private AlarmSetListener alarmListener;
    private String champName;
    private String shortName;

    public static AlarmDialogFragment newInstance(Circuit item) {
        Bundle bundle = new Bundle();
        // The alarm id combines the season, event and session ids, and the keys written here must
        // match the ones read in onCreateDialog.
        bundle.putString("com.motogp.videopass.ALARM_ID", Circuit.buildAlarmId(item.getSeasonId(), item.getEventId(), item.getSessionId()));
        bundle.putLong("start_time", item.getStartTime());
        bundle.putString("champ_name", item.getChampName());
        bundle.putString("short_name", item.getShortName());
        AlarmDialogFragment dialogFragment = new AlarmDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // getArguments is null unless the fragment came from newInstance or had arguments set some
        // other way, and in that case the reads below fail.
        Bundle b = getArguments();
        alarmId = b.getString("com.motogp.videopass.ALARM_ID");
        startTime = b.getLong("start_time");
        champName = b.getString("champ_name");
        shortName = b.getString("short_name");
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View v = inflater.inflate(R.layout.dialog_set_alarm, null);
        // Binding runs through the generated view binder, which sets the three button fields and
        // their debounced click handlers.
        ButterKnife.bind(this, v);
        ButterKnife.setDebug(false);
        builder.setView(v);

        return builder.create();
    }

    public void setAlarmListener(AlarmSetListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    /**
     * Every button runs the same three steps: schedule with the chosen offset, call the listener
     * only if setAlarmListener supplied one, then close the dialog.
     */
    private void scheduleAlarm(long offset) {
        AlarmScheduler.schedule(alarmId, champName, shortName, startTime, offset, getContext());
        if (alarmListener != null) {
            alarmListener.onAlarmSet();
        }
        dismiss();
    }

    @OnClick(R.id.bt_15_minutes)
    public void onClickShortAlarm() {
        // 900000 ms is 15 × 60 × 1000, which is 15 minutes; the other two handlers pass 30 and 60
        // minutes in the same way.
        scheduleAlarm(900000L);
    }

    @OnClick(R.id.bt_30_minutes)
    public void onClickMediumAlarm() {
        scheduleAlarm(1800000L);
    }

    @OnClick(R.id.bt_60_minutes)
    public void onClickLongAlarm() {
        scheduleAlarm(3600000L);
    }

    public interface AlarmSetListener {
        void onAlarmSet();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onStart() {
        super.onStart();
        GestureObserver tracingInstance = GestureObserver.getInstance();
        tracingInstance.onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver tracingInstance = GestureObserver.getInstance();
        tracingInstance.onActivityOrFragmentStopped(this);
    }
}

/*
 * Turns a scheduled alarm broadcast into a notification. onReceive passes the intent's extras to
 * buildAlarmMessage, which joins three extras with three localized strings into one sentence, and
 * NotificationHelper shows that sentence with the calendar deep link.
 */
package com.talnora.motogp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.notification.NotificationHelper;

import java.util.concurrent.TimeUnit;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        NotificationHelper.showNotification(context,
                buildAlarmMessage(bundle, context),
                "motogp://calendar",
                null);
    }

    private String buildAlarmMessage(Bundle bundle, Context context) {
        String championshipName = bundle.getString("champ_name");
        String eventName = bundle.getString("short_name");
        long timeMillis = bundle.getLong("alarm_offset");

        String session = context.getResources().getString(R.string.session_label);
        String alarmNotification = context.getResources().getString(R.string.alarm_notification);
        String minutes = context.getResources().getString(R.string.minutes);

        // The result reads: champ_name, session label, quoted short_name, alarm text, minute
        // count, minutes label, separated by spaces. A missing string extra is appended as the
        // text null, and a missing alarm_offset as 0.
        StringBuilder builder = new StringBuilder();
        builder.append(championshipName);
        builder.append(" ");
        builder.append(session);
        builder.append(" \'");
        builder.append(eventName);
        builder.append("\' ");
        builder.append(alarmNotification);
        builder.append(" ");
        // toMinutes truncates, so an offset of 900000 ms prints 15 and an offset of 90000 ms (1.5
        // minutes) prints 1.
        builder.append(TimeUnit.MILLISECONDS.toMinutes(timeMillis));
        builder.append(" ");
        builder.append(minutes);

        return builder.toString();
    }
}

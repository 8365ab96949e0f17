/*
 * Shows a notification when a broadcast carries a notification_message extra, passing on the
 * optional notification_deeplink extra and an empty Bundle.
 */
package com.talnora.motogp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.motogp.notification.NotificationHelper;

public class SplashNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("notification_message");
        String deeplink = intent.getStringExtra("notification_deeplink");

        // A null or empty message shows nothing, while a missing deeplink is passed on as null.
        if (message!=null && !message.isEmpty()) {
            NotificationHelper.showNotification(context, message, deeplink, new Bundle());
        }
    }

}

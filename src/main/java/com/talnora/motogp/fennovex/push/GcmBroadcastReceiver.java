/*
 * Turns an incoming push intent into a notification: it reads message and deeplink from the extras
 * and copies up to three optional keys into a separate Bundle for NotificationHelper.
 */
package com.talnora.motogp.fennovex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.motogp.notification.NotificationHelper;

public class GcmBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "GcmBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent incomingIntent) {
        Bundle extras = incomingIntent.getExtras();

        // The "" default means message and deeplink are never null, even when the key is missing.
        String message = extras.getString("message", "");
        String deeplink = extras.getString("deeplink", "");

        Log.i(TAG, "onReceive: POST message: "+message);

        // Optional extras are forwarded in a bundle.
        Bundle tag = new Bundle();
        // Only keys present in the extras are copied, so an absent key stays absent from tag
        // instead of becoming "".
        if (extras.containsKey("push_id")) {
            tag.putString("push_id", extras.getString("push_id", ""));
        }
        if (extras.containsKey("lang")) {
            tag.putString("lang", extras.getString("lang", ""));
        }
        if (extras.containsKey("description")) {
            tag.putString("description", extras.getString("description", ""));
        }

        NotificationHelper.showNotification(context, message, deeplink, tag);
    }

}

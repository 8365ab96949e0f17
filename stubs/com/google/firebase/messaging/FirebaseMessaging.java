// Stand-in for Firebase Cloud Messaging's entry point (Google's firebase-messaging, which no
// registry here serves). No push service runs on this machine, so the token task never completes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new TaskCompletionSource<String>().getTask();
    }
}

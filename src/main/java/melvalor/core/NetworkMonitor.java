/*
 * Recomputes the connected flag on the main thread from the given ConnectivityManager. When the
 * flag changes to connected, the engine of the weakly referenced StateHolder fetches config if
 * stale and sends tracked events if ready.
 */
package melvalor.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import app.util7.SafetyUtil;

import java.lang.ref.WeakReference;

/**
 * Tracks the network connection state and notifies the engine when a connection becomes
 * available.
 */
public final class NetworkMonitor {
    public Context context;

    public ConnectivityManager connectivityManager;

    public receiver.WeakRefReceiver callback;

    public volatile WeakReference targetRef;
    public volatile boolean connected;

    /**
     * The parameter shadows the field of the same name. connected ends false whenever callback or
     * the manager is null, or there is no active network.
     */
    public final void refreshConnectivity(@Nullable ConnectivityManager connectivityManager) {
        SafetyUtil.assertMainThread();

        // Remember previous state to detect changes
        final boolean previous = connected;

        if (callback != null && connectivityManager != null) {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                connected = info.isConnected();
            } else {
                connected = false;
            }
        } else {
            connected = false;
        }

        // Only a change acts. Going offline just updates the flag, and a cleared reference skips
        // the engine calls.
        if (connected != previous && targetRef != null) {
            StateHolder msg = (StateHolder) targetRef.get();
            if (msg != null) {
                final boolean nowConnected = connected;
                final SdkInstance engine = msg.engine;
                SafetyUtil.assertMainThread();
                if (nowConnected) {
                    engine.fetchConfigIfStale();
                    engine.eventTracker.sendIfReady();
                }
            }
        }
    }
}

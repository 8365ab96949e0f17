package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import melvalor.core.NetworkMonitor;

/**
 * The in-app SDK's connectivity receiver: on each connectivity broadcast the monitor, held weakly,
 * reads the connection state again.
 */
public final class WeakRefReceiver extends BroadcastReceiver {
    public final WeakReference<NetworkMonitor> monitorRef;

    public WeakRefReceiver(WeakReference<NetworkMonitor> monitorRef) {
        this.monitorRef = monitorRef;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkMonitor monitor = monitorRef.get();
        if (monitor != null) {
            monitor.refreshConnectivity(monitor.connectivityManager);
        }
    }
}

/*
 * Records the binder from a service connection and opens a one-shot latch on either connection or
 * null binding. Callers await connectedLatch, then read serviceBinder, which stays null after a
 * null binding.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBindingWaiter : ServiceConnection {
    var serviceBinder: IBinder? = null

    val connectedLatch = CountDownLatch(1)

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    override fun onServiceConnected(
        name: ComponentName,
        serviceBinder: IBinder
    ) {
        this.serviceBinder = serviceBinder
        connectedLatch.countDown()
    }

    /**
     * Disconnection leaves both the stored binder and the latch unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName) {
    }
}

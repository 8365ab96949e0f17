/*
 * Ties a container's broadcast receivers to a lifecycle owner. One callback hands pending player
 * events to the dispatcher under the CONTAINER error domain and re-registers the receivers; the
 * other callback only unregisters them.
 */
package ixneren

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import app.delegates.BlazePlayerEventDispatcher

internal class MomentsContainerObserver(
    private val container: BlazeIxneRenContainer,
    private val context: Context,
) : DefaultLifecycleObserver {

    override fun Z(owner: LifecycleOwner) {
        // Unregister the receivers, handle the events left unhandled, then register the receivers again.
        container.unregisterBroadcastReceivers(context)
        // Runs while the receivers are off, so handling leftover events for this broadcasterId
        // does not overlap with new broadcasts.
        BlazePlayerEventDispatcher.handleUnhandledEvents(
            container.broadcasterId,
            container.playerInContainerDelegate,
            ErrorDomain.CONTAINER,
            context,
        )
        container.registerBroadcastReceivers(context)
    }

    override fun f0(owner: LifecycleOwner) {
        // Nothing is registered again until the other callback runs.
        container.unregisterBroadcastReceivers(context)
    }
}

/*
 * Forwards each player callback from an inline tab player to the adapter's containerTabsDelegate.
 * Each nullable sourceId is mapped through getSourceIdForTabsDelegate into the non-null id that
 * delegate receives. The CTA and body-text-link results come back unchanged, so the container
 * delegate decides how those actions are handled. Only onPlayerDidAppear adds a step: it calls the
 * adapter's notifyOnPlayerDidAppear before forwarding.
 */
package app.moments.tabs

import com.ixsafen.fenrinex.delegates.BlazePlayerInContainerDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.style.shared.models.BlazePlayerCustomActionButtonParams

class TabsPlayerDelegate(val adapter: TabsAdapter) : BlazePlayerInContainerDelegate {
    /**
     * with(adapter) brings containerTabsDelegate and getSourceIdForTabsDelegate into scope, and
     * every method below uses the same pattern.
     */
    override fun onDataLoadStarted(playerType: BlazePlayerType, sourceId: String?) {
        with(adapter) {
            containerTabsDelegate.onDataLoadStarted(playerType, getSourceIdForTabsDelegate(sourceId))
        }
    }

    /**
     * itemsCount and result pass through unchanged; only the source id is mapped.
     */
    override fun onDataLoadComplete(
        playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult
    ) {
        with(adapter) {
            containerTabsDelegate.onDataLoadComplete(
                playerType, getSourceIdForTabsDelegate(sourceId), itemsCount, result
            )
        }
    }

    override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
        with(adapter) {
            // The adapter's hook runs first, so it has already run by the time the container
            // delegate learns that the player appeared.
            notifyOnPlayerDidAppear()
            containerTabsDelegate.onPlayerDidAppear(playerType, getSourceIdForTabsDelegate(sourceId))
        }
    }

    override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {
        with(adapter) {
            containerTabsDelegate.onPlayerDidDismiss(playerType, getSourceIdForTabsDelegate(sourceId))
        }
    }

    override fun onPlayerEventTriggered(
        playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent
    ) {
        with(adapter) {
            containerTabsDelegate.onPlayerEventTriggered(playerType, getSourceIdForTabsDelegate(sourceId), event)
        }
    }

    /**
     * The Boolean returned to the player is whatever the container delegate answers for this CTA.
     */
    override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: BlazeCTAActionType,
        actionParam: String
    ): Boolean {
        with(adapter) {
            return containerTabsDelegate.onTriggerCTA(
                playerType, getSourceIdForTabsDelegate(sourceId), actionType, actionParam
            )
        }
    }

    override fun onTriggerCustomActionButton(
        playerType: BlazePlayerType,
        sourceId: String?,
        customParams: BlazePlayerCustomActionButtonParams
    ) {
        with(adapter) {
            containerTabsDelegate.onTriggerCustomActionButton(
                playerType, getSourceIdForTabsDelegate(sourceId), customParams
            )
        }
    }

    /**
     * The link handling type chosen by the container delegate goes back to the player as it is.
     */
    override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType, sourceId: String?, actionParam: String
    ): BlazeLinkActionHandleType {
        with(adapter) {
            return containerTabsDelegate.onTriggerPlayerBodyTextLink(
                playerType, getSourceIdForTabsDelegate(sourceId), actionParam
            )
        }
    }
}

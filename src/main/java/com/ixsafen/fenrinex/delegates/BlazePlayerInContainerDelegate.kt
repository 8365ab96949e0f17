/*
 * Gives each BlazePlayerSourceDelegate callback a default body for players shown in a container,
 * so an implementer overrides only what it needs. Unlike the entry-point delegate, it adds no
 * callbacks of its own. Every body is empty except the two that must return a value.
 */
package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.fenrinex.shared.results.BlazeResult
import kotlin.Unit

/**
 * Delegate callback that provides updates on player source events for players shown in a container.
 */
@Keep
public interface BlazePlayerInContainerDelegate : BlazePlayerSourceDelegate {
    /**
     * Load start and completion do nothing by default, so itemsCount and result go unread unless
     * overridden.
     */
    public override fun onDataLoadStarted(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    public override fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        itemsCount: Int,
        result: BlazeResult<Unit>,
    ) {
    }

    /**
     * Appearance, dismissal and player events also default to doing nothing.
     */
    public override fun onPlayerDidAppear(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    public override fun onPlayerDidDismiss(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    public override fun onPlayerEventTriggered(
        playerType: BlazePlayerType,
        sourceId: String?,
        event: BlazePlayerEvent,
    ) {
    }

    /**
     * The false default holds regardless of actionType or actionParam.
     */
    public override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: BlazeCTAActionType,
        actionParam: String,
    ): Boolean = false

    /**
     * The DEEPLINK default holds regardless of actionParam.
     */
    public override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String,
    ): BlazeLinkActionHandleType = BlazeLinkActionHandleType.DEEPLINK
}

/*
 * Gives each player callback of BlazePlayerSourceDelegate a default body, so an implementer
 * overrides only the callbacks it needs. Most defaults do nothing, and the two callbacks that
 * return a value give fixed answers.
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
 * Delegate class for player entry point callbacks.
 */
@Keep
public interface BlazePlayerEntryPointDelegate : BlazePlayerSourceDelegate {
    /**
     * The empty bodies from here through onPlayerEventTriggered mean load, appearance, dismissal
     * and player events are ignored unless overridden.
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
     * Declared without override, so this read-status callback belongs only to this delegate type
     * and not to its parent. The default ignores the per-item map.
     */
    public fun onReadStatusChanged(
        playerType: BlazePlayerType,
        sourceId: String?,
        dataSourceStringRepresentation: String,
        isEntireContentRead: Boolean,
        itemReadStatus: Map<String, Boolean>,
    ) {
    }

    /**
     * Returns false for every actionType and actionParam unless overridden.
     */
    public override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: BlazeCTAActionType,
        actionParam: String,
    ): Boolean = false

    /**
     * Returns DEEPLINK for any actionParam unless overridden.
     */
    public override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String,
    ): BlazeLinkActionHandleType = BlazeLinkActionHandleType.DEEPLINK
}

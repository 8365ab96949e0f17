/*
 * Gives each BlazePlayerSourceDelegate callback a default body and adds an item-click callback. An
 * implementer overrides only what it needs. The other callbacks either do nothing or return fixed
 * values.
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
 * Delegate class for player widget callbacks.
 */
@Keep
public interface BlazeWidgetDelegate : BlazePlayerSourceDelegate {
    /**
     * Data-load callbacks have empty default bodies, so load outcomes are dropped unless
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
     * Declared without override and without a playerType parameter, so it belongs only to this
     * delegate. The default ignores the clicked item's id and title.
     */
    public fun onItemClicked(
        sourceId: String?,
        itemId: String,
        itemTitle: String,
    ) {
    }

    /**
     * Returns false for any action unless overridden.
     */
    public override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: BlazeCTAActionType,
        actionParam: String,
    ): Boolean = false

    /**
     * Returns DEEPLINK for any link parameter unless overridden.
     */
    public override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String,
    ): BlazeLinkActionHandleType = BlazeLinkActionHandleType.DEEPLINK
}

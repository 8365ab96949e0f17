package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.fenrinex.shared.results.BlazeResult

/**
 * What a source of content (a widget, an entry point, a container) tells the hosting app about
 * its loading and its players. [sourceId] names the source.
 */
@Keep
interface BlazePlayerSourceDelegate {
    fun onDataLoadStarted(playerType: BlazePlayerType, sourceId: String?)

    fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>)

    fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?)

    fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?)

    fun onPlayerEventTriggered(playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent)

    /** Returns true when the app handled the action itself. */
    fun onTriggerCTA(playerType: BlazePlayerType, sourceId: String?, actionType: BlazeCTAActionType, actionParam: String): Boolean

    fun onTriggerPlayerBodyTextLink(playerType: BlazePlayerType, sourceId: String?, actionParam: String): BlazeLinkActionHandleType
}

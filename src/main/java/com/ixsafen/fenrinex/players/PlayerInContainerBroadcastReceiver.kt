/*
 * Connects a player to the container that shows it through in-app local broadcasts of the
 * "player_broadcast" action. The nested broadcaster, set as the player's source delegate, turns
 * each callback into an intent that carries the broadcaster id, an event name and any extras; the
 * receiver turns that intent back into a call on the container's delegate. Both halves must use
 * the same broadcaster id, because the receiver drops intents with any other id. The receiver gets
 * nothing unless it is registered with LocalBroadcastManager for ACTION, since the broadcaster
 * sends only through it.
 */
package com.ixsafen.fenrinex.players

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsafen.fenrinex.delegates.BlazePlayerInContainerDelegate
import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnVideoStartParams
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import com.ixsafen.fenrinex.shared.results.ErrorReason

/**
 * Hands what a player in a container tells (the "player_broadcast" broadcasts of [broadcasterId],
 * sent by [PlayerInContainerBroadcaster]) to the container's [delegate]; a failed load reaches it
 * as an error of [errorDomain].
 */
internal class PlayerInContainerBroadcastReceiver(
    private val broadcasterId: String,
    private val delegate: BlazePlayerInContainerDelegate,
    private val errorDomain: ErrorDomain,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Every registered receiver hears every player broadcast, so this check keeps each
        // container to its own player; an intent with no id reads as null and is dropped too.
        if (intent.getStringExtra(BROADCASTER_ID) != broadcasterId) return
        // The intent does not carry the player type, so every event is passed on as VIDEOS.
        val type = BlazePlayerType.VIDEOS
        // An event name that is missing or unknown matches no branch and is ignored.
        when (intent.getStringExtra(EVENT)) {
            LOAD_STARTED -> delegate.onDataLoadStarted(type, broadcasterId)
            // A missing item count reads as 0. Only the presence of the error text decides the
            // result: an error of "timeout" arrives as an Error with message "timeout", and no
            // error text gives Success.
            LOAD_COMPLETE -> delegate.onDataLoadComplete(
                type, broadcasterId, intent.getIntExtra(ITEMS_COUNT, 0),
                intent.getStringExtra(ERROR)?.let {
                    // Only the text crosses the broadcast, so the error is rebuilt with the
                    // receiver's domain and a fixed reason.
                    BlazeResult.Error(domain = errorDomain, reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER, message = it)
                } ?: BlazeResult.Success(Unit),
            )
            APPEARED -> delegate.onPlayerDidAppear(type, broadcasterId)
            DISMISSED -> delegate.onPlayerDidDismiss(type, broadcasterId)
            // A missing video id becomes an empty string.
            VIDEO_STARTED -> delegate.onPlayerEventTriggered(
                type, broadcasterId, BlazePlayerEvent.OnVideoStart(OnVideoStartParams(intent.getStringExtra(VIDEO_ID).orEmpty())),
            )
        }
    }

    companion object {
        /**
         * Public so that the code registering the receiver can build its filter; the keys and
         * event names below are shared only by the two halves of this class.
         */
        const val ACTION = "player_broadcast"
        private const val BROADCASTER_ID = "broadcaster_id"
        private const val EVENT = "event"
        private const val ITEMS_COUNT = "items_count"
        private const val ERROR = "error"
        private const val VIDEO_ID = "video_id"
        private const val LOAD_STARTED = "load_started"
        private const val LOAD_COMPLETE = "load_complete"
        private const val APPEARED = "appeared"
        private const val DISMISSED = "dismissed"
        private const val VIDEO_STARTED = "video_started"
    }

    /** Sends what the player of [broadcasterId] tells, as its delegate, to the container's receiver. */
    class PlayerInContainerBroadcaster(private val context: Context, private val broadcasterId: String) : BlazePlayerSourceDelegate {
        private fun send(event: String, extras: Intent.() -> Unit = {}) {
            // The extras block runs after the id and the event are set, so each callback can add
            // its own data.
            val intent = Intent(ACTION).putExtra(BROADCASTER_ID, broadcasterId).putExtra(EVENT, event).apply(extras)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        override fun onDataLoadStarted(playerType: BlazePlayerType, sourceId: String?) = send(LOAD_STARTED)

        /**
         * The sender's player type and source id are not sent, because the receiver uses its own
         * broadcaster id.
         */
        override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) =
            send(LOAD_COMPLETE) {
                putExtra(ITEMS_COUNT, itemsCount)
                (result as? BlazeResult.Error)?.let { putExtra(ERROR, it.message ?: it.reason?.name) }
            }

        override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) = send(APPEARED)

        override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) = send(DISMISSED)

        /**
         * Only video-start events are broadcast; every other player event is dropped.
         */
        override fun onPlayerEventTriggered(playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent) {
            if (event is BlazePlayerEvent.OnVideoStart) send(VIDEO_STARTED) { putExtra(VIDEO_ID, event.params.videoId) }
        }

        /**
         * Returns false for every CTA and broadcasts nothing.
         */
        override fun onTriggerCTA(playerType: BlazePlayerType, sourceId: String?, actionType: BlazeCTAActionType, actionParam: String): Boolean = false

        /**
         * Always answers DEEPLINK for a body-text link and broadcasts nothing.
         */
        override fun onTriggerPlayerBodyTextLink(playerType: BlazePlayerType, sourceId: String?, actionParam: String): BlazeLinkActionHandleType =
            BlazeLinkActionHandleType.DEEPLINK
    }
}

/*
 * Each subscription builds its own Socket.IO connection and hands the emitter to its connect,
 * message and connect-error listeners. The companion's socket field is shared by all instances and
 * holds the one opened last; close() and the open event both use that one.
 */
package com.fennovex.timinglibrary.socket

import android.util.Log
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket

/**
 * Opens the timing socket (Socket.IO at [url], under [path], authorised by [bearerToken]) for each
 * subscriber of the event stream, and emits its open event, each text message and its failure.
 */
class WebSocketOnSubscribe private constructor(
    private val url: String,
    private val path: String,
    private val bearerToken: String,
) : FlowableOnSubscribe<SocketEvent> {

    override fun subscribe(emitter: FlowableEmitter<SocketEvent>) {
        // Force-new gives this subscription its own manager instead of a shared, multiplexed one;
        // only the WebSocket transport is allowed, and the token goes out unchanged as the
        // Authorization header.
        val options = IO.Options.builder()
            .setPath(path)
            .setForceNew(true)
            .setTransports(arrayOf(WebSocket.NAME))
            .setExtraHeaders(mapOf("Authorization" to listOf(bearerToken)))
            .build()
        val opened = IO.socket(url, options)
        socket = opened
        opened.on(Socket.EVENT_CONNECT, SocketSubscriptionAction(emitter, 0))
        opened.on(EVENT_MESSAGE, SocketSubscriptionAction(emitter, 1))
        opened.on(Socket.EVENT_CONNECT_ERROR, SocketSubscriptionAction(emitter, 2))
        opened.on(Socket.EVENT_DISCONNECT, SocketEventAction(2))
        // Listeners and cancellation are set before connect(), so no early event or disposal is
        // missed; cancelling closes only this subscription's socket.
        emitter.setCancellable {
            opened.off()
            opened.close()
        }
        opened.connect()
    }

    fun close() {
        socket?.off()
        socket?.close()
        socket = null
    }

    companion object {
        private const val TAG = "WebSocketOnSubscribe"
        private const val EVENT_MESSAGE = "message"

        /** The socket that the last subscription opened. */
        @Volatile
        private var socket: Socket? = null

        fun getInstance(url: String, path: String, bearerToken: String) =
            WebSocketOnSubscribe(url, path, bearerToken)

        @JvmStatic
        fun emitConnected(emitter: FlowableEmitter<SocketEvent>, args: Array<Any?>) {
            emitter.onNext(SocketOpenEvent(socket))
        }

        @JvmStatic
        fun emitMessage(emitter: FlowableEmitter<SocketEvent>, args: Array<Any?>) {
            // No args, or a null first arg, emit an empty string.
            emitter.onNext(SocketMessageEvent(args.firstOrNull()?.toString() ?: ""))
        }

        @JvmStatic
        fun emitError(emitter: FlowableEmitter<SocketEvent>, args: Array<Any?>) {
            val cause = args.firstOrNull()
            // tryOnError drops the error once the stream is cancelled or done; a cause that is not
            // a Throwable is wrapped, so empty args give the message "null".
            emitter.tryOnError(cause as? Throwable ?: IllegalStateException(cause.toString()))
        }

        @JvmStatic
        fun onSocketEvent(args: Array<Any?>) {
            Log.d(TAG, "disconnected: ${args.firstOrNull()}")
        }
    }
}

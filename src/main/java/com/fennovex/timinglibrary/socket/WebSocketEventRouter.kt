/*
 * Forwards OkHttp WebSocket callbacks into an emitter: open, closing and each text or binary
 * message are passed to onNext as events, onClosed completes the stream, and a failure goes to
 * onError. Every callback first checks isCancelled so nothing is sent after cancellation.
 */
package com.fennovex.timinglibrary.socket

import android.util.Log

import io.reactivex.g

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

open class WebSocketEventRouter : WebSocketListener() {
    /**
     * Must be assigned before the socket delivers callbacks; any earlier callback throws because
     * the lateinit property is uninitialized.
     */
    lateinit var emitter: g

    override fun onMessage(socket: WebSocket?, text: String?) {
        // A null text is sent as an empty string, so every message event carries a value.
        if (!emitter.isCancelled) emitter.onNext(SocketMessageEvent(text?: ""))
    }

    override fun onMessage(socket: WebSocket?, bytes: ByteString?) {
        if (!emitter.isCancelled) emitter.onNext(SocketMessageEvent(bytes?.o()?: ""))
    }

    override fun onClosed(webSocket: WebSocket?, code: Int, reason: String?) {
        // onClosing only emits an event, so the stream stays open until this completes it.
        if (!emitter.isCancelled) emitter.onComplete()
    }

    override fun onClosing(webSocket: WebSocket?, code: Int, reason: String?) {
        if (!emitter.isCancelled) emitter.onNext(SocketClosingEvent(code, reason))
    }

    override fun onFailure(webSocket: WebSocket?, t: Throwable?, response: Response?) {
        try {
            // A null throwable is replaced by a bare Throwable; if onError itself throws, the
            // exception is caught and only logged with the original message.
            if (!emitter.isCancelled) emitter.onError(t ?: Throwable())
        } catch (e: Exception) {
            Log.w("SOCKET_ROUTER", "On Failure: ${t?.message}")
        }
    }

    override fun onOpen(webSocket: WebSocket?, response: Response?) {
        if (!emitter.isCancelled) emitter.onNext(SocketOpenEvent(webSocket, response))
    }
}

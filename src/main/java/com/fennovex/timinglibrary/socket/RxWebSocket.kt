package com.fennovex.timinglibrary.socket

import android.util.Log
import d50.n
import le0.m_2
import le0.o
import ld0.f_2
import ld0.z_2
import okhttp3.OkHttpClient

class RxWebSocket private constructor(private val client: OkHttpClient) {
    private var path: String? = null
    private var bearerToken: String? = null
    private var webSocket: o? = null
    private lateinit var webSocketOnSubscribe: WebSocketOnSubscribe
    private var socketEventProcessor = he0.b_2<SocketEvent>()
    private val disposables = nd0.a_2()
    private val socketState = je0.b_2<SocketState>()
    private val messagesQueue = je0.b_2<String>()
    private var currentSocketState = SocketState.DISCONNECTED
    private var url: String? = null

    @Synchronized
    fun close(): z_2<Boolean> {
        val closing =
            yd0.b_2 {
                // The closed-event listener is registered before the socket is closed, and both
                // its outcomes tear the instance down.
                val closedEvents = eventSource.b(SocketClosedEvent::class.java)
                val closedSubscriber =
                    be0.b_2(
                        { destroy() },
                        { destroy() },
                    )
                closedEvents.e(closedSubscriber)
                disposables.b(closedSubscriber)
                // The listener added above stays in disposables even when this throws. The error
                // then reaches the outer callbacks, which still run destroy().
                val socket = webSocket ?: throw IllegalStateException("WebSocket not connected! CLOSE")
                // closes the socket
                ue0.a_2.a(m_2(socket, 1))
                true
            }
        // mode 1 runs on success, mode 0 runs on error
        return yd0.a_2(yd0.a_2(closing, { destroy() }, 1), { destroy() }, 0)
    }

    @Synchronized
    fun sendMessage(
        gson: n = n(),
        payload: Any?,
    ): z_2<Boolean> =
        yd0.b_2 {
            // webSocket is set only by a SocketOpenEvent in openConnection and is cleared by
            // destroy(), so sending before open or after close throws here.
            val socket = webSocket ?: throw IllegalStateException("WebSocket not connected! SEND")
            socket.u(gson.g(payload)) { }
            true
        }

    @Synchronized
    fun sendMessage(content: String?): z_2<Boolean> =
        yd0.b_2 {
            val socket = webSocket ?: throw IllegalStateException("WebSocket not connected! SEND 2")
            // A null content throws NullPointerException here instead of sending.
            socket.u(content!!) { }
            true
        }

    @Synchronized
    fun close(
        code: Int,
        reason: String?,
    ): z_2<Boolean> {
        val closing =
            yd0.b_2 {
                val closedEvents = eventSource.b(SocketClosedEvent::class.java)
                val closedSubscriber =
                    be0.b_2(
                        { destroy() },
                        { destroy() },
                    )
                closedEvents.e(closedSubscriber)
                disposables.b(closedSubscriber)
                val socket = webSocket ?: throw IllegalStateException("WebSocket not connected! CLOSE 2")
                // closes the socket
                ue0.a_2.a(m_2(socket, 1))
                true
            }
        // mode 1 runs on success, mode 0 runs on error
        return yd0.a_2(yd0.a_2(closing, { destroy() }, 1), { destroy() }, 0)
    }

    @Synchronized
    private fun connect() {
        val connection =
            ud0.c_2(webSocketOnSubscribe)
                .g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { event: SocketEvent ->
                    if (currentSocketState != SocketState.CONNECTED) {
                        currentSocketState = SocketState.CONNECTED
                        socketState.onNext(currentSocketState)
                    }
                    socketEventProcessor.onNext(event)
                },
                { _: Throwable ->
                    currentSocketState = SocketState.FAILED_CONNECTION
                    socketState.onNext(currentSocketState)
                },
            )
        connection.e(subscriber)
        disposables.b(subscriber)
    }

    /**
     * webSocketOnSubscribe is lateinit, so this requires openConnection to have run first. It may
     * run more than once per close, through the closed event and through the success and error
     * callbacks below.
     */
    private fun destroy() {
        webSocket = null
        currentSocketState = SocketState.DISCONNECTED
        // currentSocketState changes here without an emission on socketState.
        webSocketOnSubscribe.close()
        disposables.d()
    }

    // on error, resumes with a fresh event processor
    private val eventSource: f_2<SocketEvent>
        get() {
            // The processor is read once per access, so each getter call builds a fresh stream.
            // After an error, the replacement processor is the one connect feeds from then on.
            val processor = socketEventProcessor
            return ud0.f_2(
                processor,
                { throwable: Throwable ->
                    Log.e(TAG, throwable.message ?: "Error message is null")
                    throwable.printStackTrace()
                    socketEventProcessor = he0.b_2()
                    socketEventProcessor
                },
                4,
            )
        }

    private val onClosed: f_2<SocketClosedEvent>
        get() =
            eventSource.b(SocketClosedEvent::class.java)

    private val onClosing: f_2<SocketClosingEvent>
        get() =
            eventSource.b(SocketClosingEvent::class.java)

    private val onFailure: f_2<SocketFailureEvent>
        get() =
            eventSource.b(SocketFailureEvent::class.java)

    private val onOpen: f_2<SocketOpenEvent>
        get() =
            eventSource.b(SocketOpenEvent::class.java)

    private val onTextMessage: f_2<SocketMessageEvent>
        get() = eventSource.b(SocketMessageEvent::class.java)

    fun getCurrentSocketState(): SocketState {
        return currentSocketState
    }

    @Synchronized
    fun openConnection(
        url: String,
        path: String,
        bearerToken: String,
    ): f_2<SocketState> {
        // The new url, path and token are stored even when the call returns early below because a
        // connection is already in progress.
        this.url = url
        this.path = path
        this.bearerToken = bearerToken
        Log.d(TAG, "openConnection state: $currentSocketState")
        // A second call while connecting does not start another connection; it returns the same
        // shared state stream.
        if (currentSocketState == SocketState.CONNECTING) {
            return socketState.toFlowable(ld0.a_2.BUFFER)
        }
        currentSocketState = SocketState.CONNECTING
        socketState.onNext(currentSocketState)
        //give new token and path passed to the method
        webSocketOnSubscribe =
            WebSocketOnSubscribe.getInstance(
                url,
                path,
                bearerToken,
            )

        // Drops every subscription from the previous connection, including message forwarding,
        // before fresh listeners are attached for the new one.
        disposables.d()
        subscribeToConnectionQueue()
        subscribeToFailQueue()
        subscribeToOnClosingQueue()
        // The listeners are attached before connect() so they are in place when its events are
        // pushed into socketEventProcessor.
        subscribeToOnCloseQueue()

        val events =
            eventSource
                .g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { event: SocketEvent ->
                    if (event is SocketOpenEvent) {
                        Log.d(TAG, "openConnection socketOpenEvent")
                        webSocket = event.webSocket
                    } else if (event.type == SocketEventTypeEnum.CONNECTING) {
                        Log.d(TAG, "openConnection socketEvent CONNECTING")
                        currentSocketState = SocketState.CONNECTING
                        socketState.onNext(currentSocketState)
                    }
                },
                { _: Throwable ->
                    socketState.onNext(SocketState.FAILED_CONNECTION)
                    Log.d(TAG, "openConnection onError")
                },
            )
        events.e(subscriber)
        disposables.b(subscriber)
        connect()
        return socketState.toFlowable(ld0.a_2.BUFFER)
    }

    /**
     * Sets the state without emitting on socketState, so openConnection subscribers are not told.
     */
    fun setCurrentSocketState(currentSocketState: SocketState) {
        this.currentSocketState = currentSocketState
    }

    /**
     * Provides a Flowable sequence of socket message string items
     *
     * @return the message flowable
     */
    @Synchronized
    fun subscribeToMessagesQueue(): f_2<String> {
        val messages =
            onTextMessage
                .g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { event: SocketMessageEvent ->
                    messagesQueue.onNext(event.text)
                },
                { e: Throwable ->
                    Log.v(TAG, "subscribeToMessagesQueue onError " + (e.message ?: "null"))
                    socketState.onNext(SocketState.FAILED_CONNECTION)
                },
            )
        messages.e(subscriber)
        disposables.b(subscriber)
        return messagesQueue.toFlowable(ld0.a_2.BUFFER)
    }

    /**
     * Subscribe to onOpen queue
     */
    private fun subscribeToConnectionQueue() {
        val openEvents =
            onOpen
                .g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { _: SocketOpenEvent ->
                    Log.v(TAG, "subscribeToConnectionQueue success")
                    // Runs on every SocketOpenEvent. messagesQueue is a single field, so a
                    // caller's message stream carries across reconnects.
                    subscribeToMessagesQueue()
                },
                { e: Throwable ->
                    Log.v(TAG, "subscribeToConnectionQueue errpr " + (e.message ?: "null"))
                },
            )
        openEvents.e(subscriber)
        disposables.b(subscriber)
    }

    /**
     * Subscribe to onFailure queue
     */
    private fun subscribeToFailQueue() {
        val failureEvents =
            onFailure
                .g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { _: SocketFailureEvent ->
                    Log.v(TAG, "rxWebSocket failqueue onNext")
                },
                { e: Throwable ->
                    Log.v(TAG, "rxWebSocket failqueue onError " + (e.message ?: "null"))
                },
            )
        failureEvents.e(subscriber)
        disposables.b(subscriber)
    }

    /**
     * Subscribe to onClosing queue
     */
    private fun subscribeToOnClosingQueue() {
        val closingEvents =
            onClosing.g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { _: SocketClosingEvent ->
                    Log.v(TAG, "rxWebSocket closingqueue onNext")
                },
                { e: Throwable ->
                    Log.v(
                        TAG,
                        "subscribeToOnClosingQueue onError " + (e.message ?: "null"),
                    )
                },
            )
        closingEvents.e(subscriber)
        disposables.b(subscriber)
    }

    /**
     * Subscribe to onClose queue
     */
    private fun subscribeToOnCloseQueue() {
        val closedEvents =
            onClosed.g(ie0.f_2.b)
                .a(ie0.f_2.a)
        val subscriber =
            be0.b_2(
                { _: SocketClosedEvent ->
                    Log.v(TAG, "rxWebSocket closequeue onNext")
                },
                { e: Throwable ->
                    Log.v(
                        TAG,
                        "subscribeToOnCloseQueuee " + "onError " + (e.message ?: "null"),
                    )
                },
            )
        closedEvents.e(subscriber)
        disposables.b(subscriber)
    }

    companion object {
        private const val TAG = "RxWebSocket"
        private var selfInstance: RxWebSocket? = null
        private const val CLOSE_SOCKET_CODE = 1000

        /**
         * Only the client from the first call is used; later clients are ignored.
         */
        @Synchronized fun getInstance(client: OkHttpClient): RxWebSocket {
            if (selfInstance == null) {
                selfInstance = RxWebSocket(client)
            }
            return selfInstance!!
        }
    }
}

/*
 * Wraps a Socket.IO client Socket in RxJava streams as one shared instance. openConnection builds
 * a WebSocketOnSubscribe source, and connect() subscribes to it and forwards every SocketEvent
 * into socketEventProcessor. Typed views of that processor (open, failure, closing, closed and
 * message events) feed the connection state, the stored Socket and the message queue. State lives
 * in currentSocketState and is published on socketState, and message text is republished on
 * messagesQueue. All subscriptions sit in one CompositeDisposable that openConnection and destroy
 * clear, and openConnection must run before close or destroy because webSocketOnSubscribe is
 * lateinit.
 */
package com.fennovex.timinglibrary.socket

import android.util.Log
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.socket.client.Socket
import okhttp3.OkHttpClient

/**
 * The constructor is private, so instances come only from getInstance.
 */
class RxWebSocket private constructor(private val client: OkHttpClient) {
    private var path: String? = null
    private var bearerToken: String? = null
    @Volatile
    private var webSocket: Socket? = null
    private lateinit var webSocketOnSubscribe: WebSocketOnSubscribe
    /**
     * This is a var because eventSource replaces it with a fresh processor after an error. As a
     * BehaviorProcessor it replays the latest event to each new subscriber.
     */
    private var socketEventProcessor = BehaviorProcessor.create<SocketEvent>()
    private val disposables = CompositeDisposable()
    /**
     * As a BehaviorSubject it gives each caller of openConnection the latest state first, then
     * later changes.
     */
    private val socketState = BehaviorSubject.create<SocketState>()
    /**
     * This replays the latest message text to each new subscriber.
     */
    private val messagesQueue = BehaviorSubject.create<String>()
    /**
     * This keeps the current message subscription so that subscribeToMessagesQueue can dispose the
     * previous one before adding another.
     */
    private var messagesSubscriber: Disposable? = null
    @Volatile
    private var currentSocketState = SocketState.DISCONNECTED
    private var url: String? = null

    @Synchronized
    fun close(): Single<Boolean> {
        // Single.fromCallable defers the call until subscription, so nothing happens until the
        // returned Single is subscribed.
        val closing = Single.fromCallable(SocketCallable(this, 0))
        // destroy() runs on success and on error alike
        return closing.doOnSuccess { destroy() }.doOnError { destroy() }
    }

    /**
     * The closed-event listener is registered before the socket is closed, and both its outcomes
     * tear the instance down. The listener stays in disposables even when this throws; the error
     * then reaches the callers' callbacks, which still run destroy().
     */
    private fun closeSocket(notConnectedMessage: String): Boolean {
        val closedEvents = eventSource.ofType(SocketClosedEvent::class.java)
        val closedSubscriber = closedEvents.subscribe(
            { destroy() },
            { destroy() },
        )
        disposables.add(closedSubscriber)
        val socket = webSocket ?: throw IllegalStateException(notConnectedMessage)
        // closes the socket
        socket.close()
        return true
    }

    @Synchronized
    fun sendMessage(
        gson: Gson = Gson(),
        payload: Any?,
    ): Single<Boolean> =
        Single.fromCallable {
            // This runs at subscription time, so the null check sees webSocket as it is then. A
            // missing socket becomes an error of the Single, not an exception at the call site.
            val socket = webSocket ?: throw IllegalStateException("WebSocket not connected! SEND")
            socket.send(gson.toJson(payload), SocketEventAction(1))
            true
        }

    @Synchronized
    fun sendMessage(content: String?): Single<Boolean> =
        Single.fromCallable {
            val socket = webSocket ?: throw IllegalStateException("WebSocket not connected! SEND 2")
            // A null content throws NullPointerException inside the callable, which also reaches
            // the caller as an error of the Single.
            socket.send(content!!, SocketEventAction(0))
            true
        }

    @Synchronized
    fun close(
        code: Int,
        reason: String?,
    ): Single<Boolean> {
        val closing = Single.fromCallable(SocketCallable(this, 1))
        // destroy() runs on success and on error alike
        return closing.doOnSuccess { destroy() }.doOnError { destroy() }
    }

    @Synchronized
    private fun connect() {
        // BUFFER keeps every event the source emits until the subscriber takes it. subscribeOn(io)
        // runs the source on an io thread, and trampoline delivers on that same thread, in order.
        val connection =
            Flowable.create(webSocketOnSubscribe, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        // The first event that is not a failure, closing or closed event sets the state to
        // CONNECTED, for example a SocketOpenEvent after CONNECTING. A SocketFailureEvent arriving
        // first leaves the state at CONNECTING. CONNECTED is published before the event is
        // forwarded, so socketState observers run before openConnection's subscriber stores the
        // Socket.
        val subscriber = connection.subscribe(
                { event: SocketEvent ->
                    if (currentSocketState != SocketState.CONNECTED &&
                        event !is SocketFailureEvent && event !is SocketClosingEvent && event !is SocketClosedEvent
                    ) {
                        currentSocketState = SocketState.CONNECTED
                        socketState.onNext(currentSocketState)
                    }
                    // Forwarding into the processor drives every subscription built on
                    // eventSource, including the open, message and closed handlers.
                    socketEventProcessor.onNext(event)
                },
                { _: Throwable ->
                    currentSocketState = SocketState.FAILED_CONNECTION
                    socketState.onNext(currentSocketState)
                },
            )
        disposables.add(subscriber)
    }

    @Synchronized
    private fun destroy() {
        // After this, send calls fail with IllegalStateException until a new SocketOpenEvent sets
        // the socket.
        webSocket = null
        currentSocketState = SocketState.DISCONNECTED
        // The change of currentSocketState is emitted on socketState.
        socketState.onNext(currentSocketState)
        webSocketOnSubscribe.close()
        // This disposes every subscription, including the connect() subscription and any
        // closed-event listener from closeSocket, but the container stays usable for the next
        // openConnection.
        disposables.clear()
    }

    // on error, resumes with a fresh event processor
    private val eventSource: Flowable<SocketEvent>
        get() {
            // Each access wraps the processor that is current at that moment. After an error the
            // replacement is stored in the field, so later accesses, the resumed stream and
            // connect() all use the new processor.
            val processor = socketEventProcessor
            return processor.onErrorResumeNext { throwable: Throwable ->
                    Log.e(TAG, throwable.message ?: "Error message is null")
                    throwable.printStackTrace()
                    socketEventProcessor = BehaviorProcessor.create()
                    socketEventProcessor
                }
        }

    private val onClosed: Flowable<SocketClosedEvent>
        get() =
            eventSource.ofType(SocketClosedEvent::class.java)

    private val onClosing: Flowable<SocketClosingEvent>
        get() =
            eventSource.ofType(SocketClosingEvent::class.java)

    private val onFailure: Flowable<SocketFailureEvent>
        get() =
            eventSource.ofType(SocketFailureEvent::class.java)

    private val onOpen: Flowable<SocketOpenEvent>
        get() =
            eventSource.ofType(SocketOpenEvent::class.java)

    private val onTextMessage: Flowable<SocketMessageEvent>
        get() = eventSource.ofType(SocketMessageEvent::class.java)

    fun getCurrentSocketState(): SocketState {
        return currentSocketState
    }

    @Synchronized
    fun openConnection(
        url: String,
        path: String,
        bearerToken: String,
    ): Flowable<SocketState> {
        // These are stored even when the early return below is taken, but only a new
        // WebSocketOnSubscribe uses them.
        this.url = url
        this.path = path
        this.bearerToken = bearerToken
        Log.d(TAG, "openConnection state: $currentSocketState")
        // A second call while CONNECTING returns the same state stream without starting another
        // connection.
        if (currentSocketState == SocketState.CONNECTING) {
            return socketState.toFlowable(BackpressureStrategy.BUFFER)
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

        // This disposes the previous session's subscriptions, including its connect()
        // subscription, before new ones are added.
        disposables.clear()
        // These subscribe before connect() so they are already listening when the first event
        // arrives. Because the processor replays, each of them first receives the latest event
        // already held, if any.
        subscribeToConnectionQueue()
        subscribeToFailQueue()
        subscribeToOnClosingQueue()
        subscribeToOnCloseQueue()

        val events =
            eventSource
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        val subscriber = events.subscribe(
                { event: SocketEvent ->
                    if (event is SocketOpenEvent) {
                        Log.d(TAG, "openConnection socketOpenEvent")
                        // Sends need this field, and only a SocketOpenEvent sets it.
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
        disposables.add(subscriber)
        // connect() runs last, so the source starts only after all listeners are in place.
        connect()
        return socketState.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * This writes the field without emitting on socketState, so observers of openConnection's
     * stream do not see the change.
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
    fun subscribeToMessagesQueue(): Flowable<String> {
        val messages =
            onTextMessage
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        // disposables.remove also disposes the removed subscription, so repeated calls, such as
        // one per open event, keep a single message subscription.
        messagesSubscriber?.let { disposables.remove(it) }
        val subscriber = messages.subscribe(
                { event: SocketMessageEvent ->
                    messagesQueue.onNext(event.text)
                },
                { e: Throwable ->
                    Log.v(TAG, "subscribeToMessagesQueue onError " + (e.message ?: "null"))
                    socketState.onNext(SocketState.FAILED_CONNECTION)
                },
            )
        disposables.add(subscriber)
        messagesSubscriber = subscriber
        // Every call returns a view of the same messagesQueue, so flowables returned earlier keep
        // receiving messages.
        return messagesQueue.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Subscribe to onOpen queue
     */
    private fun subscribeToConnectionQueue() {
        val openEvents =
            onOpen
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        val subscriber = openEvents.subscribe(
                { _: SocketOpenEvent ->
                    Log.v(TAG, "subscribeToConnectionQueue success")
                    // Each open event starts a new message subscription that replaces any earlier
                    // one.
                    subscribeToMessagesQueue()
                },
                { e: Throwable ->
                    Log.v(TAG, "subscribeToConnectionQueue errpr " + (e.message ?: "null"))
                },
            )
        disposables.add(subscriber)
    }

    /**
     * Subscribe to onFailure queue
     */
    private fun subscribeToFailQueue() {
        val failureEvents =
            onFailure
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        // Failure events are only logged here and do not change the state.
        val subscriber = failureEvents.subscribe(
                { _: SocketFailureEvent ->
                    Log.v(TAG, "rxWebSocket failqueue onNext")
                },
                { e: Throwable ->
                    Log.v(TAG, "rxWebSocket failqueue onError " + (e.message ?: "null"))
                },
            )
        disposables.add(subscriber)
    }

    /**
     * Subscribe to onClosing queue
     */
    private fun subscribeToOnClosingQueue() {
        val closingEvents =
            onClosing.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        val subscriber = closingEvents.subscribe(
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
        disposables.add(subscriber)
    }

    /**
     * Subscribe to onClose queue
     */
    private fun subscribeToOnCloseQueue() {
        val closedEvents =
            onClosed.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
        // Closed events are only logged here. Teardown after a close comes from the listener that
        // closeSocket registers.
        val subscriber = closedEvents.subscribe(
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
        disposables.add(subscriber)
    }

    companion object {
        private const val TAG = "RxWebSocket"

        /**
         * Both close helpers run the same closeSocket and differ only in the message of the
         * exception thrown when no socket is stored.
         */
        @JvmStatic
        fun closeAfterSocketClosed(rxWebSocket: RxWebSocket): Boolean =
            rxWebSocket.closeSocket("WebSocket not connected! CLOSE")

        @JvmStatic
        fun closeImmediately(rxWebSocket: RxWebSocket): Boolean =
            rxWebSocket.closeSocket("WebSocket not connected! CLOSE 2")

        /** The server's answer to a sent text is not used. */
        @JvmStatic
        fun ignoreTextSendResult(args: Array<Any?>) {
        }

        @JvmStatic
        fun ignoreGsonSendResult(args: Array<Any?>) {
        }

        private var selfInstance: RxWebSocket? = null
        private const val CLOSE_SOCKET_CODE = 1000

        /**
         * Later calls return the existing instance and ignore their client argument.
         */
        @Synchronized fun getInstance(client: OkHttpClient): RxWebSocket {
            if (selfInstance == null) {
                selfInstance = RxWebSocket(client)
            }
            return selfInstance!!
        }
    }
}

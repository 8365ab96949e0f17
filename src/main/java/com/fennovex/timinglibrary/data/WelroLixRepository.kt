/*
 * Opens a websocket connection on demand and republishes its connection state and its decoded
 * timing messages as Rx streams for the UI. Each public obtain method first calls connect, which
 * starts a message subscription and a connection attempt only when the socket is neither
 * connecting nor connected. Each incoming message is merged into the DataInfo kept in a field, and
 * the merged value feeds a BehaviorProcessor that all message streams read from, with the standing
 * streams mapping it before it moves to the UI scheduler. Socket states feed a second
 * BehaviorProcessor, and every subscription lives in one CompositeDisposable that destroy clears.
 */
package com.fennovex.timinglibrary.data

import android.content.ContentValues.TAG
import android.util.Log
import com.fennovex.timinglibrary.data.mapper.mapTiming
import com.fennovex.timinglibrary.domain.updateDataInfoWith
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.socket.RxWebSocket
import com.fennovex.timinglibrary.socket.SocketState
import com.fennovex.timinglibrary.ui.view.intermediates.getStanding
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediatesUIModel
import com.fennovex.timinglibrary.ui.view.standing.StandingGenerator
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class WelroLixRepository(private val url: String,
                                    private val path:String,
                                    private val token:String,
                                    private val rxWebSocket: RxWebSocket,
                                    private val uiThread: Scheduler,
                                    private val workerThread: Scheduler,
                                    private val computationThread: Scheduler) {

    /**
     * Accumulated state: each message is merged into the current value and the result replaces it,
     * so later messages build on earlier ones; nothing here resets it.
     */
    private var dataInfo = DataInfo()
    /**
     * Holds the close, connection and message subscriptions; clearing it disposes them all but
     * leaves it usable for a later connect.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replays the latest state to each new subscriber.
     */
    private var connectionStatePublisher = BehaviorProcessor.create<ConnectionState>()
    /**
     * Replays the latest merged DataInfo to new subscribers, but it only receives values while it
     * has at least one subscriber.
     */
    private val textMessagesPublisher = BehaviorProcessor.create<DataInfo>()

    fun close() {
        // Added to the shared disposables so stop also disposes a pending close.
        val observer = rxWebSocket.close().subscribe({
                               Log.w(TAG, "close onNext")
                           }, { throwable ->
                               Log.w(TAG, "close error ${throwable.message}")
                           })
        disposables.add(observer)
    }

    /**
     * Only disposes subscriptions; it does not call close, so closing the socket must be requested
     * separately.
     */
    fun destroy(){
        stop()
    }

    @Synchronized
    fun obtainConnectionState(): Flowable<ConnectionState> {
        connect()
        return connectionStatePublisher
            .subscribeOn(workerThread)
            .observeOn(uiThread)
            .hide()
    }

    @Synchronized
    fun obtainIntermediatesStanding(intermediate: Int, fixedRowCount: () -> Int): Flowable<List<IntermediatesUIModel>> {
        connect() // If not connected
        return textMessagesPublisher
            .subscribeOn(workerThread)
            .map { getStanding(it,intermediate,fixedRowCount()) }
            .observeOn(uiThread)
            .hide()
    }

    @Synchronized
    fun obtainWelroLix(): Flowable<DataInfo> {
        connect() // If not connected
        return textMessagesPublisher
            .subscribeOn(workerThread)
            .observeOn(uiThread)
            .hide()
    }

    @Synchronized
    fun obtainStanding(forceCombined:()->Boolean): Flowable<List<StandingUIModel>> {
        connect() // If not connected
        return textMessagesPublisher
            .subscribeOn(workerThread)
            .map { StandingGenerator.getStanding(it, forceCombined()) }
            .observeOn(uiThread)
            .hide()
    }

    @Synchronized
    private fun connect() {
        // If a previous call already left the socket CONNECTING or CONNECTED, nothing new is
        // opened and the existing streams keep serving; any other state starts a fresh message
        // subscription and connection attempt.
        if (rxWebSocket.getCurrentSocketState() != SocketState.CONNECTING
            && rxWebSocket.getCurrentSocketState() != SocketState.CONNECTED) {
            // Start listening for the text messages
            subscribeToMessages()
            // Try to open a connection
            val observer = rxWebSocket.openConnection(url,path,token)
                .subscribeOn(workerThread)
                .observeOn(computationThread)
                .subscribe({ onNext ->
                               when (onNext) {
                                   SocketState.CONNECTED -> sendState(ConnectionState.CONNECTED)

                                   SocketState.CONNECTING -> sendState(ConnectionState.CONNECTING)

                                   SocketState.DISCONNECTED -> sendState(ConnectionState.DISCONNECTED)

                                   // A failed connection is reported as DISCONNECTED, as is an
                                   // error ending the stream, so observers only ever see three
                                   // states.
                                   SocketState.FAILED_CONNECTION -> sendState(ConnectionState.DISCONNECTED)

                                   else -> {}
                               }
                           }, { _ ->
                               sendState(ConnectionState.DISCONNECTED)
                           })
            disposables.add(observer)
        }
    }

    private fun sendState(connectionState: ConnectionState) {
        // Kept while no one is subscribed too, so a later subscriber gets the latest state
        connectionStatePublisher.onNext(connectionState)
    }

    private fun stop() {
        // clear, not dispose, so the same repository can connect again afterwards.
        disposables.clear()
    }

    private fun subscribeToMessages() {
            val mapped = rxWebSocket.subscribeToMessagesQueue()
                .map { updateDataInfoWith(mapTiming(it), dataInfo) }
            // dataInfo is updated before the subscriber check, so merging continues while nobody
            // listens and the next emission carries everything received so far.
            val observer = mapped.doOnNext { info -> dataInfo = info }
                .subscribeOn(workerThread)
                .observeOn(computationThread)
                .subscribe({
                                      // Only emit while someone is subscribed
                                      if (textMessagesPublisher.hasSubscribers()) {
                                          textMessagesPublisher.onNext(it)
                                      }
                                  },
                                  {
                                      Log.e(TAG, "subscribeToMessages error ${it.message }")
                                  })
            disposables.add(observer)
    }

    companion object {
        private const val MAX_TIMES_TO_FORCE_RECONNECT :Int = 3
    }
}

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
import he0.b_2
import ld0.f_2
import ld0.y_2
import nd0.a_2
import td0.g_2
import ud0.s_2

/**
 * Holds one socket connection per instance and one accumulated DataInfo shared by every obtain
 * stream; any obtain call can start the connection.
 */
internal class WelroLixRepository(private val url: String,
                                    private val path:String,
                                    private val token:String,
                                    private val rxWebSocket: RxWebSocket,
                                    private val uiThread: y_2,
                                    private val workerThread: y_2,
                                    private val computationThread: y_2) {

    private var dataInfo = DataInfo()
    private val disposables = a_2()

    private var connectionStatePublisher = b_2<ConnectionState>()
    private val textMessagesPublisher = b_2<DataInfo>()

    fun close() {
        val observer = g_2({
                               Log.w(TAG, "close onNext")
                           }, { throwable ->
                               Log.w(TAG, "close error ${throwable.message}")
                           })
        rxWebSocket.close().b(observer)
        // Tracked in disposables so destroy also releases the close observer.
        disposables.b(observer)
    }

    fun destroy(){
        stop()
    }

    /**
     * Synchronized on the repository so two callers cannot both pass the state check in connect
     * and open two sockets.
     */
    @Synchronized
    fun obtainConnectionState(): f_2<ConnectionState> {
        connect()
        return s_2(connectionStatePublisher
            .g(workerThread)
            .a(uiThread), 1)
    }

    @Synchronized
    fun obtainIntermediatesStanding(intermediate: Int, fixedRowCount: () -> Int): f_2<List<IntermediatesUIModel>> {
        connect() // If not connected
        return s_2(ud0.f_2(textMessagesPublisher
            .g(workerThread),
            { getStanding(it,intermediate,fixedRowCount()) }, 2)
            .a(uiThread), 1)
    }

    @Synchronized
    fun obtainWelroLix(): f_2<DataInfo> {
        connect() // If not connected
        return s_2(textMessagesPublisher
            .g(workerThread)
            .a(uiThread), 1)
    }

    @Synchronized
    fun obtainStanding(forceCombined:()->Boolean): f_2<List<StandingUIModel>> {
        connect() // If not connected
        return s_2(ud0.f_2(textMessagesPublisher
            .g(workerThread),
            { StandingGenerator.getStanding(it, forceCombined()) }, 2)
            .a(uiThread), 1)
    }

    @Synchronized
    private fun connect() {
        // Connects only when the socket is neither CONNECTING nor CONNECTED, so repeated obtain
        // calls reuse one connection, while a DISCONNECTED or FAILED_CONNECTION socket is opened
        // again.
        if (rxWebSocket.getCurrentSocketState() != SocketState.CONNECTING
            && rxWebSocket.getCurrentSocketState() != SocketState.CONNECTED) {
            // Start listening for the text messages
            subscribeToMessages()
            // Try to open a connection
            val observer = be0.b_2({ onNext ->
                               when (onNext) {
                                   SocketState.CONNECTED -> sendState(ConnectionState.CONNECTED)

                                   SocketState.CONNECTING -> sendState(ConnectionState.CONNECTING)

                                   SocketState.DISCONNECTED -> sendState(ConnectionState.DISCONNECTED)

                                   // A failed connection is reported as DISCONNECTED, so
                                   // subscribers see no separate failure state.
                                   SocketState.FAILED_CONNECTION -> sendState(ConnectionState.DISCONNECTED)

                                   else -> {}
                               }
                           }, { _ ->
                               sendState(ConnectionState.DISCONNECTED)
                           })
            rxWebSocket.openConnection(url,path,token)
                .g(workerThread)
                .a(computationThread)
                .e(observer)
            disposables.b(observer)
        }
    }

    private fun sendState(connectionState: ConnectionState) {
        // Only emit while someone is subscribed
        if (connectionStatePublisher.b.get().isNotEmpty()) {
            connectionStatePublisher.onNext(connectionState)
        }
    }

    private fun stop() {
        disposables.d()
    }

    private fun subscribeToMessages() {
            val mapped = ud0.f_2(rxWebSocket.subscribeToMessagesQueue(),
                { updateDataInfoWith(mapTiming(it), dataInfo) }, 2)
            val observer = be0.b_2({
                                      // Only emit while someone is subscribed
                                      if (textMessagesPublisher.b.get().isNotEmpty()) {
                                          textMessagesPublisher.onNext(it)
                                      }
                                  },
                                  {
                                      Log.e(TAG, "subscribeToMessages error ${it.message }")
                                  })
            // Each merged result replaces dataInfo, so the next message is merged into the latest
            // state rather than the empty initial one.
            ud0.f_2(mapped, { info -> dataInfo = info }, 0)
                .g(workerThread)
                .a(computationThread)
                .e(observer)
            disposables.b(observer)
    }

    companion object {
        private const val MAX_TIMES_TO_FORCE_RECONNECT :Int = 3
    }
}

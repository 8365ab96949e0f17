/*
 * Top-level suspend functions, each taking one owner object and running a single step on it:
 * fetching or collecting data, starting analytics, handshaking or closing a socket, moving a
 * bottom sheet, or reading a value. None holds state of its own. closeRef alone relies on earlier
 * setup, since its ref must already hold a client.
 */
package app.flow

import androidx.lifecycle.q0_2
import app.banner.BannerFetchCoroutine
import app.bottomsheet.BottomSheetNavigator
import app.collections.LatestValueHolder
import app.dispatch7.DispatchAdapter
import app.errors.ConnectionException
import app.list.BaseWidgetViewModel
import app.list.ItemsCollector
import app.measurement.MeasurementHolder
import app.player4.MultiSuspendLambda
import app.requests.RequestRunner
import app.session.ConfigSuspendLambda
import app.stream.StreamProvider
import app.support2.BannerLoader
import app.websocket.SocketClient
import app.sessions.init.g1_2
import app.sessions.init.h0_2
import app.sessions.init.l1_2
import com.fennovex.officialmotogp.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import ui.draggable.SheetStateController
import ui.draggable.SheetValue
import ye0.s_2
import zf0.f0_2

suspend fun loadBanners(loader: BannerLoader) {
    f0_2.n(BannerFetchCoroutine(loader, null, 12))
}

suspend fun collectLatest(listener: CtaFitLayoutListener) {
    // A fresh holder is made on every call, so nothing from an earlier collection carries over.
    // collect suspends for as long as the observed flow keeps emitting.
    val holder = LatestValueHolder()
    listener.repository.observe().collect(h0_2(11, holder, listener))
}

suspend fun onSplashUser(activity: SplashActivity) {
    // The cast throws ClassCastException if secondary is not a DispatchAdapter.
    val userStatus = (activity.userUseCase.secondary as DispatchAdapter).loadLatest()
    // Only subscribed users are tracked as logged in, and a missing favourite rider sends a null
    // rider id rather than skipping the call. The SDK starts in every case, after any login
    // tracking.
    if (userStatus.isSubscribed) {
        activity.analyticsProvider.trackLogin(userStatus.accessToken, userStatus.favouriteRider?.riderId)
    }
    activity.analyticsProvider.analyticsSdk.start()
}

suspend fun loadWidgetFlows(viewModel: BaseWidgetViewModel) {
    val producer = q0_2(viewModel.widgetSource, null, ConfigSuspendLambda(2, 5, null), ItemsCollector(viewModel, null, 0))
    val mapped = l1_2.v(g1_2(producer), MultiSuspendLambda(viewModel, null, 4))
    // The argument-less collect discards each value, so the pipeline runs only for the side
    // effects of its stages and suspends until the flow completes.
    l1_2.s(mapped, Dispatchers.IO).collect()
}

suspend fun runRequest(runner: RequestRunner) {
    runner.run()
}

/**
 * Reads messages until connection_ack, which returns quietly; connection_error throws with the
 * full message, and any other type is printed before the next message is read.
 */
suspend fun awaitConnectionAck(client: SocketClient) {
    // There is no timeout or message limit, so the loop ends only on an ack, an error, or an
    // exception from receive.
    while (true) {
        val msg = client.receive()

        val type = msg["type"]
        when (type) {
            "connection_ack" -> return
            "connection_error" -> throw ConnectionException("Connection error:\n$msg", null)
            else -> println("unknown message while waiting for connection_ack: '$type'")
        }
    }
}

suspend fun closeRef(ref: Ref.ObjectRef<SocketClient?>) {
    // The !! throws NullPointerException if no client was ever stored in the ref.
    ref.element!!.disconnect()
}

suspend fun updateSheetState(navigator: BottomSheetNavigator) {
    val sheetState = navigator.sheetState
    val draggableState = sheetState.draggableState
    val hasExpanded = draggableState.anchors().anchorMap.containsKey(SheetValue.Expanded)
    // A hidden sheet opens half way when it can, any other state goes to expanded or hides
    val target = when (draggableState.currentValueState.value) {
        // For example, Hidden goes to HalfExpanded when that anchor exists, or else to Expanded,
        // even if there is no Expanded anchor. Expanded with an Expanded anchor stays Expanded,
        // and without one it hides.
        SheetValue.Hidden ->
            if (draggableState.anchors().anchorMap.containsKey(SheetValue.HalfExpanded)) SheetValue.HalfExpanded else SheetValue.Expanded
        else -> if (hasExpanded) SheetValue.Expanded else SheetValue.Hidden
    }
    SheetStateController.settle(sheetState, target)
}

suspend fun refreshSource(holder: MeasurementHolder): Any? {
    return holder.wrapper.getStatus()
}

suspend fun firstValueOrDefault(provider: StreamProvider): Any? {
    val value = l1_2.q(provider.source.data)
    // A null result falls back to s_2.a. Otherwise the value's get() result is returned.
    return if (value != null) value.get() else s_2.a
}

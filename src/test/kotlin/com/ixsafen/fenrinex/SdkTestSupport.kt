package com.ixsafen.fenrinex

import android.os.Looper
import android.view.View
import com.ixsafen.fenrinex.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.fenrinex.delegates.FenriNexDelegate
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import com.ixsafen.fenrinex.app_configurations.AppConfigStore
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import storage.SdkReadiness
import java.time.Duration

/** The SDK as a test finds it: not set up, with no store, pointed at [server]. */
fun freshSdk(server: StandInServer) {
    FenriNex::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
    val database = BlazeDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }
    // Closed off the main thread while the main looper runs: Room's close waits for the store's
    // own threads, which may be waiting for the main thread.
    (database.get(null) as BlazeDatabase?)?.let { store ->
        val closing = Thread { store.close() }.apply { start() }
        awaitMain { !closing.isAlive }
    }
    database.set(null, null)
    SdkReadiness::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.set(SdkReadiness, null)
    AppConfigStore.config = null
    FenriNex.sdkDelegate = null
    FenriNex.doNotTrack = false
    FenriNex.serverUrl = server.url
}

/** Runs the main looper, its clock going on with the real one, until [done] holds or [millis] pass. */
fun awaitMain(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    check(done()) { "timed out" }
}

/** Sets the SDK up against [server], which answers the configuration with [configuration]. */
fun initSdk(server: StandInServer, configuration: String = "{}"): BlazeResult<Unit> {
    server.give("/api/fenrinex/v1.3/configurations", configuration)
    var result: BlazeResult<Unit>? = null
    FenriNex.init("test-key", RuntimeEnvironment.getApplication()) { result = it }
    awaitMain { result != null }
    return result!!
}

/** Lays the widget out on a phone's screen and clicks its item at [index]. */
fun BlazeBaseWidget.clickItem(index: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 600)
    recyclerView.getChildAt(index).performClick()
}

/** What reaches the SDK's delegate from now on: its errors and its analytics events, each as [describe] gives it. */
class SdkRecord(private val describe: (BlazeAnalyticsEvent) -> String) : FenriNexDelegate {
    val errors = mutableListOf<BlazeResult.Error>()
    val events = mutableListOf<String>()

    init {
        FenriNex.sdkDelegate = this
    }

    override fun onErrorThrown(error: BlazeResult.Error) {
        errors += error
    }

    override fun onEventTriggered(eventData: BlazeAnalyticsEvent) {
        events += describe(eventData)
    }
}

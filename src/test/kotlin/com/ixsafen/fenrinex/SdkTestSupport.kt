package com.ixsafen.fenrinex

import android.os.Looper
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
    (database.get(null) as BlazeDatabase?)?.close()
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

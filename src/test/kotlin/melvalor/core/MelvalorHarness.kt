package melvalor.core

import com.selvario.pushsdk.awaitMain
import android.app.Activity
import app.util7.HostAppUtil
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.net.URL


/**
 * The in-app SDK set up as an app would: Application given, initialize(), one activity in front, then
 * start() with a client configuration that points the SDK at [server], which answers the configuration
 * request with [serverConfig] and [configCode]. The SDK keeps its parts in
 * statics, so each test begins with them cleared.
 */
internal class MelvalorHarness(
    val server: StandInServer,
    serverConfig: String = "{}",
    configCode: Int = 200,
    clientConfig: JSONObject.() -> Unit = {},
) {
    val sdk: SdkInstance
    val controller = Robolectric.buildActivity(Activity::class.java)
    val activity: Activity get() = controller.get()
    private val earlierRequests = server.requests.size

    init {
        ServiceLocator.application = null
        ServiceLocator.appStateStore = null
        ServiceLocator.campaignRegistry = null
        ServiceLocator.profileStore = null
        ServiceLocator.sessionStore = null
        ServiceLocator.settingsStore = null
        ServiceLocator.networkMonitor = null
        ServiceLocator.campaignCache = null
        ServiceLocator.pushTokenManager = null
        ServiceLocator.sdkCore = null
        ServiceLocator.contextStore = null
        SdkInstance.initialized = false
        SdkInstance.initializeCalled.set(false)
        ActivityScreen.screenStack.clear()
        ActivityScreen.runningScreens.clear()

        ServiceLocator.setApplication(RuntimeEnvironment.getApplication())
        SdkInstance.initializeSdk()
        sdk = ServiceLocator.getSdkCore()
        controller.setup()
        server.give(configPath, serverConfig, configCode)
        server.give(EVENTS, "[]")
        val address = URL(server.url)
        val config = JSONObject().put("account", "tenant").put("dataset", "tenantdev").put("protocol", "http")
            .put("domain", address.host).put("port", address.port).apply(clientConfig)
        EventTask(5, config, sdk).run()
    }

    /** Waits until the server configuration is in and events may be sent. */
    fun awaitReady() = awaitMain { !sdk.configStore.isLayerEmpty(3) && sdk.eventTracker.sendReady }

    /** The JSON arrays of events the server received in this test, in order. */
    fun sentEvents() = server.requests.drop(earlierRequests).filter { it.path!!.startsWith(EVENTS.substringAfter(' ')) }
        .map { org.json.JSONArray(it.body.clone().readUtf8()) }

    /** The "action" of each event the server received, batch by batch. */
    fun sentActions() = sentEvents().map { batch -> (0 until batch.length()).map { batch.getJSONObject(it).optString("action") } }

    /** The number of events sent so far has come back, and nothing is in flight. */
    fun awaitSent(count: Int) = awaitMain { sentEvents().sumOf { it.length() } == count && sdk.eventTracker.inFlight == null }

    companion object {
        const val EVENTS = "POST /api2/authevent/tenantdev/events"
        val configPath get() = "/api2/authevent/tenantdev/config/Android/${HostAppUtil.getAppPackageName()}/${HostAppUtil.getAppVersionName()}/1.4.1"
    }
}

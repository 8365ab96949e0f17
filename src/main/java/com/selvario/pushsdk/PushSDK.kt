package com.selvario.pushsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope

import com.selvario.pushsdk.appcomponents.PushSDKViewModel
import com.selvario.pushsdk.business.GeofenceManager
import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.di.businessModule
import com.selvario.pushsdk.di.dataModule
import com.selvario.pushsdk.di.demoModule

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import retrofit2.Retrofit

/**
 * This singleton object serves as the facade for the Selvario SDK,
 * implementing all of the functions defined in the [PushSDKApi] interface.
 */
@SuppressLint("StaticFieldLeak")
object PushSDK : PushSDKApi {

    internal var isStarted: Boolean = false

    /*
     * Network connect timeout time in milliseconds.
     */
    private const val NETWORK_CONNECT_TIMEOUT = 60000L

    /*
     * Network total call timeout time in milliseconds.
     */
    private const val NETWORK_CALL_TIMEOUT = 300000L

    /**
     * Resolved lazily through Koin on first access, so any member that touches viewModel must run
     * only after initKoin has started Koin.
     */
    private val viewModel: PushSDKViewModel by KoinJavaComponent.inject<PushSDKViewModel>(PushSDKViewModel::class.java)

    override fun init(application: Application, config: PushConfig) {
        this.init(application, config, PushTheme())
    }

    /*
     * Basic initialisation, and the steps required to enable the SDK to function.
     * 1. Initialise Koin Dependency injector.
     * 2. Get the device id.
     * 3. Set the customer id.
     */
    override fun init(application: Application, config: PushConfig, theme: PushTheme) {
        // Koin must start first, because generateDeviceId and setCustomerId both go through
        // viewModel.
        this.initKoin(application, config, theme)
        // This blocks the calling thread through runBlocking until the device id is available.
        this.generateDeviceId()
        config.customerId?.let { customerId ->
            this.setCustomerId(customerId = customerId)
        }
        PushLog.init(config.enableDebug, false)

        // Add default lifecycle for session tracking.
        addDefaultLifeCycleObserver(application.applicationContext)
    }

    /*
     * Add default observer for driving session tracking.
     */
    private fun addDefaultLifeCycleObserver(context: Context) {
        val defaultLifecycleObserver = object : DefaultLifecycleObserver {

            // Holds the pending in-app display, so a pause can cancel it before its delay ends.
            private var job: Job? = null

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                try {
                    viewModel.viewModelScope.launch {
                        val sessionPausedTime = Date().time
                        viewModel.setSessionPausedTime(sessionPausedTime)
                        // Cancel a pending in-app display.
                        if (job?.isActive == true) {
                            // Cancelling during the delay drops the in-app display. isStarted
                            // stays true, so the display is not scheduled again by a later
                            // onStart.
                            job?.cancelAndJoin()
                        }

                    }
                }
                catch (e: Exception) {
                    PushLog.e(e)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                viewModel.viewModelScope.launch {
                    val sessionResumedTime = Date().time
                    viewModel.setSessionResumedTime(sessionResumedTime)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)

                viewModel.viewModelScope.launch {
                    if(viewModel.shouldDownloadPersonalizationSchema()) {
                        viewModel.downloadPersonalizationSchema()
                    }

                    val sessionPausedTime = viewModel.getSessionPausedTime()
                    val sessionResumedTime = viewModel.getSessionResumedTime()
                    // A session is reported only when the stored pause is later than the stored
                    // resume, meaning a full foreground interval ended. Example: resumed at 1,000
                    // and paused at 61,000 gives a duration of 60,000 ms.
                    if (sessionPausedTime > sessionResumedTime) {
                        val duration : Long = sessionPausedTime - sessionResumedTime
                        PushLog.d("paused at: $sessionPausedTime resumed at: $sessionResumedTime duration of: $duration")
                        // The session start is stamped now but carries the previous foreground
                        // interval's length.
                        viewModel.startSession(Date().time, duration)
                    }

                    // Only clean the models if no other activity is running.
                    if (viewModel.activitiesNotRunning()){
                        viewModel.removeExpiredContents()
                    }
                }

                // Display in-app notification as user opens the application on top of current activity.
                if (!isStarted) {

                    job = viewModel.viewModelScope.launch {
                        // viewModelScope dispatches on Main.immediate, so this runs before launch
                        // returns when called on the main thread.
                        isStarted = true
                        viewModel.setInappShown(false)
                        // Falls back to 2,000 ms when no in-app open delay is configured.
                        delay(viewModel.getInAppOpenDelay() ?: 2000L)
                        // If no in app was already shown.
                        if (viewModel.shouldShowInApp() == true) {
                            viewModel.showInApp(context)
                        }
                    }
                }
            }
        }

        // Lifecycle.addObserver must be called on the main thread, so init has to run there.
        // ProcessLifecycleOwner reports the whole app entering and leaving the foreground, not
        // single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)
    }


    /*
     * Fetching the device id makes sure it is generated at start up.
     */
    private fun generateDeviceId() {
        this.getDeviceId()
    }


    /*
     * Koin is our dependency injector, both data and business modules get declared
     * at start up.
     */
    private fun initKoin(application: Application, config: PushConfig, theme: PushTheme) {
        // startKoin throws if Koin is already started. The error is only logged, and
        // injectKoinParams is then skipped.
        try {
            startKoin {
                androidContext(application)
                workManagerFactory()
                modules(listOf(dataModule, businessModule, demoModule))
            }
            this.injectKoinParams(config, theme)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }


    /*
     * Hand the configuration parameters to the classes created (injected) by koin.
     */
    private fun injectKoinParams(config: PushConfig, theme: PushTheme) {
        // The results are discarded. These calls exist only to pass creation parameters to each
        // dependency.
        KoinJavaComponent.get<PushDataStore>(PushDataStore::class.java) { parametersOf(config) }
        KoinJavaComponent.get<PushNotificationBuilder>(PushNotificationBuilder::class.java) { parametersOf(theme) }
        // The call timeout is 300,000 ms (5 minutes) and the connect timeout is 60,000 ms (1
        // minute).
        KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java) { parametersOf(config.apiKey, config.apiSecret, NETWORK_CALL_TIMEOUT, NETWORK_CONNECT_TIMEOUT, false) }
        KoinJavaComponent.get<Retrofit>(Retrofit::class.java) { parametersOf(config.baseUrl) }
        KoinJavaComponent.get<GeofenceManager>(GeofenceManager::class.java) { parametersOf(config.activeGeofenceLimit) }
    }


    /*
     * User request to close a fullscreen or in app notification.
     */
    override fun closeNotificationView() {
        this.viewModel.closeNotificationActivity()
    }


    /*
     * User request to create a tag.
     */
    @Deprecated("Use subscribeTag instead")
    override fun createTag(tag: String, apiCompletionHandler: (String?) -> Unit) {
        // The handler is called only on error, with the throwable's message. On success it is
        // never called.
        this.subscribeTag(tag = tag, object : PushSDKResponse<String> {
            override fun onSuccess(result: String) {}

             override fun onError(throwable: Throwable) {
                 apiCompletionHandler(throwable.message)
             }
        })
    }


    /*
     * User request to remove a tag.
     */
    @Deprecated("Use unsubscribeTag instead")
    override fun deleteTag(tag: String, apiCompletionHandler: (String?) -> Unit) {
        // As with createTag, the handler runs only on error.
        this.unsubscribeTag(tag = tag, object : PushSDKResponse<String> {
            override fun onSuccess(result: String) {}

            override fun onError(throwable: Throwable) {
                apiCompletionHandler(throwable.message)
            }
        })
    }


    /*
     * Get all stored personalisation variables.
     */
    override fun getAllPersonalisations(): Map<String, String> {
        // Blocks the calling thread until the personalisations are read.
        return runBlocking {
            viewModel.getAllPersonalisations()
        }
    }


    /*
     * Get the customer identifier.
     */
    override fun getCustomerId(): String {
        return this.viewModel.getCustomerId()
    }

    /*
     * Get the device identifier, blocking until it is available.
     */
    override fun getDeviceId(): String {
        return runBlocking {
            this@PushSDK.viewModel.getDeviceId().orEmpty()
        }
    }


    /*
     * Return the fcm token in use by the SDK.
     */
    override fun getFCMToken(): String? {
        return this.viewModel.getFCMToken()
    }


    /*
     * Return the live data object that maintains the push notification event.
     */
    override fun getPushEvent(): LiveData<PushEvent> {
        return this.viewModel.pushEvent
    }


    /*
     * Handle a simulated push message.
     */
    @Deprecated("Use handlePushMessage instead")
    override fun handleNotification(root: String, replacements: String?) {
        // A null replacements becomes an empty string, so the map keeps String values.
        val data = if (replacements == null) {
            mapOf("root" to root, "replacements" to "")
        } else {
            mapOf("root" to root, "replacements" to replacements)
        }
        this.handlePushMessage(data)
    }


    /*
     * Process or show a push message from Selvario immediately.
     */
    override fun handlePushMessage(data: Map<String, String>) {
        // Only the presence of this key selects the offline path. Its value is ignored.
        if (data.containsKey("PSDKDemoNotification")) {
            this.viewModel.handleOfflinePushMessage(data)
        } else {
            this.viewModel.handlePushMessage(data)
        }
    }


    /*
     * indicate if a message received by map contains a remote message that should be
     * displayed by the SDK.
     */
    override fun isSelvarioMessage(data: Map<String, String>): Boolean {
        // Matches any entry whose value equals this marker, whatever its key.
        return data.containsValue("PSDKNotification")
    }


    /*
     * The sdk request geofence relevant permission to the user.
     */
    override fun requestGeofencePermission(activity: Activity) {
        this.viewModel.requestGeofencePermission(activity)
    }


    /*
     * Set the customer unique identifier upon sign in.
     */
    override fun setCustomerId(customerId: String) {
        this.viewModel.setCustomerId(customerId)
    }


    /*
     * Register the device for push notifications with its fcm (firebase cloud
     * messaging) token.
     */
    override fun setFCMToken(token: String) {
        this.viewModel.registerClient(token)
    }

    override fun showInAppNotification(
        customIdentifier: String,
        response: PushSDKResponse<String>
    ) {
        this.viewModel.showInAppNotification(customIdentifier, response)
    }

    /*
     * User request to subscribe to a tag.
     */
    override fun subscribeTag(tag: String, response: PushSDKResponse<String>) {
        this.viewModel.subscribeTag(tag, response)
    }


    /*
     * User request to unsubscribe from a tag.
     */

    override fun unsubscribeTag(tag: String, response: PushSDKResponse<String>) {
        this.viewModel.unsubscribeTag(tag, response)
    }


    /*
     * User request to update a single personalisation parameter.
     */
    @Deprecated("Use updatePersonalisationVariables instead")
    override fun updatePersonalisationVariable(key: String, value: String,
                                               response: PushSDKResponse<String>) {

        // Returns at once. The outcome arrives only through response.
        this.viewModel.viewModelScope.launch {
            this@PushSDK.viewModel.updatePersonalisationVariable(key, value, response)
        }
    }


    /*
     * User request to update all personalisation parameters.
     */
    override fun updatePersonalisationVariables(schema: Map<String, String>,
                                                response: PushSDKResponse<String>) {

        this.viewModel.viewModelScope.launch {
            this@PushSDK.viewModel.updatePersonalisationVariables(schema, response)
        }
    }
}

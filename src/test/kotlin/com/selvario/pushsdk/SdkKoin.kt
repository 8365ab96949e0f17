package com.selvario.pushsdk

import android.app.Application
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.selvario.pushsdk.business.GeofenceManager
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.di.businessModule
import com.selvario.pushsdk.di.dataModule
import com.selvario.pushsdk.di.demoModule
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/** The SDK's modules and WorkManager started as PushSDK.init starts them, against [baseUrl]. */
internal fun startSdkKoin(app: Application, baseUrl: String, enableGeofence: Boolean = false, geofenceLimit: Int = 20) {
    val config = PushConfig(
        apiKey = "key-1", apiSecret = "secret-1", appVersion = "9.9",
        downloadConnectionType = ConnectionType.ALL, enableDebug = false, trackLocation = false,
        enableGeofence = enableGeofence, activeGeofenceLimit = geofenceLimit, baseUrl = baseUrl,
    )
    resetWorkManager()
    startKoin {
        androidContext(app)
        workManagerFactory()
        modules(listOf(dataModule, businessModule, demoModule))
    }
    KoinJavaComponent.get<PushDataStore>(PushDataStore::class.java) { parametersOf(config) }
    KoinJavaComponent.get<PushNotificationBuilder>(PushNotificationBuilder::class.java) { parametersOf(PushTheme()) }
    KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java) { parametersOf("key-1", "secret-1", 30_000L, 30_000L, false) }
    KoinJavaComponent.get<Retrofit>(Retrofit::class.java) { parametersOf(baseUrl) }
    KoinJavaComponent.get<GeofenceManager>(GeofenceManager::class.java) { parametersOf(config.activeGeofenceLimit) }
}

/** WorkManager is a process-wide singleton: each test's Application gets its own. */
internal fun resetWorkManager() {
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
}

/** What WorkManager hands a worker: its input and its attempt number. */
internal fun workerParameters(input: Data, runAttemptCount: Int = 0): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
        executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
        ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() },
    )
}

/** The input of the work that the SDK enqueued for [workerClass] in this test's WorkManager, if any. */
internal fun enqueuedInput(app: Application, workerClass: Class<*>): Data? =
    Executors.newSingleThreadExecutor().submit<Data?> {
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        specs.getAllWorkSpecIds().mapNotNull { specs.getWorkSpec(it) }.firstOrNull { it.workerClassName == workerClass.name }?.input
    }.get()

/** Runs [work] off the main thread, as WorkManager runs workers, while the main looper turns. */
internal fun <T> offMain(work: () -> T): T {
    val future = Executors.newSingleThreadExecutor().submit<T> { work() }
    awaitMain { future.isDone }
    return future.get()
}

/** A test of the SDK: the stand-in server, the Application, and Koin stopped after each test. */
abstract class SdkTest {
    protected val server = StandInServer().start()
    protected val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() {
        stopKoin()
        server.close()
    }
}

/** A demo carousel push, shown as the SDK shows offline pushes; its images are the bundled ones. */
internal fun showDemoCarousel(id: String, title: String, images: Int) {
    val contents = (0 until images).joinToString(",") {
        """{"id":"c$it","name":"c$it","mediaType":"IMAGE","presentation":"CAROUSEL","defaultContent":${it == 0},
           "downloadUrl":"http://localhost/$it.png","sortOrder":$it,"options":{"buttons":[{"url":"https://example.org/$it"}]}}"""
    }
    val payload = """{"notification":{"id":"$id","title":"$title","message":"Swipe","type":"CAROUSEL","ttl":60,
        "contents":[$contents],"personalisation":[],"time":0},"inApp":null,"renderOptions":null,"geofence":null}"""
    runBlocking {
        KoinJavaComponent.get<PushRepository>(PushRepository::class.java)
            .handleOfflinePushMessage(mapOf("root" to payload, "PSDKDemoNotification" to "1"))
    }
}

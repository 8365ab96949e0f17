/*
 * Starts the app by loading the production app URLs into ApiConfig, registering the activity
 * callbacks from ActiveActivityProvider, and initialising WorkManager with the injected worker
 * factory.
 */
package com.fennovex.motogpapp

import androidx.work.Configuration
import androidx.work.WorkManager
import com.fennovex.motogpapp.common.ActiveActivityProvider
import com.fennovex.motogpapp.data.api.ApiConfig
import com.fennovex.motogpapp.data.api.EnvironmentUrls
import com.fennovex.motogpapp.di.workers.BackgroundWorkerFactory
import javax.inject.Inject

class AndroidApplication : BaseApplication() {

    @Inject
    lateinit var backgroundWorkerFactory: BackgroundWorkerFactory

    @Inject
    lateinit var activeActivityProvider: ActiveActivityProvider

    private fun configureApiUrls() {
        ApiConfig.loadEnvironment(baseUrls = EnvironmentUrls.PRODUCTION_URLS)
    }

    override fun onCreate() {
        // Runs before the lateinit fields are read below; if either is still unset at that point,
        // reading it throws.
        super.onCreate()
        configureApiUrls()
        registerActivityLifecycleCallbacks(activeActivityProvider.getCallbacks())
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(backgroundWorkerFactory).build())
    }
}

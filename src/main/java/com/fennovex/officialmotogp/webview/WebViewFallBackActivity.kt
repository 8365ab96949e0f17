package com.fennovex.officialmotogp.webview

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsProvider
import app.base.LocalizedActivity
import app.cache.CacheStore
import app.component.ActivityComponent
import app.di.GeneratedComponentManager
import app.injection.ActivityInjector
import app.injection.WebViewCloseHandler
import app.orientation.OrientationController
import app.provider.OrientationControllerProvider
import app.settings.SettingsProvider
import app.ui.ContentHost
import app.util.ParcelUtils
import app.util2.CtaStyleUtils
import app.webview2.WebViewFallbackDestination
import com.fennovex.officialmotogp.R
import consent.ConsentCallbackHolder

class WebViewFallBackActivity : LocalizedActivity(), GeneratedComponentManager<Any?> {
    val lazyBindings = ParcelUtils.createUnsafeLazy(
        OrientationControllerProvider(
            this,
            1
        )
    )

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CtaStyleUtils.wrapFactory(this, super.defaultViewModelProviderFactory)

    override fun onBackPressed() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onBackPressed()
        // Called after super so the animation applies to the exit it starts.
        overridePendingTransition(R.anim.idle, R.anim.slide_down)
    }

    @Volatile
    private var component: ActivityComponent? = null
    val lock = Any()
    var injected = false

    var viewModel: ConsentCallbackHolder? = null
    lateinit var settingsProvider: SettingsProvider
    lateinit var analyticsProvider: AnalyticsProvider

    init {
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                0
            )
        )
    }

    override fun generatedComponent(): Any? {
        return getComponent().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initialize calls super.onCreate, so it must run before the intent is read or content is
        // set.
        initialize(savedInstanceState)


        // The extra is keyed by the destination class name, so the sender must use the same key.
        val clickDestination =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) androidx.credentials.provider.a_2.q(
                intent,
                WebViewFallbackDestination::class.java.getName()
            ) as WebViewFallbackDestination? else intent.getParcelableExtra<WebViewFallbackDestination>(
                WebViewFallbackDestination::class.java.getName()
            )
        val url = clickDestination?.data

        if (url != null) {
            val content = WebViewCloseHandler(this, url)
            ContentHost.setContent(this, CacheStore(content, true, -1492680034))
        } else {
            // A missing destination or URL shows an error and closes with the same portrait
            // request and slide_down exit as back.
            Toast.makeText(
                this,
                R.string.secondary_error,
                Toast.LENGTH_SHORT
            ).show()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            finish()
            overridePendingTransition(R.anim.idle, R.anim.slide_down)
        }
    }

    override fun onDestroy() {
        // releaseResources also calls super.onDestroy, so removing this call would skip it;
        // viewModel is cleared only afterwards.
        releaseResources()
        viewModel?.value = null
    }

    fun getComponent(): ActivityComponent {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside it ensures only one ActivityComponent is created.
        if (component == null) {
            synchronized(lock) { if (component == null) component = ActivityComponent(this, 0) }
        }
        return component!!
    }

    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getComponent().callbackHolder()
        viewModel = holder
        // Extras are set only when the holder has no value yet, so an existing value is kept.
        if (holder.value == null) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    // Unregisters the orientation observers before the activity is destroyed.
    fun releaseResources() {
        val controller = lazyBindings.value as OrientationController
        val observer = controller.contentObserver
        val activity = controller.activity
        activity.contentResolver.unregisterContentObserver(observer)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        controller.orientationListener.disable()
        // super.onDestroy runs here, only after the observer is unregistered and the listener
        // disabled.
        super.onDestroy()
    }
}

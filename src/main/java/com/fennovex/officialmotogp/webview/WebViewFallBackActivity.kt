/*
 * Shows a fallback web screen for a URL taken from the launching Intent, or closes with an error
 * toast when there is none. An injector listener runs when the context becomes available, before
 * onCreate. initialize then runs the base onCreate and prepares the saved-state holder from the
 * lock-guarded component manager. Back, close and a missing URL each request portrait and play the
 * idle/slide_down transition. On destroy, the orientation controller is released before the base
 * onDestroy, and the holder is cleared last.
 */
package com.fennovex.officialmotogp.webview

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsProvider
import androidx.activity.compose.setContent
import app.base.LocalizedActivity
import app.news.PathResolver
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.injection.ActivityInjector
import app.orientation.OrientationController
import app.provider.OrientationControllerProvider
import app.theme.AppTheme
import app.webview2.WebViewFallbackDestination
import com.fennovex.officialmotogp.R
import fallback.FallbackScreenContent

class WebViewFallBackActivity : LocalizedActivity(), GeneratedComponentManager<Any> {
    /**
     * Built without locking on first access; releaseResources casts its value to
     * OrientationController.
     */
    val lazyBindings = lazy(LazyThreadSafetyMode.NONE,
        OrientationControllerProvider(
            this,
            1
        )
    )

    /**
     * Wraps the base factory with Hilt's activity factory so ViewModels can receive injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onBackPressed() {
        // Requested before super.onBackPressed so the finishing activity is left in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onBackPressed()
        overridePendingTransition(R.anim.idle, R.anim.slide_down)
    }

    @Volatile
    private var component: ActivityComponentManager? = null
    val lock = Any()
    @JvmField var injected = false

    var viewModel: SavedStateHandleHolder? = null
    lateinit var urlProvider: PathResolver
    lateinit var analyticsProvider: AnalyticsProvider

    init {
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                0
            )
        )
    }

    override fun generatedComponent(): Any {
        return getComponent().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)


        // API 33 and later use the typed getParcelableExtra overload, and older versions use the
        // untyped one; both look up the extra under the destination class name.
        val clickDestination =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                WebViewFallbackDestination::class.java.getName(),
                WebViewFallbackDestination::class.java
            ) else intent.getParcelableExtra<WebViewFallbackDestination>(
                WebViewFallbackDestination::class.java.getName()
            )
        val url = clickDestination?.data

        // With no URL there is nothing to show, so the user sees secondary_error and the activity
        // exits the same way as close().
        if (url != null) {
            val content = FallbackScreenContent(url, this)
            setContent { AppTheme.ThemedSwitch(false, false, null) { content() } }
        } else {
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
        // releaseResources also calls super.onDestroy, so the holder is cleared after the base
        // teardown.
        releaseResources()
        viewModel?.clear()
    }

    fun getComponent(): ActivityComponentManager {
        // The second null check inside the lock keeps two threads from each creating a manager.
        if (component == null) {
            synchronized(lock) { if (component == null) component = ActivityComponentManager(this) }
        }
        return component!!
    }

    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getComponent().getSavedStateHandleHolder()
        viewModel = holder
        // Extras are set only when the holder reports itself invalid.
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    // The close button's action (ReceiverInvoker case 0): portrait, finish, and the same slide_down
    // exit as back.
    fun close() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        finish()
        overridePendingTransition(R.anim.idle, R.anim.slide_down)
    }

    // Unregisters the orientation observers before the activity is destroyed.
    fun releaseResources() {
        val controller = lazyBindings.value as OrientationController
        val observer = controller.settingsObserver
        val activity = controller.activity
        activity.contentResolver.unregisterContentObserver(observer)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        controller.orientationListener.disable()
        super.onDestroy()
    }
}

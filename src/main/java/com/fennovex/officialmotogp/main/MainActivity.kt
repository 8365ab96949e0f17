/*
 * Runs the main screen: it sets up its dependency component by hand, starts the stories and
 * consent SDKs, sets the Compose content and routes deep links. activityComponent is built lazily
 * and shared by generatedComponent and initComponent. navHostComponent holds that component's
 * saved-state holder until onDestroy clears it. onCreate must call initComponent first, because
 * super.onCreate runs there and fires the listener registered in init before handlerBinding and
 * deepLinkHandler are read. Each intent passes through deepLinkHandler.handle and is dispatched by
 * its result type.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package com.fennovex.officialmotogp.main

import activity.ActivityTypeId
import activity.ComposeNav
import activity.WscNav
import analytics.AnalyticsProvider
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.base.LocalizedActivity
import app.blaze.moments.startStoriesSdk
import app.network2.UrlProvider
import app.injection.ActivityInjector
import app.main.MainActivityContent
import app.modal.feature.ToolbarFactory
import app.news.PathResolver
import com.google.accompanist.navigation.material.BottomSheetNavigator
import consent.startConsentSdk
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import deeplink.DeepLinkResolver
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : LocalizedActivity(), GeneratedComponentManager<Any> {
    companion object {
        const val INDEX = 0
    }

    @JvmField var injected = false
    var navHostComponent: SavedStateHandleHolder? = null
    val componentLock = Any()

    @Volatile
    var activityComponent: ActivityComponentManager? = null

    @JvmField var analyticsProvider: AnalyticsProvider? = null
    lateinit var deepLinkHandler: DeepLinkResolver
    @JvmField var handlerBinding: PathResolver? = null
    /**
     * Delegates to componentHolder, so whichever caller comes first creates the component manager.
     */
    override fun generatedComponent(): Any =
        componentHolder().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    // Set by MainActivityContent on its first composition.
    var bottomSheetNavigator: BottomSheetNavigator? = null
    var mainNavController: NavHostController? = null
    var modalNavController: NavHostController? = null

    init {
        // Registered in init so it is already attached when ComponentActivity dispatches context
        // availability during super.onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    val toolbarFactory: ToolbarFactory = ToolbarFactory()

    override fun onCreate(bundle: Bundle?) {
        // Transparent status bar; the navigation bar keeps the default light and dark scrims.
        enableEdgeToEdge(SystemBarStyle.auto(0, 0))
        initComponent(bundle)
        // handlerBinding must be non-null and a UrlProvider by now, or this cast throws; the
        // consent launch below has the same precondition.
        startStoriesSdk(application, handlerBinding as UrlProvider)
        // The consent SDK starts once the screen is resumed, and again on each return to it.
        lifecycleScope.launch { startConsentSdk(this@MainActivity, handlerBinding as UrlProvider) }
        setContent { MainActivityContent(this, 0)() }
        when (val deepLink = deepLinkHandler.handle(getIntent())) {
            is WscNav -> deepLink.resolve.invoke()
            is ActivityTypeId -> {
                // An ActivityTypeId result causes no navigation in this method.
                if (deepLink !is ActivityTypeId) throw NoWhenBranchMatchedException()
            }

            is ComposeNav -> {
                try {
                    // If modalNavController is still null, the !! throws and the empty catch drops
                    // the link; unlike onNewIntent, mainNavController is not tried here.
                    modalNavController!!.handleDeepLink(deepLink.intent)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navHostComponent?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        when (val deepLink = deepLinkHandler.handle(intent)) {
            is WscNav -> {
                deepLink.resolve.invoke()
            }

            is ActivityTypeId -> {
                if (deepLink !is ActivityTypeId) throw NoWhenBranchMatchedException()
            }

            is ComposeNav -> {
                var success = false
                try {
                    // success stays false when the controller is null, when it throws, or when it
                    // reports the link as unhandled, and each of these cases leads to the
                    // fallback.
                    success = modalNavController!!.handleDeepLink(deepLink.intent)
                } catch (_: Exception) {
                }
                // Fall back to the main navigation graph when the modal one cannot handle the link
                if (!success) {
                    try {
                        mainNavController!!.handleDeepLink(deepLink.intent)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    // Lazily creates the component manager using double-checked locking
    fun componentHolder(): ActivityComponentManager {
        // The unlocked check skips synchronization once the manager exists; @Volatile makes its
        // write visible to other threads.
        if (activityComponent == null) {
            synchronized(componentLock) {
                // Checked again under the lock so that two threads passing the first check create
                // only one manager.
                if (activityComponent == null) {
                    activityComponent = ActivityComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    fun initComponent(bundle: Bundle?) {
        // This is the only super.onCreate call, so onCreate must go through this method exactly
        // once.
        super.onCreate(bundle)
        navHostComponent = componentHolder().getSavedStateHandleHolder()
        if (navHostComponent!!.isInvalid()) navHostComponent!!.setExtras(defaultViewModelCreationExtras)
    }
}

/*
 * Builds the main activity's Compose tree in three nested passes chosen by counter. Pass 0 fixes
 * the screen orientation, creates the navigation controllers and stores them on the activity,
 * starts global navigation observation and the bottom sheet host, then composes pass 1 inside the
 * app theme. Pass 1 exposes those controllers and services built from the activity as composition
 * locals around pass 2. Pass 2 hosts the bottom sheet screens. Later passes force-unwrap the
 * fields that pass 0 sets, so the order cannot change, and analyticsProvider and handlerBinding
 * must already be non-null on the activity.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package app.main

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.analytics3.EventDispatcher
import app.analytics3.LocalsHolder
import app.support.bottomSheetHost
import app.support.observeGlobalNav
import app.compose2.isTabletScreen
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.theme.AppTheme
import app.webview2.WebViewLauncher
import bottomsheet.BottomSheetScreens
import com.fennovex.officialmotogp.main.MainActivity
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import locals.LocalActivity
import locals.LocalActivityLauncher
import locals.LocalModalNavController
import locals.LocalModalNavigator
import locals.LocalNavController
import locals.LocalRouteNavigator
import locals.LocalToolbarFactory
import locals.LocalUrlProvider
import locals.LocalWebViewLauncher

/**
 * counter selects the pass, and the nested instances created below use 1 and 2.
 */
class MainActivityContent(
    private val activity: MainActivity,
    private val counter: Int,
) {
    @Composable
    operator fun invoke() {
        when (counter) {
            0 -> {
                // Pick an orientation when none has been requested yet
                if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    // Tablets follow the sensor and other screens stay in portrait. This runs only
                    // when the orientation is unspecified, so an orientation the activity already
                    // requested is kept.
                    activity.requestedOrientation = if (isTabletScreen()) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                // Each controller is created only when the activity field is still null, so a
                // controller already held by the activity is reused.
                if (activity.mainNavController == null) {
                    activity.mainNavController = rememberNavController()
                }
                if (activity.bottomSheetNavigator == null) {
                    activity.bottomSheetNavigator = rememberBottomSheetNavigator()
                }

                // Modal nav controller driven by the bottom sheet navigator
                if (activity.modalNavController == null) {
                    // The modal controller is built on the bottom sheet navigator, so that
                    // navigator has to be set first.
                    activity.modalNavController = rememberNavController(
                        activity.bottomSheetNavigator!!,
                    )
                }

                // Global navigation is observed on the modal controller, not the main one.
                observeGlobalNav(activity.modalNavController!!)

                bottomSheetHost(activity.bottomSheetNavigator!!, activity.modalNavController!!)

                // Pass 1 is composed inside the theme, so all of its locals and content render
                // themed.
                AppTheme.ThemedSwitch(
                    content = { MainActivityContent(activity, 1)() },
                )
            }

            1 -> {
                // RouteNavigator wraps the main controller, while ModalNavigator gets both
                // controllers. EventDispatcher and WebViewLauncher share the activity's
                // analyticsProvider, and handlerBinding serves both as the URL provider and as a
                // WebViewLauncher dependency. A null in any of these activity fields throws here.
                CompositionLocalProvider(
                    LocalNavController provides activity.mainNavController!!,
                    LocalModalNavController provides activity.modalNavController!!,
                    LocalRouteNavigator provides RouteNavigator(activity.mainNavController!!),
                    LocalModalNavigator provides ModalNavigator(
                        activity.modalNavController!!,
                        activity.mainNavController!!,
                    ),
                    LocalsHolder.localDefaults provides EventDispatcher(activity.analyticsProvider!!),
                    LocalToolbarFactory provides activity.toolbarFactory,
                    LocalUrlProvider provides activity.handlerBinding!!,
                    LocalWebViewLauncher provides WebViewLauncher(
                        LocalContext.current,
                        activity.analyticsProvider!!,
                        activity.handlerBinding!!,
                    ),
                    LocalActivity provides activity,
                    LocalActivityLauncher provides ActivityLauncher(activity),
                ) {
                    MainActivityContent(activity, 2)()
                }
            }

            else -> {
                // This branch handles counter 2 and any other value besides 0 and 1.
                BottomSheetScreens.bottomSheetHost(activity.bottomSheetNavigator!!)
            }
        }
    }
}

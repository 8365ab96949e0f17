package app.main

import analytics.AnalyzerHost
import analytics.LocalAnalyzerHost
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import bottomsheet.rememberBottomSheetNavigator
import com.fennovex.officialmotogp.main.MainActivity
import device.isTabletScreen
import links.LinkHandler
import links.LocalLinkHandler
import locals.LocalActivityState
import locals.LocalDeviceProfiler
import locals.LocalMainActivity
import locals.LocalModalNavController
import locals.LocalModalNavigator
import locals.LocalUrlProvider
import app.analytics3.LocalsHolder
import locals.PerfCollector
import navigation.BottomSheetEffects
import navigation.NavigationEffects
import navigators.ArchInjector
import navigators.DeviceProfiler
import navigators.ModalNavigator
import sheets.BottomSheetHost
import theme.SharedUtils

/**
 * Composition runs in nested stages chosen by counter. Stage 0 sets up navigation and the theme,
 * stage 1 provides the composition locals, and any other value hosts the bottom sheet.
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
                    activity.requestedOrientation = if (isTabletScreen()) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                // Controllers live on the activity and are only created when absent, so later
                // compositions reuse the same instances.
                if (activity.mainNavController == null) {
                    activity.mainNavController = rememberNavController()
                }
                if (activity.bottomSheetNavigator == null) {
                    activity.bottomSheetNavigator = rememberBottomSheetNavigator()
                }

                // Modal nav controller driven by the bottom sheet navigator
                if (activity.modalNavController == null) {
                    // Order matters here: the !! relies on the bottom sheet navigator having been
                    // assigned just above.
                    activity.modalNavController = rememberNavController(
                        activity.bottomSheetNavigator!!,
                    )
                }

                NavigationEffects(activity.modalNavController!!)

                BottomSheetEffects(activity.bottomSheetNavigator!!, activity.modalNavController!!)

                // Stage 1 is composed inside the theme, so every local and the bottom sheet host
                // inherit it.
                SharedUtils.ThemedSwitch(
                    content = { MainActivityContent(activity, 1)() },
                )
            }

            1 -> {
                // Stage 1 is only reached from inside stage 0, so these !! reads depend on the
                // controllers stage 0 assigned.
                CompositionLocalProvider(
                    LocalsHolder provides activity.mainNavController!!,
                    LocalModalNavController provides activity.modalNavController!!,
                    PerfCollector provides ArchInjector(activity.mainNavController!!),
                    LocalModalNavigator provides ModalNavigator(
                        activity.modalNavController!!,
                        activity.mainNavController!!,
                    ),
                    LocalAnalyzerHost provides AnalyzerHost(activity.analyticsProvider),
                    LocalActivityState provides activity.activityState,
                    LocalUrlProvider provides activity.urlProvider,
                    LocalLinkHandler provides LinkHandler(
                        LocalContext.current,
                        activity.analyticsProvider,
                        activity.urlProvider,
                    ),
                    LocalMainActivity provides activity,
                    LocalDeviceProfiler provides DeviceProfiler(activity),
                ) {
                    MainActivityContent(activity, 2)()
                }
            }

            else -> {
                // Reached with counter 2, so this sits inside both the theme and all the locals
                // provided above.
                BottomSheetHost(activity.bottomSheetNavigator!!)
            }
        }
    }
}

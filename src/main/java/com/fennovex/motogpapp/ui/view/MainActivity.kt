/*
 * Sets up the main phone activity. On creation it lets content draw edge to edge, schedules the
 * recommendation work and shows the injected SDK's banner when the SDK asks for it. It then hands
 * the window to Compose navigation, starting at the Main route.
 */
package com.fennovex.motogpapp.ui.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import com.fennovex.motogpapp.ui.view.material.AppTheme
import com.fennovex.motogpapp.ui.view.screen.Screen
import com.fennovex.motogpapp.ui.view.screen.showScreen
import com.fennovex.motogpapp.worker.RecommendationWorker
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : BaseActivity() {

    /**
     * Hilt fills this field as part of super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false stops the window from fitting the system bars, so the Compose content
        // draws behind them and has to handle the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        RecommendationWorker.schedule(baseContext)

        // One Trust banner
        if (otPublishersHeadlessSDK.shouldShowBanner()) {
            otPublishersHeadlessSDK.showBannerUI(this)
        }

        // Screen.Main() yields the bare route "Main", because Main declares no arguments.
        // finishActivity lets the composed screens close this activity.
        setContent {
            AppTheme {
                showScreen(
                    navController = rememberNavController(),
                    startScreen = Screen.Main(),
                    finishActivity = { finish() }
                )
            }
        }
    }
}

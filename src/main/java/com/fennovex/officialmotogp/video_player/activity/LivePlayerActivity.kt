/*
 * Hosts the live video player. An ActivityInjector registered at construction fills the @Inject
 * fields. onCreate then inflates activity_player and hands its ComposeView the content that
 * livePlayerContent builds, passing this activity in. The two nav controllers are lateinit, so
 * reading them before the content sets them throws.
 */
package com.fennovex.officialmotogp.video_player.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.fennovex.officialmotogp.R
import app.base.LocalizedActivity
import app.injection.ActivityInjector
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import videoplayer.navigation.livePlayerContent
import analytics.AnalyticsProvider
import app.modal.feature.ModalNavigator

@AndroidEntryPoint
class LivePlayerActivity : LocalizedActivity(), GeneratedComponentManager<Any> {
    // Hilt's generated part (no Hilt processor here): ActivityInjector case 3 fills analyticsProvider.
    @JvmField var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registering in init means this listener runs when the activity's context becomes
        // available, during super.onCreate, so injected fields are ready before setContentView.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, which uses super's factory as its
     * fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Set by the player content on its first composition.
    lateinit var mainNavController: NavHostController
    lateinit var modalNavController: NavHostController

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    @Inject
    lateinit var modalNavigator: ModalNavigator

    @Inject
    lateinit var secondaryModalNavigator: ModalNavigator

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_player)
        val composeView = findViewById<ComposeView>(R.id.composeView)

        composeView.setContent {
            // livePlayerContent returns a function, and the trailing call runs it inside this
            // composition.
            livePlayerContent(activity = this)()

        }
    }
}

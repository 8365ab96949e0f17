/*
 * Hosts the on-demand video player. Its wiring matches the live player, except that the
 * ActivityInjector uses case 4. Injection is set up at construction, and onCreate sets
 * activity_player as the layout. The ComposeView is then filled with what onDemandPlayerContent
 * builds for this activity.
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
import videoplayer.navigation.onDemandPlayerContent
import analytics.AnalyticsProvider
import app.modal.feature.ModalNavigator

@AndroidEntryPoint
class OnDemandPlayerActivity : LocalizedActivity(), GeneratedComponentManager<Any> {
    // Hilt's generated part (no Hilt processor here): ActivityInjector case 4 fills analyticsProvider.
    @JvmField var injected = false
    /**
     * Created lazily, on the first generatedComponent call, and reused after that.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // This listener fires during super.onCreate, so the @Inject fields below are set before
        // onCreate continues past that call.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory handles its own view models and falls back to super's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Set by the player content on its first composition.
    lateinit var mainNavController: NavHostController
    lateinit var modalNavController: NavHostController

    @Inject
    lateinit var modalNavigator: ModalNavigator

    @Inject
    lateinit var secondaryModalNavigator: ModalNavigator

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // The layout set just above must contain the composeView id; without it, setContent fails
        // at runtime.
        val composeView = findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            // The returned function is invoked at once, inside setContent's composition.
            onDemandPlayerContent(activity = this)()
        }
    }
}

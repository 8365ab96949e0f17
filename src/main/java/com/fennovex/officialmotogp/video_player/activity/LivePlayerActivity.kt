package com.fennovex.officialmotogp.video_player.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.fennovex.officialmotogp.R
import app.base.LocalizedActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import videoplayer.navigation.LivePlayerContent
import analytics.AnalyticsProvider
import navigation.ModalNavigator

@AndroidEntryPoint
class LivePlayerActivity : LocalizedActivity() {

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    @Inject
    lateinit var modalNavigator: ModalNavigator

    @Inject
    lateinit var secondaryModalNavigator: ModalNavigator

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the @Inject fields during super.onCreate, so they can only be used after
        // this call.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_player)
        // The layout must contain a ComposeView with this id, or the lookup yields null and
        // setContent throws.
        val composeView = findViewById<ComposeView>(R.id.composeView)

        composeView.setContent {
            LivePlayerContent(activity = this)

        }
    }
}

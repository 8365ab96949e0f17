package com.fennovex.officialmotogp.video_player.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.fennovex.officialmotogp.R
import app.base.LocalizedActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import videoplayer.navigation.OnDemandPlayerContent
import analytics.AnalyticsProvider
import navigation.ModalNavigator

@AndroidEntryPoint
class OnDemandPlayerActivity : LocalizedActivity() {

    @Inject
    lateinit var modalNavigator: ModalNavigator

    @Inject
    lateinit var secondaryModalNavigator: ModalNavigator

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are filled in by super.onCreate, so nothing may read them before
        // this line.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // findViewById only searches the inflated layout, so setContentView must run first.
        val composeView = findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            OnDemandPlayerContent(activity = this)
        }
    }
}

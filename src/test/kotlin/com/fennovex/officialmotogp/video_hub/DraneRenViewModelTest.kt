/*
 * Drives DraneRenViewModel, built through the app graph against a local server and started with a
 * "tab" extra of "videopass". Each test first waits with idleMainUntil until screenState.header is
 * set, because the header is only there once the view model's start-up work is done. After that it
 * makes handleAction calls and reads screenState. The first test checks that tabs are chosen by
 * name and that a navigation event turns on the graph's at-circuit mode. The second checks that
 * the signed-out header stays after a tab change.
 */
package com.fennovex.officialmotogp.video_hub

import android.content.Intent
import app.di2.AppComponent
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_hub.navigation.DraneRenTab
import com.fennovex.officialmotogp.video_hub.screens.DraneRenEvent
import com.fennovex.officialmotogp.video_hub.screens.DraneRenHeader
import com.fennovex.officialmotogp.video_hub.screens.DraneRenViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class DraneRenViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // The property is JVM-wide, so clearing it keeps a later test from reaching this server
        // after it is closed.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun opensOnTheTabOfItsArgumentAndSwitchesTabsAndAtCircuitMode() = runBlocking {
        val viewModel = viewModelThroughGraph(DraneRenViewModel::class.java, server, Intent().putExtra("tab", "videopass"))
        // The video pass tab opens on index 0; the signed-out user gets the signed-out header.
        idleMainUntil { viewModel.screenState.header != null }
        assertEquals(0, viewModel.screenState.selectedTab)
        assertFalse(viewModel.screenState.isLoading)
        assertFalse(viewModel.screenState.isVideoPass)
        assertEquals(DraneRenHeader(false), viewModel.screenState.header)
        // This order fixes the indexes: VIDEO_PASS is 0 and VIDEOS is 1, which the TabChangeEvent
        // asserts below rely on.
        assertEquals(listOf(DraneRenTab.VIDEO_PASS, DraneRenTab.VIDEOS), viewModel.getTabs())

        viewModel.handleAction(DraneRenEvent.TabChangeEvent("videos"))
        assertEquals(1, viewModel.screenState.selectedTab)
        // "news" names no tab in getTabs(), and the selection stays at 1 rather than moving or
        // resetting.
        viewModel.handleAction(DraneRenEvent.TabChangeEvent("news"))
        assertEquals(1, viewModel.screenState.selectedTab)

        viewModel.handleAction(DraneRenEvent.NavigationEvent(true))
        // The flag is checked through the component rather than through screenState, so this
        // asserts the event's effect on the use case the graph holds.
        val component = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent
        assertTrue((component.atCircuitModeToggle.get() as AtCircuitModeUseCase).isAtCircuitMode())
    }

    @Test
    fun aSignedOutUserKeepsTheSignedOutHeaderOnTheVideosTab() = runBlocking {
        val viewModel = viewModelThroughGraph(DraneRenViewModel::class.java, server, Intent().putExtra("tab", "videopass"))
        idleMainUntil { viewModel.screenState.header != null }
        viewModel.handleAction(DraneRenEvent.TabChangeEvent("videos"))
        assertEquals(DraneRenHeader(false), viewModel.screenState.header)
    }
}

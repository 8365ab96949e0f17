/*
 * Gets the racing view model from the app component's graph. It checks that the view model starts
 * loaded with two tabs in a fixed order. It then checks that selecting a session is kept in state,
 * and that the racing-error action turns on the at-circuit mode the component hands out.
 */
package com.fennovex.officialmotogp.racing

import app.di2.appComponent
import app.di2.graphViewModels
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.racing.screens.RacingAction
import com.fennovex.officialmotogp.racing.screens.RacingTab
import com.fennovex.officialmotogp.racing.screens.RacingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RacingViewModelTest {
    @Test
    fun hostsTheRacingTabsAndTheAtCircuitSwitch() = runBlocking {
        val component = appComponent()
        val viewModel = graphViewModels(component)[RacingViewModel::class.java]
        assertFalse(viewModel.screenState.isLoading)
        assertEquals(listOf(RacingTab.UPCOMING, RacingTab.FINISHED), viewModel.getTabs())
        // FINISHED is second in the tab list, so its index is 1.
        assertEquals(1, viewModel.getTabIndex(RacingTab.FINISHED))

        viewModel.handleAction(RacingAction.SelectSession(1))
        assertEquals(1, viewModel.screenState.selectedSession)
        viewModel.handleAction(RacingAction.ShowRacingError(true))
        // The mode is read back through the component's toggle rather than the view model, so the
        // action's effect shows outside the view model.
        assertTrue((component.atCircuitModeToggle.get() as AtCircuitModeUseCase).isAtCircuitMode())
    }
}

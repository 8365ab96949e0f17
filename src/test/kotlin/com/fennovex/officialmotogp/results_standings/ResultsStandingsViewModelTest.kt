/*
 * Builds the results-and-standings view model directly from a saved-state handle and an at-circuit
 * use case backed by the app's data store. The handle's "tab" entry picks the starting tab. The
 * test then checks that tab selection and the at-circuit action both take effect.
 */
package com.fennovex.officialmotogp.results_standings

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.results_standings.screens.ResultsAction
import com.fennovex.officialmotogp.results_standings.screens.ResultsStandingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResultsStandingsViewModelTest {
    @Test
    fun opensOnTheRouteTabAndKeepsTheAtCircuitSwitch() = runBlocking {
        val atCircuitMode = AtCircuitModeUseCase(CommonDataStore(RuntimeEnvironment.getApplication()))
        // A "tab" entry of "standings" opens on index 1.
        val viewModel = ResultsStandingsViewModel(SavedStateHandle(mapOf("tab" to "standings")), atCircuitMode)
        assertEquals(1, viewModel.screenState.selectedTab)
        assertFalse(viewModel.screenState.isLoading)
        // A handle with no "tab" entry starts on index 0.
        assertEquals(0, ResultsStandingsViewModel(SavedStateHandle(), atCircuitMode).screenState.selectedTab)

        viewModel.handleAction(ResultsAction.TabSelected(0))
        viewModel.handleAction(ResultsAction.SetAtCircuitMode(true))

        assertEquals(0, viewModel.screenState.selectedTab)
        // The same use case instance was given to the view model, so reading it back shows that
        // SetAtCircuitMode wrote through it.
        assertTrue(atCircuitMode.isAtCircuitMode())
    }
}

package com.fennovex.officialmotogp.results_standings.screens

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.results_standings.navigation.ResultsNavigation.ResultsTabType

/** Reads the selected results tab stored under the "tab" key of the saved state. */
internal class SavedTabReader(
    private val savedStateHandle: SavedStateHandle
) : () -> ResultsTabType {

    /**
     * Being a () -> ResultsTabType lets it be passed straight to lazy; every call reads the handle
     * afresh.
     */
    override fun invoke(): ResultsTabType {
        return ResultsTabType.fromValue(savedStateHandle.savedStateValue<String>("tab"))
    }
}

package app.results2

import androidx.lifecycle.SavedStateHandle

class StandingsViewModel(
    val savedStateHandle: SavedStateHandle
) {
    /**
     * Each value is read once, on first access. Later writes to the handle are not seen.
     */
    val filterState by lazy { savedStateHandle.get<String>("filterState") }
    val rowItems by lazy { savedStateHandle.get<String>("rowItems") }
    val headerItems by lazy { savedStateHandle.get<String>("headerItems") }
    /**
     * An absent key counts as unfiltered.
     */
    val isFiltered by lazy { savedStateHandle.get<Boolean>("isFiltered") ?: false }
}

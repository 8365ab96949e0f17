package app.results2

import androidx.lifecycle.SavedStateHandle

class StandingsViewModel(
    @JvmField val savedStateHandle: SavedStateHandle
) {
    /**
     * Each value is read once, on first access. Later writes to the handle are not seen.
     */
    @JvmField val filterState = lazy(SessionLabelSupplier(this, 0))
    @JvmField val rowItems = lazy(SessionLabelSupplier(this, 1))
    @JvmField val headerItems = lazy(SessionLabelSupplier(this, 2))
    /**
     * The three route arguments together, as the results loader's extras.
     */
    @JvmField val isFiltered = lazy(SessionLabelSupplier(this, 3))
}

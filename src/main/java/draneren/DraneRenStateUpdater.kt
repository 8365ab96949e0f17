package draneren

// Forwards the at-circuit mode toggle to the view model as an action
internal fun DraneRenViewModel.onIntercepted(atCircuitMode: Boolean) {
    setAction(SetAtCircuitMode(atCircuitMode))
}

// Replaces the tab list and selects the second tab
internal fun DraneRenViewModel.deriveNoSpoilersMode() {
    setScreenState {
        currentScreenState.copy(
            isLoading = false,
            currentIndex = 1,
            currentTabList = listOf(LeadingTab, VideoPassTab(true), TrailingTab)
        )
    }
}

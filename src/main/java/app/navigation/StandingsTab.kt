package app.navigation

/** The tab that the results and standings screen opens on, as its route's "tab" argument names it ([value]). */
enum class StandingsTab(val value: String) {
    RESULTS("results"),
    STANDINGS("standings"),
}

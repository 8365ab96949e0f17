package com.fennovex.officialmotogp.results_standings.navigation

object ResultsNavigation {
    /** The tab the results and standings screen opens on, as its route's "tab" argument names it. */
    enum class ResultsTabType(val value: String) {
        RESULTS("results"),
        STANDINGS("standings");

        companion object {
            /** Only "standings" opens the standings; any other or missing value the results. */
            fun fromValue(value: String?): ResultsTabType = entries.firstOrNull { it.value == value } ?: RESULTS
        }
    }
}

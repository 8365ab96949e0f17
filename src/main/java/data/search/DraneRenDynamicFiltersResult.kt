/*
 * Pairs an untyped list of events with an untyped list of categories.
 */
package data.search

data class DraneRenDynamicFiltersResult(
    val events: List<Any?>,
    val categories: List<Any?>
)

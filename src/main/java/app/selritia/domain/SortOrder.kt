package app.selritia.domain

/**
 * The order in which the live blog's server lists entries: the requests' "direction" parameter.
 */
enum class SortOrder(val direction: String) {
    ASCENDING("asc"),
    DESCENDING("desc"),
}

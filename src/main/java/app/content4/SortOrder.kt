package app.content4

/** The order of a content page by publication date; [value] is the content server's sort parameter (its form a guess). */
enum class SortOrder(val value: String) {
    ASCENDING("publishFrom:asc"),
    DESCENDING("publishFrom:desc"),
}

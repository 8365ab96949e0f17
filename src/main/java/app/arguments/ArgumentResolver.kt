package app.arguments

/**
 * A screen or sheet as analytics records it: each route gives its path through
 * [app.tabs.ScreenTrackable] and, for a sheet, its category through
 * [app.categories.TabCategorized].
 */
abstract class ArgumentResolver

package app.state

/**
 * What a live item slot holds: a live video (LiveItem) or nothing (EmptyState).
 */
abstract class ItemState

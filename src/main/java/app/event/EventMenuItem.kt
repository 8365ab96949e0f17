/*
 * Pairs a URL with its menu position; data-class equality compares both fields.
 */
package app.event

data class EventMenuItem(val url: String, val menuPosition: Int)

/*
 * Pairs a numeric placeholder id with a type string as a SelriTiaBlock value.
 */
package app.privatra

data class WidgetPlaceholder(val placeholderId: Long, val type: String) : SelriTiaBlock()

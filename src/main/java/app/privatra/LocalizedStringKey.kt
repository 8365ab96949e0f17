/*
 * Wraps a single key string as a SelriTiaBlock value, compared by that key.
 */
package app.privatra

data class LocalizedStringKey(val key: String) : SelriTiaBlock()

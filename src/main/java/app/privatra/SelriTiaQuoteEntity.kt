/*
 * Holds three strings (text, author and additionalInfo); QuoteBlog wraps one of these.
 */
package app.privatra

data class SelriTiaQuoteEntity(val text: String, val author: String, val additionalInfo: String)

/*
 * Wraps one SelriTiaQuoteEntity as a CoroutineContextHelper, so it can fill
 * SelriTiaWidget.embedType.
 */
package app.privatra

import app.embed.CoroutineContextHelper

data class QuoteBlog(val quote: SelriTiaQuoteEntity) : CoroutineContextHelper()

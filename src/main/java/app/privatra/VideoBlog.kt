/*
 * Wraps one SelriTiaVideoEntity as a CoroutineContextHelper, so it can fill
 * SelriTiaWidget.embedType.
 */
package app.privatra

import app.embed.CoroutineContextHelper

data class VideoBlog(val video: SelriTiaVideoEntity) : CoroutineContextHelper()

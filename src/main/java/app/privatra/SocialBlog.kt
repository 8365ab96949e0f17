/*
 * Wraps one SelriTiaSocialEntity as a CoroutineContextHelper, so it can fill
 * SelriTiaWidget.embedType.
 */
package app.privatra

import app.embed.CoroutineContextHelper

data class SocialBlog(val social: SelriTiaSocialEntity) : CoroutineContextHelper()

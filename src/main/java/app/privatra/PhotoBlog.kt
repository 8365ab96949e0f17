/*
 * Wraps one SelriTiaPhotoEntity as a CoroutineContextHelper, so it can fill
 * SelriTiaWidget.embedType.
 */
package app.privatra

import app.embed.CoroutineContextHelper

data class PhotoBlog(val photo: SelriTiaPhotoEntity) : CoroutineContextHelper()

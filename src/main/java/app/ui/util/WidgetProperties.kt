package app.ui.util

import app.content4.ContentType

/**
 * The id of the [contentType] content that the CMS widget property [key] names, or null when the
 * property is missing or names none. The CMS writes a content reference as "TYPE:id" (several are
 * joined by commas; the first of [contentType] counts); a plain number is the id itself.
 */
fun Map<String, String>.parseLongForKey(key: String, contentType: ContentType): Long? {
    val value = this[key] ?: return null
    return value.toLongOrNull() ?: value.split(",").firstNotNullOfOrNull { reference ->
        reference.substringAfter(":", "").toLongOrNull()
            ?.takeIf { reference.substringBefore(":").equals(contentType.value, ignoreCase = true) }
    }
}

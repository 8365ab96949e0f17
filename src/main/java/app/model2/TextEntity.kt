/*
 * Plain-text Content, which toString prints as Text(text=...).
 */
package app.model2

data class TextEntity(val text: String): Content {
    override fun toString() = "Text(text=$text)"
}

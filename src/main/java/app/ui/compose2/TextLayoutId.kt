/*
 * Layout reference identified by its text: key() returns the text, and data-class equality
 * compares it.
 */
package app.ui.compose2

import constraintlayout.LayoutReference

data class TextLayoutId(val text: String) : LayoutReference() {
    override fun toString(): String = "Text(text=$text)"

    override fun key(): String = text
}

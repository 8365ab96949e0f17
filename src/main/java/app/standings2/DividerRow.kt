/*
 * A standings list entry carrying only the text shown as a section header.
 */
package app.standings2

data class DividerRow(val text: String) : EventKind2()

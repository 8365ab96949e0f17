/*
 * Exposes a year string as a filter option, with the raw string as id and its converted text as
 * label.
 */
package app.hub

import app.collections.toTextValue
import app.placeholder.TextValue

internal data class Year(
    private val value: String
) : FilterOption() {
    private val label = value
    private val parsedYear: TextValue = value.toTextValue()
    override fun getLabel() = parsedYear
    override fun getId() = label
}

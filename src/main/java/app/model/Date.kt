/*
 * Date value whose only content is an already formatted string.
 */
package app.model

import app.datetime.DateTimeValue

data class Date(val formattedDate: String) : DateTimeValue()

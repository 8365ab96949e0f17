package app.text

import app.placeholder.TextValue

/** A string resource's id as a text to show. */
fun Int.toTextValue(): TextValue = TextValue(resId = this)

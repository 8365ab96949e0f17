package app.resources

import app.placeholder.TextValue

/** The text of a string resource, resolved when it shows. */
fun textResource(id: Int): TextValue = TextValue(resId = id)

package titles

import app.placeholder.TextValue

/** A rail's title as its header shows it. */
fun toHeaderTitle(title: String): TextValue = TextValue(title)

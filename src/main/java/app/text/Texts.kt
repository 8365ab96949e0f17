package app.text

import app.placeholder.TextValue

/** [text] as a text of the screens. */
fun plainText(text: String): TextValue = TextValue(text)

/** This string as a text of the screens (a toolbar's title). */
fun String.asTextValue(): TextValue = TextValue(this)

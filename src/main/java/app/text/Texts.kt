package app.text

import androidx.annotation.StringRes
import app.placeholder.TextValue

/** [text] as a text of the screens. */
fun plainText(text: String): TextValue = TextValue(text)

/** The string resource [resId] as a text of the screens. */
fun textResource(@StringRes resId: Int): TextValue = TextValue(resId = resId)

/** This string as a text of the screens (a toolbar's title). */
fun String.asTextValue(): TextValue = TextValue(this)

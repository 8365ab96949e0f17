package action

import app.placeholder.TextValue

/** A call to action's label, as its button shows it. */
fun ctaAction(text: String): TextValue = TextValue(text)

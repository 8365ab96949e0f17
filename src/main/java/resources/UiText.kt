package resources

import app.placeholder.TextValue

/** A text of the screens, literal or from a string resource (the pass walls' name for [TextValue]). */
typealias UiText = TextValue

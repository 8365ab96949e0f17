package app.theme

import app.theme2.FontFamilies

/** The app's two font families (app/theme2/FontFamilies): the display font and the text font. */
object AppFonts {
    val primary = FontFamilies.DisplayFont
    val secondary = FontFamilies.TextFont
}

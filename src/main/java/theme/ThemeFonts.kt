package theme

import app.theme2.FontFamilies

/** The app's display and text fonts (app/theme2/FontFamilies), under the names the live timing's welcome reads. */
val DisplayFont = FontFamilies.DisplayFont
val TextFont = FontFamilies.TextFont

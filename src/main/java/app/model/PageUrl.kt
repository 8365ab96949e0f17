package app.model

/** The address of a page of the site that the app shows in its own screen (riders, teams, legends). */
data class PageUrl(val url: String)

package app.model

/**
 * An address to open in the browser or a web view.
 */
data class WebUrl(val url: String)

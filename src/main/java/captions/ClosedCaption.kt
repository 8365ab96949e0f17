package captions

/** A captions file of a video in one language. */
data class ClosedCaption(val language: String, val url: String)

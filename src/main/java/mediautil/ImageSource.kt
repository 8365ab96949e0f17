package mediautil

/** An image to show: its address. */
@JvmInline
value class ImageSource(val url: String)

fun imageSourceOf(url: String) = ImageSource(url)

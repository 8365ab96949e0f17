package app.compose2

/** Which of the laid-out sizes the image URL asks the server for (see loadSizedImage in ComposeUtilsKt.kt). */
enum class ImageSizeMode { WithWidth, WithHeight, WithWidthAndHeight }

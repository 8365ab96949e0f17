package app.content4

// The Kotlin data classes whose decompiled forms are ImageSizeEntity.java and PageInfoEntity.java
// (those stay out of the build as repeats).

/** The size of a photo. */
data class ImageSizeEntity(val width: Int, val height: Int, val aspectRatio: Float)

/** Where a page of a paged answer stands. */
data class PageInfoEntity(val page: Int, val pageSize: Int, val numPages: Int, val numEntries: Int)

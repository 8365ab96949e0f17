/*
 * Holds one rendition's URL plus an optional bit rate and file size.
 */
package story.model

data class RenditionsModel(val url: String, val bitRate: Float?, val fileSize: Float?)

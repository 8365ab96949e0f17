/*
 * Wraps exactly one RenditionsModel as a poster, with no other fields.
 */
package story.model

data class PosterModel(val rendition: RenditionsModel)

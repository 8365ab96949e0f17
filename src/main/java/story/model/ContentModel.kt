/*
 * Wraps a list of RenditionsModel entries as one content value.
 */
package story.model

data class ContentModel(
    val renditions: List<RenditionsModel>,
)

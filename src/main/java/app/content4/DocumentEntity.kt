package app.content4

/**
 * Document entity
 */
data class DocumentEntity(
    val title: String,
    val name: String,
    val url: String,
)

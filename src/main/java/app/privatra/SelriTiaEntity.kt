package app.privatra

/**
 * totalLaps is nullable, so readers must handle a missing lap count.
 */
data class SelriTiaEntity(
    val id: Long,
    val language: String,
    val posts: List<SelriTiaPostEntity>,
    val totalLaps: Int?
) {
    /**
     * Acts like copy(posts = ...) but accepts only an ArrayList.
     */
    companion object {
        /** Returns a copy of [entity] with its posts replaced by [posts]. */
        fun withPosts(entity: SelriTiaEntity, posts: ArrayList<SelriTiaPostEntity>): SelriTiaEntity {
            // Stores the given list itself, so later changes to it show through.
            return SelriTiaEntity(entity.id, entity.language, posts, entity.totalLaps)
        }
    }
}

package playlist

/** The story, moment or video that a player item comes from. */
interface SourceModel {
    val id: String
}

package playlist

/** An item that the user can like, with the count of its likes. */
interface LikeState {
    var isLiked: Boolean
    var likesCount: Int

    /** The count is shown only from this many likes on. */
    val likesCounterDisplayThreshold: Int
}

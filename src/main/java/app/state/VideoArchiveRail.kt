/*
 * Groups video rails with paging and arrow settings for the parent rail and its child rails. It
 * also holds an optional sponsor URL.
 */
package app.state

data class VideoArchiveRail(
    val items: List<VideoRail>,
    val showMoreArrow: Boolean,
    val numberOfDetails: Int,
    val numberOfItemsOnChildDetail: Int,
    val numberOfItemsOnChildRail: Int,
    val childShowMoreArrow: Boolean,
    val sponsorUrl: String?,
) {
    /**
     * Prints every constructor field under the name VideoArchiveRailEntity, with a null sponsorUrl
     * shown as "null".
     */
    override fun toString(): String =
        "VideoArchiveRailEntity(items=$items, showMoreArrow=$showMoreArrow, numberOfDetails=$numberOfDetails, " +
            "numberOfItemsOnChildDetail=$numberOfItemsOnChildDetail, " +
            "numberOfItemsOnChildRail=$numberOfItemsOnChildRail, childShowMoreArrow=$childShowMoreArrow, " +
            "sponsorUrl=$sponsorUrl)"
}

/*
 * Holds the display fields of a live video and derives two combined labels from them.
 */
package app.state

import app.content4.VideoRestriction

data class LiveVideoInfo(
    val title: String,
    val shortName: String,
    val category: String,
    val thumbnailUrl: String,
    val shareUrl: String,
    val videoRestrictionType: VideoRestriction,
) {
    /**
     * For example, shortName "A" and category "B" give "A - B". The full title becomes "T: B A"
     * for title "T".
     */
    val displayName = "$shortName - $category"
    val fullTitle = "$title: $category $shortName"

    /**
     * Only the constructor fields are printed; the two derived labels are left out.
     */
    override fun toString(): String =
        "LiveVideoInfoEntity(title=$title, shortName=$shortName, category=$category, " +
            "thumbnailUrl=$thumbnailUrl, shareUrl=$shareUrl, videoRestrictionType=$videoRestrictionType)"

    private companion object
}

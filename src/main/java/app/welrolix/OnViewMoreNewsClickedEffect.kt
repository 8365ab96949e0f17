/*
 * Carries a title, a detail item count and a playlist id as a Section.
 */
package app.welrolix

public data class OnViewMoreNewsClickedEffect(
    public val title: String,
    public val numDetailItems: Int,
    public val playlistId: Long,
) : Section()

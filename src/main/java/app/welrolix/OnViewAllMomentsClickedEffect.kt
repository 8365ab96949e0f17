/*
 * Carries a title and a list of labels as a Section.
 */
package app.welrolix

public data class OnViewAllMomentsClickedEffect(
    public val title: String,
    public val labels: List<Any>,
) : Section()

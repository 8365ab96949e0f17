/*
 * Effect passing a moments section's title and label tags on view-all.
 */
package home.screen

data class OnViewAllMomentsClicked(
    val title: String, val labels: List<LabelTag>
) : FavouritesItemBase()

/*
 * Carries a clicked collection's titles, playlist id and display defaults as a TabKind.
 */
package app.browse.config

data class OnCollectionClicked(val title: String, val defaultDetailItems: Int, val defaultRailItems: Int, val defaultShowMoreArrow: Boolean, val playlistTitle: String, val playlistId: Long) :
    TabKind()

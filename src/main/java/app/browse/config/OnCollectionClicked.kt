/*
 * Navigation kind for a playlist collection, with titles and a default detail item count.
 */
package app.browse.config

import com.fennovex.officialmotogp.common_domain.entity.CollectionType.ByPlaylist

data class OnCollectionClicked(
    val title: String,
    val gpTitle: String = "",
    val defaultDetailItems: Int,
    val type: ByPlaylist
) : NavKind()

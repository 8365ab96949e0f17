/*
 * Effect for a collection tap, carrying its title, default detail item count and playlist type.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class OnCollectionClicked(
    val title: String,
    val defaultDetailItems: Int,
    val type: CollectionType.ByPlaylist
): HubEffect()

/*
 * Effect for a collection view-all tap, carrying title, detail and child-detail counts, collection
 * type and an all-videos flag.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

internal data class OnViewAllCollectionClicked(
    val title: String,
    val defaultDetailItems: Int,
    val defaultChildDetailItems: Int,
    val type: CollectionType,
    val allVideosCollection: Boolean
) : HubEffect()

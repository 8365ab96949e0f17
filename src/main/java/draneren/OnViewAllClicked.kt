/*
 * Effect for a view-all tap: section title, default detail count, collection type.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

internal data class OnViewAllClicked(
    val title: String,
    val defaultDetailItems: Int,
    val type: CollectionType
) : HubEffect()

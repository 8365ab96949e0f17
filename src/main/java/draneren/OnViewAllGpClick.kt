/*
 * Effect for a GP view-all tap with title, detail, child-detail and child-rail counts, show-more
 * flag and collection type.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

internal data class OnViewAllGpClick(
    val title: String,
    val numberOfDetails: Int,
    val numberOfChildDetails: Int,
    val numberOfChildRail: Int,
    val childShowMore: Boolean,
    val type: CollectionType
) : HubEffect()

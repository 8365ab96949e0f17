/*
 * Effect carrying the tapped video's id and its collection type.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

internal data class OnVideoClicked(val videoId: Long, val type: CollectionType) : HubEffect()

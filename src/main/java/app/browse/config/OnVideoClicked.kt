/*
 * State kind recording a clicked video's id and its collection type.
 */
package app.browse.config

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class OnVideoClicked(
    val videoId: Long,
    val type: CollectionType
) : StateKind()

/*
 * Click event with a video id, a collection type and a source application string.
 */
package draneren

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class PersonalisedVideoClick(
    val videoId: Long,
    val type: CollectionType,
    val sourceApplication: String
) : HubPayload(), UiEvent

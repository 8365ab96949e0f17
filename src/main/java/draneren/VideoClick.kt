/*
 * Click event with a video id and its collection type.
 */
package draneren

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class VideoClick(
    val videoId: Long,
    val type: CollectionType
) : HubPayload(), UiEvent

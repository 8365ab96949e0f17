/*
 * UI event for a clicked video, carrying its id and collection type.
 */
package app.browse.config

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class VideoClick(val videoId: Long, val type: CollectionType) : ContentKind(), UiEvent

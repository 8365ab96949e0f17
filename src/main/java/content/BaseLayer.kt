package content

import com.ixsafen.fenrinex.features.shared.models.ui_shared.BaseLayerType
import story.model.RenditionsModel

/** The media under a player item: a video or an image, in its renditions (best first). */
data class BaseLayer(val type: BaseLayerType?, val renditions: Renditions) {
    data class Renditions(val items: List<RenditionsModel>)
}

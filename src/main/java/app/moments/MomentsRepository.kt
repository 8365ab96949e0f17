package app.moments

import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import java.util.concurrent.ConcurrentHashMap

/** The moments that each entry point (a widget) loaded, by its entry id: the moments player plays the list of the entry point that opened it. */
internal object MomentsRepository {
    val cachedMoments: MutableMap<String, List<MomentModel>> = ConcurrentHashMap()
}

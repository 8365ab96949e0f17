package rennovan

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import app.hub.FilterOption
import hub.VideoType

/**
 * Maps video hub models to [MotoGpFilter] items for display in filter UI components.
 */
object FilterMappers {

    /**
     * Maps a [VideoType] to a [MotoGpFilter] for type filtering.
     * 
     * @receiver VideoType to map
     * @return MotoGpFilter ready for display in filter UI components
     */
    fun VideoType.toTypeFilter() =
        MotoGpFilter(id, title)

    /**
     * Maps a [FilterOption] to a [MotoGpFilter] for year filtering.
     * 
     * @receiver FilterOption to map (typically a Year)
     * @return MotoGpFilter ready for display in filter UI components
     */
    fun FilterOption.toYearFilter() =
        MotoGpFilter(id, label)
}

/*
 * Loads a playlist widget. getInitialData starts the widget in Loading, and loadData turns its
 * parsed params into a flow that emits one playlist result. loadData casts both the data and its
 * params to the playlist types, so it expects data that came from getInitialData or from copies of
 * it.
 */
package app.cms.nam

import app.media2.PlaylistLoader
import app.nam.widget2.NamResultAdapter
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlaylistWidgetLoader(
    private val dataSource: PlaylistLoader,
    private val contentCardExtrasUseCase: ContentCardExtrasUseCase
) : NamResultAdapter() {

    companion object {}

    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> {
        return PlaylistRailWidgetData(coreData = widget, dataType = NamWidgetDataType.Loading)
    }

    override suspend fun loadData(data: NamWidgetData<Any>, widgets: List<NamWidgetInputData<*>>): Flow<NamResult<*>> {
        // Throws ClassCastException for data not built as PlaylistRailWidgetData.
        val widgetData = data as PlaylistRailWidgetData
        // The flow is cold, so the playlist lookup runs only when a collector starts collecting.
        return flow {
            emit(
                widgetData.let {
                    val params = it.params as PlaylistWidgetParams
                    // With no playlist id, the flow emits a single Error result and dataSource is
                    // never queried.
                    val playlistId = params.id
                        ?: return@let NamResult.Error(message = "Id is null", th = null)

                    // defaultItems falls back to 1 when number_of_items_detail is missing or not
                    // numeric. The widget identifier is passed as context, and the result is
                    // mapped into Data with card extras, which are null when the extras call
                    // yields no value.
                    dataSource.forPlaylist(
                        playlistId = playlistId,
                        widgetContext = widgetData.coreData.identifier,
                        defaultItems = params.defaultDetailElements ?: 1
                    ).map { playlist ->
                        WidgetDataState.Data(
                            data = playlist,
                            extras = contentCardExtrasUseCase().getOrNull()
                        )
                    }
                }
            )
        }
    }
}

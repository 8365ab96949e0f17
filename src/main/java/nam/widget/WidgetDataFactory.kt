/*
 * One loader class covers many widget kinds, chosen by an integer: kinds 0 to 8 each map to their
 * own data type, and any other value maps to BulletDescriptionData. getInitialData builds the
 * Loading object for the kind. loadData must receive that same object back, because each branch
 * casts it. Most kinds emit one Loaded copy. Kind 2 builds its flow from a configuration store's
 * state, and kind 4 fetches at-circuit state once or repeatedly. The untyped dependency must match
 * what the chosen kind casts it to.
 */
package nam.widget

import app.nam.widget2.AutoUpdateNamInputData
import app.nam.widget2.NamResultAdapter
import app.media2.PhotosUseCase
import app.media2.PromoUseCase
import app.ui.util.parseLongForKey
import app.content4.ContentType
import app.cms.nam.EventWidgetData
import app.nam.widget.TitledWidgetData
import app.nam.widget.SponsorLogoWidgetData
import app.widget.RailWidgetData
import app.widget.ExtendedRailWidgetData
import app.nam.widgets.BulletDescriptionData
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import app.home.model.AtCircuitEntity
import app.orientation.mode.Success
import app.util2.unwrap
import com.fennovex.officialmotogp.sports_domain.usecase.SportsEventAlarmsUseCase
import configuration.ConfigurationUseCase
import repository.ConfigurationRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// One loader per widget type; kind selects the widget type and dependency holds what that type loads from
class WidgetDataFactory(val dependency: Any?, val kind: Int) : NamResultAdapter() {

    /**
     * Kind 6 builds SponsorLogoWidgetData, and the photo use case is stored as the dependency.
     */
    constructor(photoUseCase: PhotosUseCase) : this(photoUseCase, 6)

    /**
     * Kind 9 has no branch of its own, so it falls to else and builds BulletDescriptionData.
     */
    constructor(promoUseCase: PromoUseCase) : this(promoUseCase, 9)

    // Emits the at-circuit state while the event's timing is live, null otherwise
    suspend fun loadAtCircuitState(data: EventWidgetData) =
        (dependency as SportsEventAlarmsUseCase).fetchVideosForEvent(data.params.eventId)
            .unwrap()
            ?.takeIf { it.isTimingLive }
            ?.let { Success(AtCircuitEntity(data.params.eventId)) }

    /**
     * Every branch starts in the Loading state. Only kind 3 passes its parameters in here, built
     * from the entity properties.
     */
    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> {
        return when (kind) {
            0 -> ForceLiveWidgetData(widget, NamWidgetDataType.Loading)
            1 -> VideoWidgetData(widget, NamWidgetDataType.Loading)
            2 -> StateWidgetData(widget, NamWidgetDataType.Loading)
            // The "number_of_items_rail" property feeds maxRailElements. Counts go through
            // toIntOrNull, so "12" gives 12 and "12a" gives null. show_more_arrow is read with
            // ?.toBoolean, so a missing key gives null rather than false.
            3 -> ParamsWidgetData(
                coreData = widget,
                dataType = NamWidgetDataType.Loading,
                params = RailParams(
                    specificPlaylist = PlaylistParams(
                        playlistId = widget.properties.parseLongForKey(
                            key = "playlist",
                            contentType = ContentType.Playlist
                        )
                    ),
                    maxRailElements = widget.properties["number_of_items_rail"]?.toIntOrNull(),
                    numberOfDetails = widget.properties["number_of_items_detail"]?.toIntOrNull(),
                    showMoreArrow = widget.properties["show_more_arrow"]?.toBoolean(),
                )
            )
            4 -> EventWidgetData(widget, NamWidgetDataType.Loading)
            5 -> TitledWidgetData(widget, NamWidgetDataType.Loading)
            6 -> SponsorLogoWidgetData(widget, NamWidgetDataType.Loading)
            7 -> RailWidgetData(widget, NamWidgetDataType.Loading)
            8 -> ExtendedRailWidgetData(widget, NamWidgetDataType.Loading)
            else -> BulletDescriptionData(widget, NamWidgetDataType.Loading)
        }
    }

    /**
     * Each branch casts data to the type that getInitialData made for the same kind. An object
     * made for a different kind throws ClassCastException.
     */
    override suspend fun loadData(
        data: NamWidgetData<Any>,
        inputData: List<NamWidgetInputData<*>>
    ): Flow<*> {
        return when (kind) {
            0 -> {
                data as ForceLiveWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            1 -> {
                data as VideoWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            2 -> {
                data as StateWidgetData
                // Kind 2 needs the dependency to be a ConfigurationUseCase whose repository is a
                // ConfigurationRepositoryImpl; if either is not, its cast throws.
                val state = ((dependency as ConfigurationUseCase).repository as ConfigurationRepositoryImpl)
                    .source.store.state
                cg0.p_2(cg0.f0_2(state, 3), 3)
            }
            3 -> {
                data as ParamsWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            4 -> {
                // Kind 4 needs a SportsEventAlarmsUseCase as the dependency, which
                // loadAtCircuitState casts on every fetch. Neither secondary constructor supplies
                // one, so the primary constructor must be used with kind 4. This kind emits the
                // at-circuit result or null, not a widget data copy.
                data as EventWidgetData
                // Auto-update input switches the widget to polling every 15 seconds
                val refreshInterval =
                    if (inputData.firstOrNull { it is AutoUpdateNamInputData } != null) 15000L else null
                // Only the first AutoUpdateNamInputData matters; further matches change nothing.
                if (refreshInterval != null) {
                    cg0.p_2(
                        flow {
                            // This loop never ends on its own. It runs only while the flow is
                            // collected and stops when the collector is cancelled, because delay
                            // responds to cancellation.
                            while (true) {
                                // Each round fetches anew, so a round where timing is not live
                                // emits null. Values arrive at about 0 s, 15 s and 30 s, plus the
                                // time each fetch takes.
                                emit(loadAtCircuitState(data))
                                delay(refreshInterval)
                            }
                        },
                        2
                    )
                } else {
                    // Without auto-update input, one fetch is made and the flow completes after a
                    // single value, which may be null.
                    flow { emit(loadAtCircuitState(data)) }
                }
            }
            5 -> {
                data as TitledWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            6 -> {
                data as SponsorLogoWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            7 -> {
                data as RailWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            8 -> {
                data as ExtendedRailWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            else -> {
                // Kinds outside 0 to 8 must pass BulletDescriptionData, or this cast throws.
                data as BulletDescriptionData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
        }
    }

}

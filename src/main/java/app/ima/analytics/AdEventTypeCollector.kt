package app.ima.analytics

import kotlinx.coroutines.flow.FlowCollector
import com.ixsafen.fenrinex.ads.ima.BlazeIMAHandlerEventType
import com.ixsafen.fenrinex.ads.ima.models.BlazeImaAdEvent

/**
 * A [FlowCollector] that maps incoming [BlazeImaAdEvent] to their corresponding [BlazeIMAHandlerEventType] events.
 * After mapping, it forwards the [BlazeIMAHandlerEventType] event to the downstream collector.
 *
 * This class acts as an intermediary in the flow pipeline to convert event object types.
 *
 * @param collector The downstream [FlowCollector] that will handle the mapped events.
 */
class AdEventTypeCollector(private val collector: FlowCollector<BlazeIMAHandlerEventType?>) :
    FlowCollector<BlazeImaAdEvent> {

    override suspend fun emit(value: BlazeImaAdEvent) {
        // The downstream collector accepts null, so the type is forwarded unchanged without
        // filtering.
        val event = value.type
        // Suspends until the downstream collector has handled the event.
        collector.emit(event)
    }
}

/*
 * Loads promo items for a playlist widget and emits one result: a quick-links entity or a failure.
 * It reads the playlist id and item count from the widget params and asks the promo use case for
 * items. It then fetches the first referenced content of each item through the document repository
 * to fill in an image url.
 */
package app.nam.widget

import app.continuations.ContentFetchLambda
import app.home.model.AtCircuitQuickLinksEntity
import app.home.model.QuickLinkEntity
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.util2.AppUtils
import app.util2.unwrapResult
import app.sorting.UnexpectedResultException
import kotlinx.coroutines.flow.FlowCollector
import nam.widget.PromoDocumentWidgetLoader

class PlaylistItemsLoader(val context: PlaylistWidgetData, val loader: PromoDocumentWidgetLoader) {

    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val params = context.params
        val paramPlaylistId = params.playlistId
            ?: return collector.emit(Failure((ModeHolder.fifthMode)))
        // An absent count is passed to the use case as 0.
        val collectionSize = params.numberOfItems ?: 0
        val emitted = when (val result = loader.promoUseCase.loadPromoItems(collectionSize, paramPlaylistId)) {
            is Success -> {
                val itemList = result.data
                val finalList = itemList.map {
                    val link = it.links.firstOrNull()
                    // Only the first reference is used. A missing or non-numeric id falls back to
                    // 0.
                    val refId = it.references6.firstOrNull()?.sId?.toLongOrNull() ?: 0L
                    // Runs once per item, in list order, so n items cause n sequential content
                    // fetches.
                    val ref = AppUtils.fetchContent(ContentFetchLambda(loader.documentUseCase.repository, refId, null, 1))
                    // An unwrapped result without a url, or an item without links, leaves empty
                    // strings. external defaults to false.
                    QuickLinkEntity(it.title, ref.unwrapResult()?.url ?: "", link?.promoUrl ?: "", it.titleUrlSegment, link?.external
                        ?: false)
                }
                Success(AtCircuitQuickLinksEntity(finalList, totalItems = itemList.size))
            }
            is Failure -> {
                // Only the error is carried over, into a fresh Failure of the emitted type.
                Failure(result.error)
            }
            else -> throw (UnexpectedResultException(11))
        }
        collector.emit(emitted)
    }
}

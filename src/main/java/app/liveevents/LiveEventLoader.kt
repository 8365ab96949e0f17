/*
 * Builds a RaceCentreLite for one event by running lookups in the caller's coroutine scope. The
 * event lookup must succeed first, because its event and broadcast pair feeds both the video job
 * and the selri-tia key. The video job then runs in the background while the streams, thumbnail
 * and selri-tia steps run one after another. It is awaited only at the end.
 */
package app.liveevents

import app.datafetch.DataFetchLambda
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.timing.RaceCentreLite
import app.util2.AppUtils
import app.util2.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LiveEventLoader(
    private val repositories: LiveRepositories,
    private val eventId: String
) {
    suspend fun load(scope: CoroutineScope): Result<RaceCentreLite> {
        // This is awaited at once, so a Failure returns early before any other job starts.
        val eventResult = scope.async { StringLookupCoroutine(1, repositories, eventId).invoke() }.await()
        if (eventResult is Failure) return Failure(eventResult.error)

        val (event, broadcast) = (eventResult as Success).value

        val videoWait = scope.async {
            PairUpdateCoroutine(1, repositories, Pair(event, broadcast)).invoke()
        }

        val streamsResult = scope.async { RefreshCoroutine(2, repositories).invoke() }.await()
        // Only the first feed type carries the live timing thumbnail
        val thumbnailResult: Result<String?> = if (streamsResult is Failure) {
            Failure(streamsResult.error)
        } else {
            Success(
                when ((streamsResult as Success).value.ordinal) {
                    0 -> repositories.loadWelroLixThumbnail()?.imageUrl
                    1 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }
        val thumbnailUrl = CoroutineUtils.unwrapResult(thumbnailResult)

        val hasSelriTiaResult = AppUtils.executeAsync(
            DataFetchLambda(
                listOf("MOTOGP_EVENT:${event.id}"),
                repositories.selriTiaRepository,
                null,
                5
            )
        )
        val hasSelriTia = CoroutineUtils.unwrapResult(hasSelriTiaResult) != null

        val videos = videoWait.await()
        // The streams Result is passed on whole, so a streams Failure still yields a Success here.
        return Success(RaceCentreLite(event, broadcast, videos, streamsResult, thumbnailUrl, hasSelriTia))
    }
}

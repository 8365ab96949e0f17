/*
 * Builds a race-centre view for one event. It first resolves the event and its broadcast, and
 * returns that lookup's failure at once if it fails. It then starts the live video, batch-state
 * and result loads concurrently in the caller's scope. A preselected session is loaded only when
 * both an id and a non-blank category are given, and the SelriTia item is looked up only when no
 * session id is given. All pending loads are awaited before the RaceCentre is assembled.
 */
package app.liveevents

import app.coroutines.ActionCoroutine
import app.datafetch.DataFetchService
import app.event.EventBatch
import app.selritia.RefreshAction
import app.privatra.SelriTiaIdEntity
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.timing.RaceCentre
import app.util.FunctionsKt
import app.util2.AppUtils
import app.util2.ResultUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads an event and its broadcast, then gathers the related results into a [RaceCentre].
 */
internal class EventLoadCoroutine(
    private val repository: LiveRepositories,
    private val eventId: String,
    private val preselectSessionId: Long?,
    private val preselectSessionCategory: String?,
    private val preselectSessionRound: Int?,
) {
  suspend operator fun invoke(scope: CoroutineScope): Result<RaceCentre> {
    // The lookup is awaited right away because every later load needs the event and broadcast it
    // yields.
    val lookup = scope.async { StringLookupCoroutine(0, repository, eventId)() }.await()
    val eventAndBroadcast = when (lookup) {
      is Success -> lookup.value
      is Failure -> return Failure(lookup.error)
    }
    val liveVideoInfo = scope.async { PairUpdateCoroutine(0, repository, eventAndBroadcast)() }
    val thumbnails = scope.async { RefreshCoroutine(1, repository)() }
    val raceResults = scope.async { RefreshCoroutine(0, repository)() }
    var sessionCategory = preselectSessionCategory
    // A blank category is treated like a missing one, so a value of " " skips the session load.
    if (sessionCategory.isNullOrBlank()) {
      sessionCategory = null
    }
    val sessionId = preselectSessionId
    // Both values are required, so an id with a null category loads no session.
    val session = if (sessionId != null && sessionCategory != null) {
      scope.async(block = ActionCoroutine(repository, sessionId, sessionCategory, preselectSessionRound, null, 7))
    } else {
      null
    }
    val batchResult = thumbnails.await()
    val thumbnailResult = when (batchResult) {
      is Success -> {
        // The first batch state loads the thumbnail; the second has none.
        val thumbnailUrl = when ((batchResult.value as EventBatch).ordinal) {
          0 -> repository.loadWelroLixThumbnail()?.imageUrl
          1 -> null
          else -> throw NoWhenBranchMatchedException()
        }
        Success(thumbnailUrl)
      }
      is Failure -> Failure(batchResult.error)
    }
    val thumbnailUrl = ResultUtils.unwrapResult(thumbnailResult) as String?
    val selriTia = if (sessionId != null) {
      // When a session id is preselected, the SelriTia lookup is skipped and selriTia stays null.
      null
    } else {
      val selriTiaRepository = repository.selriTiaRepository
      // The tag joins the fixed prefix with the event id, so an id of 42 gives "MOTOGP_EVENT:42".
      val tags = FunctionsKt.singletonListOf("MOTOGP_EVENT:" + eventAndBroadcast.first.id)
      // The id lookup must finish before the refresh, which needs its id and language. A failed
      // lookup becomes this branch's Failure.
      when (val selriTiaIdResult = AppUtils.invokeCoroutine(DataFetchService(tags, selriTiaRepository, null, 5))) {
        is Success -> {
          val selriTiaId = selriTiaIdResult.value as SelriTiaIdEntity
          AppUtils.invokeCoroutine(RefreshAction(selriTiaRepository, selriTiaId.id.toString(), selriTiaId.language, null))
        }
        is Failure -> Failure(selriTiaIdResult.error)
      }
    }
    // The session is awaited only if it was started; otherwise the result is null.
    val sessionResult = session?.await()
    val (event, broadcast) = eventAndBroadcast
    val liveVideoInfoResult = liveVideoInfo.await()
    val raceResultsResult = raceResults.await()
    return Success(RaceCentre(event, broadcast, liveVideoInfoResult, batchResult, thumbnailUrl, raceResultsResult, selriTia, sessionResult))
  }
}

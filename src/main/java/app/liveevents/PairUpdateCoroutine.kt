package app.liveevents

import app.bottomsheet.BottomSheetSuspendLambda
import app.orientation.mode.Result
import kotlin.Pair

/**
 * Coroutine lambda that runs the live video info repository call for the event and broadcast in [pair].
 */
internal class PairUpdateCoroutine(
    private val variant: Int,
    private val repository: LiveRepositories,
    private val pair: Pair<*, *>,
) {
    /**
     * Variant is not read here. The call depends only on the repository and the event and
     * broadcast in pair.
     */
    suspend operator fun invoke(): Result<*> =
        repository.liveVideoInfoRepository.fetchPlayableVideo(
            false,
            BottomSheetSuspendLambda(repository.liveVideoInfoRepository, pair, null, 2),
        )
}

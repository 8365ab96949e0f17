/*
 * Loads the current user, then runs the thumbnail load and an access check at the same time as
 * async children of the receiver scope. Both deferreds go to awaitChecks, which gives the combined
 * result. The two functions differ only in which gate method checks access.
 */
package app.premium

import app.orientation.mode.Result
import app.video.player.VideoPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadAndCheck(useCase: VideoPlaybackUseCase): Result<VideoPlay> {

    // The user is fetched first because the access check needs it.
    val user = useCase.userRepository.repository.getCurrentUser()

    val thumbJob = async {
        useCase.getThumbnail()
    }

    val accessJob = async {
        useCase.premiumGate.getAccess(user)
    }

    return useCase.awaitChecks(user, thumbJob, accessJob)
}

suspend fun CoroutineScope.loadAndCheckPlayer(useCase: VideoPlaybackUseCase): Result<VideoPlay> {

    val user = useCase.userRepository.repository.getCurrentUser()

    val thumbJob = async {
        useCase.getThumbnail()
    }

    val accessJob = async {
        useCase.premiumGate.getPlayerAccess(user)
    }

    return useCase.awaitChecks(user, thumbJob, accessJob)
}

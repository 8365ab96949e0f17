/*
 * Runs one of two calls chosen by label: 0 dispatches through the event repository, and any other
 * value loads the live video thumbnail.
 */
package app.lookup.flow

import app.util2.AppUtils

class ThumbnailTask(
    private val repository: VideoThumbnailRepository,
    private val label: Int
) {
    suspend fun run(): Any? =
        when (label) {
            0 -> AppUtils.executeAsync(
                DispatchingSuspendLambda(
                    repository.eventRepository,
                    null,
                    8
                )
            )
            else -> repository.loadVideoThumbnail()
        }
}

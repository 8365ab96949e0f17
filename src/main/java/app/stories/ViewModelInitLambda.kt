/*
 * Calls resolveFirstTimeSlide first, then hands a StoryUpdateLambda to the host's updateStory.
 */
package app.stories

class ViewModelInitLambda(
    private val host: BlazeStoriesFragment
) {
    suspend operator fun invoke() {
        host.viewModel.resolveFirstTimeSlide()
        host.updateStory(StoryUpdateLambda(host, null))
    }
}

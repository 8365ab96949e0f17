/*
 * Routes one-off screen effects to navigation or a snackbar, choosing the effect family by kind: 0
 * for the video listing, 1 for the feed list, and any other value for the feed detail. Back
 * effects go to the back navigator. Error effects start a coroutine in the caller's scope that
 * shows a generic error snackbar. Open effects build a destination and hand it to the app
 * navigator.
 */
package app.dispatch9

import article.ArticleDestination
import feed.FeedDetailEffect
import feed.FeedListEffect
import gallery.GalleryDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navigation.BackNavigator
import snackbar.SnackbarController
import strings.StringProvider
import videodetail.VideoDetailDestination
import videodetail.navigateToVideoDetail

/** Handles the one-off effects of the video listing screen and of the two feed screens. */
class EffectHandler(
    private val backNavigator: BackNavigator,
    private val navigator: AppNavigator,
    private val snackbarController: SnackbarController,
    private val stringProvider: StringProvider,
    private val kind: Int,
) : (CoroutineScope, Any?) -> Unit {
    /**
     * The effect is cast to the family that kind selects, so an effect from another family throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(scope: CoroutineScope, effect: Any?) {
        when (kind) {
            0 -> when (val current = effect as VideoListingEffect) {
                VideoListingEffect.NavigateBack -> backNavigator.navigateBack()
                VideoListingEffect.ShowError -> {
                    // The snackbar is launched rather than awaited, so invoke returns at once and
                    // the snackbar lives as long as the passed scope.
                    scope.launch { snackbarController.showGenericError(stringProvider) }
                }
                is VideoListingEffect.OpenVideo -> navigateToVideoDetail(navigator, current.videoId, current.collectionType)
            }
            // The feed list and feed detail families share the back, error, article and video
            // branches, and only the detail family adds the gallery branch.
            1 -> when (val current = effect as FeedListEffect) {
                FeedListEffect.NavigateBack -> backNavigator.navigateBack()
                FeedListEffect.ShowError -> {
                    scope.launch { snackbarController.showGenericError(stringProvider) }
                }
                is FeedListEffect.OpenArticle -> {
                    val article = current.article
                    navigator.navigate(ArticleDestination(article.id, article.slug), false)
                }
                is FeedListEffect.OpenVideo -> navigator.navigate(VideoDetailDestination(current.video.id, 2), false)
            }
            else -> when (val current = effect as FeedDetailEffect) {
                FeedDetailEffect.NavigateBack -> backNavigator.navigateBack()
                FeedDetailEffect.ShowError -> {
                    scope.launch { snackbarController.showGenericError(stringProvider) }
                }
                is FeedDetailEffect.OpenGallery -> {
                    navigator.navigate(GalleryDestination(current.title, current.galleryId, false), false)
                }
                is FeedDetailEffect.OpenArticle -> {
                    val article = current.article
                    navigator.navigate(ArticleDestination(article.id, article.slug), false)
                }
                is FeedDetailEffect.OpenVideo -> navigator.navigate(VideoDetailDestination(current.video.id, 2), false)
            }
        }
    }
}

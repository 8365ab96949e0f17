package app.dispatch9

import app.content4.VideoEntity
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

/** What the video listing screen asks of its view model (VideoListingViewModel.handleAction). */
sealed interface VideoListingAction {
    data object BackClicked : VideoListingAction
    data object RetryClicked : VideoListingAction
    data object LoadMore : VideoListingAction
    data object Refresh : VideoListingAction
    data class VideoClicked(val item: VideoEntity) : VideoListingAction
}

/** What the video listing's view model asks its screen to do once. */
sealed interface VideoListingEffect {
    data object NavigateBack : VideoListingEffect
    data object ShowError : VideoListingEffect
    /** Open the player on [videoId], with its related videos from [collectionType]. */
    data class OpenVideo(val videoId: Long, val collectionType: CollectionType) : VideoListingEffect
}

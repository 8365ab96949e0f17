package com.fennovex.officialmotogp.video_hub.screens

import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo
import javax.inject.Provider

/** The widget view models of a video hub tab's CMS widgets, keyed by the widget's identifier. */
typealias WidgetProvider = Map<String, @JvmSuppressWildcards Provider<@JvmSuppressWildcards WidgetViewModel<*>>>

/** What a content tab of the video hub shows: its CMS widgets, the user and the live stream on offer. */
data class VideoHubScreenState(
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val isVideoPass: Boolean = false,
    val user: User? = null,
    val liveVideo: LiveVideo? = null,
    val widgets: List<Provider<WidgetViewModel<*>>> = emptyList(),
)

/** What the user does on a content tab of the video hub. */
sealed interface VideoHubAction {
    data object Refresh : VideoHubAction
    data object Retry : VideoHubAction
    data object LiveVideoClicked : VideoHubAction
    data class VideoClicked(val videoId: Long) : VideoHubAction
    data class VideoPassSelected(val selected: Boolean) : VideoHubAction

    /** A rail's "view all": the rail's videos in the video listing. */
    data class ViewAllClicked(val title: String, val type: CollectionType, val numberOfDetails: Int) : VideoHubAction
}

/** What a content tab of the video hub does once. */
sealed interface VideoHubEffect {
    data object ShowPaywall : VideoHubEffect
    data object NavigateToLogin : VideoHubEffect
    data class PlayLiveVideo(val video: LiveVideo) : VideoHubEffect
    data class OpenVideo(val videoId: Long) : VideoHubEffect
    data class OpenListing(val title: String, val type: CollectionType, val numberOfDetails: Int) : VideoHubEffect
}

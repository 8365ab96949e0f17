package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.tabbar.TabBarHost
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.empty
import app.network2.DispatcherProvider
import app.network2.UrlProvider
import app.sso.SsoType
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem
import app.event.AccessLevel
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType
import com.fennovex.officialmotogp.video_player_domain.usecase.VideoPlayerVideoUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoPlayerViewModel(
    private val videoPlayerVideoUseCase: VideoPlayerVideoUseCase,
    private val userUseCase: UserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val urlProvider: UrlProvider,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel2<VideoPlayerScreenState, VideoPlayerEvent, VideoPlayerEffect>(), TabBarHost {

    /**
     * With no id argument, the load runs with the default id.
     */
    private val videoId by lazy {
        savedStateHandle.savedStateValue<Long>("video_player_id") ?: Long.empty()
    }

    /**
     * This is null when absent and is passed to the use case unchanged, like collectionId.
     */
    private val playlistId by lazy { savedStateHandle.savedStateValue<Long>("video_player_playlist") }

    private val collectionId by lazy { savedStateHandle.savedStateValue<Long>("video_player_collection") }

    /**
     * Related items are shown unless the caller passes false.
     */
    private val isShowRelated by lazy {
        savedStateHandle.savedStateValue<Boolean>("video_player_show_related") ?: true
    }

    // Check if coming from a personalized section based on savedStateHandle
    private val isFromPersonalised by lazy {
        savedStateHandle.savedStateValue<Boolean>("video_player_from_personalised") ?: false
    }

    // Get the source identifier from savedStateHandle
    private val personalisedSource by lazy {
        savedStateHandle.savedStateValue<String>("video_player_personalised_application_source") ?: ""
    }


    // Latest user seen from observeUser, preferred over the one read at start.
    @Volatile
    private var latestUser: User? = null

    /**
     * The screen is reset before every refresh, so a failed load shows its error over default
     * fields. The user is fetched once; later reloads use the latest user observed.
     */
    init {
        // Each refresh resets the screen and reloads the video for the current user
        combine(
            refreshStates().onEach { setScreenState { VideoPlayerScreenState() } },
            flow { emit(userUseCase.getUser()) }
        ) { refresh, user ->
            loadVideo(refresh, latestUser ?: user)
        }.flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)

        // This keeps state.user current between loads, independently of the refresh pipeline.
        userUseCase.observeUser()
            .flowOn(dispatcherProvider.io())
            .onEach { user ->
                latestUser = user
                setScreenState { copy(user = user) }
            }
            .launchIn(viewModelScope)
    }

    override fun createInitialState() = VideoPlayerScreenState()

    override fun getTabs(): List<VideoPlayerItem> {
        return screenState.items
    }

    override suspend fun handleAction(event: VideoPlayerEvent) {
        when (event) {
            VideoPlayerEvent.None -> {
                sendEffect { VideoPlayerEffect.None }
            }

            VideoPlayerEvent.Refresh -> {
                refresh(true)
            }

            VideoPlayerEvent.PlayVideo -> {
                screenState.video?.let { video ->
                    sendEffect {
                        VideoPlayerEffect.PlayVideo(
                            video.mediaId,
                            urlProvider.buildVideoUrl(video.title, video.id, video.date)
                        )
                    }
                }
            }

            is VideoPlayerEvent.ItemClicked -> {
                // The indices match the order buildItem and loadVideo give to items: the type item
                // first (0), the content item second (1).
                sendEffect {
                    when (event.item) {
                        is VideoPlayerItem.TypeItem -> VideoPlayerEffect.Playback(0)
                        is VideoPlayerItem.ContentItem -> VideoPlayerEffect.Playback(1)
                    }
                }
            }

            is VideoPlayerEvent.SelectVideo -> {
                // Reselecting the current video is a no-op and emits no new state.
                if (screenState.video?.id == event.video.id) return
                setScreenState { copy(video = event.video) }
            }

            is VideoPlayerEvent.NavigateTo -> {
                sendEffect { VideoPlayerEffect.Navigate(event.route) }
            }

            VideoPlayerEvent.Idle -> {
                sendEffect { VideoPlayerEffect.Idle }
            }

            VideoPlayerEvent.RefreshToken -> {
                setScreenState { copy(isLoading = true) }
                // When refresh() returns true, the user is logged out and shown as Anonymous. The
                // change is applied to the state as it is once logout finishes, so changes made in
                // between are kept.
                if (refreshTokenUseCase.isSessionInvalid()) {
                    logoutAndSetScreenState { copy(user = User.Unknown, isLoading = false) }
                } else {
                    setScreenState { copy(isLoading = false) }
                    // With no video loaded, the default id is sent.
                    sendEffect { VideoPlayerEffect.ShowVideo(screenState.video?.id ?: Long.empty()) }
                }
            }

            is VideoPlayerEvent.AccessChanged -> {
                sendEffect {
                    when (event.access) {
                        AccessLevel.REGISTERED -> {
                            VideoPlayerEffect.Navigate(SsoType.LOGIN)
                        }

                        AccessLevel.FREE -> {
                            VideoPlayerEffect.Idle
                        }

                        else -> {
                            VideoPlayerEffect.Navigate(SsoType.LOGIN)
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadVideo(
        refresh: Boolean,
        user: User
    ): VideoPlayerScreenState {
        return when (val result =
            videoPlayerVideoUseCase.load(
                videoId,
                collectionId,
                playlistId,
                refresh,
            )) {
            is Result.Failure -> {
                // State was reset when this refresh began, so only the user, loading flag and
                // error are filled in.
                screenState.copy(user = user, isLoading = false, error = result.error)
            }

            is Result.Success -> {
                // This runs even when related items are hidden, so the savedStateHandle writes in
                // buildItem happen on every successful load.
                val item = buildItem(result.data.type)
                val content = result.data.media?.let { VideoPlayerItem.ContentItem(it) }
                // Hidden related items give an empty list; no media gives just the type item;
                // otherwise the type item comes before the content item.
                val items = when {
                    isShowRelated.not() -> {
                        listOf()
                    }

                    content == null -> {
                        listOf(item)
                    }

                    else -> listOf(item, content)
                }
                screenState.copy(
                    user = user,
                    isLoading = false,
                    video = result.data.video,
                    items = items
                )
            }
        }
    }

    /**
     * Returns the type item for the current video.
     *
     * Handles SavedStateHandle updates based on context:
     * 1. If coming from a personalized section:
     *    - Stores personalisedSource under the personalised application source key
     *    - Uses PersonalisedType as the type
     *
     * 2. For TagsType content:
     *    - Stores the tags list in the savedStateHandle
     *    - TagsType itself is used as type
     *
     * @return [VideoPlayerItem.TypeItem] containing the type information
     */
    private fun buildItem(type: VideoPlayerType): VideoPlayerItem {
        // The personalised check comes first, so a TagsType video from a personalised section
        // stores no tags and gets PersonalisedType.
        return when {
            // Case 1: Coming from personalized section
            isFromPersonalised -> {
                // Update savedStateHandle with the personalized source
                savedStateHandle["video_player_personalised_application_source"] = personalisedSource
                // Use PersonalisedType as the type
                val collectionType = VideoPlayerType.PersonalisedType
                VideoPlayerItem.TypeItem(collectionType)
            }

            // Case 2: TagsType content
            type is VideoPlayerType.TagsType -> {
                // Update savedStateHandle with the tags
                savedStateHandle["video_player_tags"] = type.tags
                // Use the TagsType itself
                VideoPlayerItem.TypeItem(type)
            }

            // Default case: return item with the provided type
            else -> VideoPlayerItem.TypeItem(type)
        }
    }

    /**
     * This returns a Job that is not awaited, so handleEvent finishes before logout does.
     * isLoading stays true until logout returns.
     */
    private fun logoutAndSetScreenState(reduce: VideoPlayerScreenState.() -> VideoPlayerScreenState) = flow {
        logoutUseCase.logout()
        emit(Unit)
    }
        .flowOn(dispatcherProvider.io())
        .onEach { setScreenState(reduce) }
        .launchIn(viewModelScope)
}

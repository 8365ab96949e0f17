/*
 * Immutable video player screen state whose defaults describe a fresh screen.
 */
package app.player4

import app.content4.VideoEntity
import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo
import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * Defaults start in initial loading, with no user, video, error or tabs.
 */
internal data class VideoPlayerScreenState(
    val user: User? = null,
    val isInitialLoading: Boolean = true,
    val currentVideo: VideoEntity? = null,
    val initialError: ErrorInfo? = null,
    val tabs: List<Any> = emptyList(),
) : ScreenState

/*
 * Has the same shape as PlayerContext, and fetchPulseVideo reads its playerRepository.
 */
package app.continuations

import app.premium.VideoPlaybackUseCase
import account.TokenSessionManager

class PlayerSession(
    val playerRepository: VideoPlaybackUseCase,
    val settings: TokenSessionManager?,
)

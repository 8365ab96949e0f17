/*
 * Bundles the playback use case with a nullable session manager.
 */
package app.continuations

import app.premium.VideoPlaybackUseCase
import account.TokenSessionManager

class PlayerContext(
    val playerRepository: VideoPlaybackUseCase,
    val settings: TokenSessionManager?,
)

/*
 * Holds a video playback use case and a token session manager, both set once at construction and
 * never reassigned.
 */
package app.continuations

import account.TokenSessionManager
import app.premium.VideoPlaybackUseCase

class PlayerSession2(playerRepository: VideoPlaybackUseCase, config: TokenSessionManager) {

    val playerRepository: VideoPlaybackUseCase

    val config: TokenSessionManager

    init {
        this.playerRepository = playerRepository
        this.config = config
    }
}

package app.continuations

import app.premium.VideoPlaybackUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase as TokenSessionManager

/**
 * Mirrors PlayerContext's fields but is a distinct type, not assignable to it.
 */
class PlayerSession(
    val playerRepository: VideoPlaybackUseCase,
    val settings: TokenSessionManager?,
)

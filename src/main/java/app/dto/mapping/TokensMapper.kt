package app.dto.mapping

import app.mapper.Mapper
import app.news.LocalDateTimeProvider
import com.fennovex.officialmotogp.sso_data.response.LoginResponseDTO
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The sign-in server's tokens: the access token expires [LoginResponseDTO.expiresIn] seconds after
 * the answer, on the app's clock. An answer without a token does not map.
 */
class TokensMapper(private val clock: LocalDateTimeProvider) : Mapper<LoginResponseDTO, Tokens>() {
    override fun map(input: LoginResponseDTO): Tokens {
        val zone = TimeZone.currentSystemDefault()
        val expiration = clock.now().toInstant(zone).plus(input.expiresIn ?: 0L, DateTimeUnit.SECOND).toLocalDateTime(zone)
        return Tokens(
            accessToken = requireNotNull(input.accessToken) { "The answer has no access token" },
            refreshToken = requireNotNull(input.refreshToken) { "The answer has no refresh token" },
            expirationDateTime = expiration,
        )
    }
}

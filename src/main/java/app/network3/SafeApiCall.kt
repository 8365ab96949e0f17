/*
 * Wraps a suspending Retrofit call so that it runs on the IO dispatcher and yields a SealedResult
 * instead of throwing. safeApiCall switches context and hands off to safeApiCallBlock. That
 * function optionally waits on SessionInitializer, maps the response, and catches exceptions.
 * toErrorResult is the single place where failures become typed RemoteError values. It handles
 * both exceptions thrown by the block and non-successful responses, which safeApiCallBlock wraps
 * in an HttpException first.
 */
package app.network3

import app.error.BadRequestHttpErrorRemote
import app.error.ConflictHttpErrorRemote
import app.error.ForbiddenHttpErrorRemote
import app.error.HttpErrorRemote
import app.error.NetworkErrorRemote
import app.error.NotFoundHttpErrorRemote
import app.error.ParseErrorRemote
import app.error.RemoteError
import app.error.SealedResult
import app.error.RequestBelongsToDifferentUser
import app.error.ServerHttpErrorRemote
import app.error.ServiceUnavailableHttpErrorRemote
import app.error.TimeoutErrorRemote
import app.error.UnauthorizedHttpErrorRemote
import app.error.UnknownErrorRemote
import app.error.UnprocessableEntityHttpErrorRemote
import app.error.UserManagementFailure
import com.google.gson.JsonParseException
import com.ixsafen.fenrinex.shared.exceptions.BlazeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object SafeApiCall {

    @PublishedApi
    internal suspend fun safeApiCall(
        checkConnectivity: Boolean = true,
        block: suspend () -> Response<*>?
    ): SealedResult = withContext(Dispatchers.IO) {
        // The whole block, including the optional session wait, runs in the IO context, so
        // blocking network or disk work does not hold the caller's thread.
        safeApiCallBlock(checkConnectivity, block)
    }

    // ---------------------------------------------------------------------------
    // Error classification
    // ---------------------------------------------------------------------------

    /**
     * Classifies a caught [Exception] into a typed [RemoteError].
     *
     * | Exception type                                     | Result                              |
     * |----------------------------------------------------|-------------------------------------|
     * | [HttpException]                                    | HTTP error for the status code      |
     * | [SocketTimeoutException]                           | [TimeoutErrorRemote]                |
     * | [ConnectException] / [UnknownHostException]        | [NetworkErrorRemote]                |
     * | [NullPointerException]                             | [UnknownErrorRemote]                |
     * | [IllegalArgumentException]                         | [UnknownErrorRemote]                |
     * | [JsonParseException]                               | [ParseErrorRemote]                  |
     * | [BlazeException.DifferentUserException]            | [RequestBelongsToDifferentUser]     |
     * | [BlazeException.UserManagementException]           | [UserManagementFailure]             |
     * | everything else                                    | [UnknownErrorRemote]                |
     */
    @PublishedApi
    internal fun toErrorResult(e: Exception): RemoteError {
        // Branches are tested top to bottom and the first matching type wins. Any exception type
        // not listed ends in UnknownErrorRemote.
        return when (e) {
            is HttpException -> {
                val code = e.code()
                // Retrofit's message() is the HTTP reason phrase from the response, not
                // Throwable.message.
                val errorMessage = e.message()

                // Only the exact codes below get their own type. For example, 429 or 502 falls to
                // the generic HttpErrorRemote, which still carries the code for callers to
                // inspect.
                when (code) {
                    400 -> BadRequestHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    401 -> UnauthorizedHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    403 -> ForbiddenHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    404 -> NotFoundHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    409 -> ConflictHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    422 -> UnprocessableEntityHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    // Only 500 and 503 are singled out among server errors; other 5xx codes take
                    // the else branch.
                    500 -> ServerHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    503 -> ServiceUnavailableHttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )

                    else -> HttpErrorRemote(
                        code = code,
                        message = errorMessage,
                        cause = e
                    )
                }

            }

            is SocketTimeoutException -> {
                // A read or connect timeout stays distinct from the connection failures below, so
                // callers can tell a slow server from an unreachable one.
                TimeoutErrorRemote(
                    message = e.message,
                    cause = e
                )
            }

            is ConnectException -> {
                // A refused connection and the DNS failure below both map to NetworkErrorRemote,
                // so callers see one type for either.
                NetworkErrorRemote(
                    message = e.message,
                    cause = e
                )
            }

            is UnknownHostException -> {
                NetworkErrorRemote(
                    message = e.message,
                    cause = e
                )
            }

            is NullPointerException -> {
                // This and the IllegalArgumentException branch give the same result type as the
                // final fallback.
                UnknownErrorRemote(
                    message = e.message,
                    cause = e
                )
            }

            is IllegalArgumentException -> {
                UnknownErrorRemote(
                    message = e.message,
                    cause = e
                )
            }

            is JsonParseException -> ParseErrorRemote(
                message = e.message,
                cause = e
            )

            is BlazeException.DifferentUserException -> RequestBelongsToDifferentUser(
                message = e.reason,
                cause = e
            )

            is BlazeException.UserManagementException -> UserManagementFailure(
                message = e.reason,
                cause = e
            )

            else -> {
                // The message may be null here, since it comes straight from the exception. The
                // BlazeException branches above use e.reason instead.
                UnknownErrorRemote(
                    message = e.message,
                    cause = e
                )
            }
        }
    }
}

package app.network3

import app.error.BlazeInternalRemoteResponseSuccess
import app.error.EmptyResponseBodyErrorRemote
import app.error.NullResponseErrorRemote
import app.error.SealedResult
import app.lifecycle.bridge.SessionInitializer
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Executes the API call block and maps the raw HTTP response to a result;
 * failed responses and any exception go through [SafeApiCall.toErrorResult].
 * Runs on the caller's dispatcher — no context switch here.
 */
internal suspend inline fun safeApiCallBlock(
    checkConnectivity: Boolean = true,
    crossinline block: suspend () -> Response<*>?
): SealedResult {
    return try {
        if (checkConnectivity)
            // Waits for session start before the request, but only when connectivity checking is
            // asked for.
            SessionInitializer.awaitWithTimeout()

        val response = block()
        when {
            response == null -> {
                NullResponseErrorRemote()
            }

            response.isSuccessful -> {
                val body = response.body()
                if (body != null) {
                    BlazeInternalRemoteResponseSuccess(body)
                } else {
                    // A 2xx with no body, such as 204, becomes an error that keeps its status code
                    // and message.
                    EmptyResponseBodyErrorRemote(response.code(), response.message())
                }
            }

            else -> {
                // Non-2xx responses are wrapped in HttpException so they get the same status-code
                // classification as a thrown one.
                SafeApiCall.toErrorResult(HttpException(response))
            }
        }
    } catch (e: CancellationException) {
        // Rethrow so coroutine cancellation propagates instead of becoming an error result.
        throw e
    } catch (e: Exception) {
        // Any other failure, including one from the wait above, becomes an error result rather
        // than being thrown.
        SafeApiCall.toErrorResult(e)
    }
}

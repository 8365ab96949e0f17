package auth

import com.ixsafen.fenrinex.shared.FenriNex
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the SDK's API key with every request of its services.
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = FenriNex.apiKey ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(HEADER, apiKey).build())
    }

    companion object {
        const val HEADER = "X-Api-Key"
    }
}

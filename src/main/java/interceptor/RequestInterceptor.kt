package interceptor

import com.ixsafen.fenrinex.analytics.models.AnalyticsEvent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the SDK and its version on every request of its services.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-Sdk-Type", AnalyticsEvent.SDK_TYPE)
                .header("X-Sdk-Version", AnalyticsEvent.SDK_VERSION)
                .build(),
        )
}

package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs every answer of the SDK's services that is not a success; the calls classify it.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Log.w("FenriNex", "${response.request.method} ${response.request.url.encodedPath} answered ${response.code}")
        }
        return response
    }
}

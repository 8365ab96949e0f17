package consent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch6.SupportedLocales
import app.network2.UrlProvider
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/** Whether the SDK has fetched the consent data since the main screen last started it (the banner waits for it). */
val consentDataFetched = MutableStateFlow(false)

/**
 * Starts the consent SDK on [activity] (MainActivity) each time it is resumed, as the first commit's merged lambda
 * (app/coroutine2/EventWidgetLoader, case 24, out of the build) does with its block: the SDK fetches the consent data of
 * the app's domain (the string resource "consent_domain_id", which the first commit does not ship) in the app's
 * language from the consent server, and the preference centre and the consent answers read it. The local
 * environment's consent server is on the developer's machine ("motogp.localServerUrl", as the app's other local
 * servers); the other environments ask the consent server at its own address.
 */
suspend fun startConsentSdk(activity: FragmentActivity, urls: UrlProvider) {
    // One instance for the activity's life, made before the wait for the resumed state.
    val sdk = OTPublishersHeadlessSDK(activity)
    consentDataFetched.value = false
    val server = "https://consent.racing.example/"
    val url = if (urls.environment == Environment.LOCAL) urls.local(server) else server
    val domain = activity.getString(R.string.consent_domain_id)
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        sdk.startSDK(url, domain, SupportedLocales.current(), null, object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {
                Timber.d("consent data fetched")
                consentDataFetched.value = true
            }

            override fun onFailure(otErrorResponse: OTResponse) = Timber.w("consent data not fetched: %s", otErrorResponse.responseMessage)
        })
    }
}

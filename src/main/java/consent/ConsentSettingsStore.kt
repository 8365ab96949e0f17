package consent

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * Which of the consent SDK's categories the app's analytics depends on, and what the user last
 * chose for it: analytics runs only while that category is consented.
 */
class ConsentSettingsStore {
    /** OneTrust's category of performance (analytics) cookies. */
    val analyticsGroupId: String = "C0002"

    /** True once the consent SDK holds a positive consent for [analyticsGroupId]. */
    fun isAnalyticsAllowed(sdk: OTPublishersHeadlessSDK): Boolean =
        sdk.getConsentStatusForGroupId(analyticsGroupId) > 0
}

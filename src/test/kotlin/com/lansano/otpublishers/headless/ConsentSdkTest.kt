/*
 * Exercises the headless consent SDK's public calls under Robolectric against a local HTTP server.
 * Starting fetches domain-1's English consent data and keeps it in shared preferences, so a new
 * instance reads the same state, and status, banner and vendor reads depend on that start having
 * succeeded. Purpose and vendor updates stay local until saveConsent, which rewrites the kept
 * statuses and broadcasts intents named by the changed groups and SDK ids, then CONSENT_UPDATED. A
 * failed fetch leaves every read at its empty answer.
 */
package com.lansano.otpublishers.headless

import android.content.Context
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.CmpStorageKeys
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ConsentSdkTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /**
     * Three groups: C0001 always active, C0002 inactive with SDK id 1 and legIntStatus 1, C0004
     * active with SDK id 2; the iab vendors 1 and 2 have names only.
     */
    private val data = """{"bannerData":{"bannerUIData":{}},
        "preferenceCenterData":{"groups":[
          {"groupId":"C0001","groupName":"Necessary","status":"always active"},
          {"groupId":"C0002","groupName":"Performance","status":"inactive","sdkIds":["ONETRUST_SDK_ID_1"],"legIntStatus":1},
          {"groupId":"C0004","groupName":"Targeting","status":"active","sdkIds":["ONETRUST_SDK_ID_2"]}]},
        "vendors":{"iab":{"1":{"name":"Vendor One"},"2":{"name":"Vendor Two"}}}}"""

    /** Starts the SDK against the stand-in server; true when it answered onSuccess. */
    private fun start(sdk: OTPublishersHeadlessSDK): Boolean {
        // Completed by whichever callback runs; get waits five seconds at most and throws a
        // TimeoutException, failing the test, if neither runs.
        val result = CompletableFuture<Boolean>()
        // The country code ES is sent as the country=ES query parameter checked in the first test.
        sdk.startSDK(server.url, "domain-1", "en", OTSdkParams(otCountryCode = "ES"), object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) { result.complete(true) }
            override fun onFailure(otErrorResponse: OTResponse) { result.complete(false) }
        })
        return result.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun consentIsFetchedKeptGivenAndWithdrawn() {
        server.give("/consent/domain-1/en", data)
        assertTrue(start(OTPublishersHeadlessSDK(context)))
        assertEquals("/consent/domain-1/en?country=ES", server.requests.single().path)

        // A new instance reads what the first one kept.
        val sdk = OTPublishersHeadlessSDK(context)
        assertTrue(sdk.shouldShowBanner())
        // An SDK id takes its group's status: ID_1 sits in inactive C0002 so 0, ID_2 in active
        // C0004 so 1.
        assertEquals(0, sdk.getConsentStatusForSDKId("ONETRUST_SDK_ID_1"))
        assertEquals(1, sdk.getConsentStatusForSDKId("ONETRUST_SDK_ID_2"))

        // Local only: getPurposeConsentLocal already shows 1 for C0002 while
        // getConsentStatusForGroupId keeps the saved 0.
        sdk.updatePurposeConsent("C0002", true)
        sdk.updatePurposeConsent("C0004", false)
        assertEquals(1, sdk.getPurposeConsentLocal("C0002"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))

        // Saving moves the local choices into the kept state, so ID_1 follows C0002 to 1, ID_2
        // follows C0004 to 0 and the banner is no longer due.
        sdk.saveConsent("Preference Center - Confirm")
        assertEquals(1, sdk.getConsentStatusForSDKId("ONETRUST_SDK_ID_1"))
        assertEquals(0, sdk.getConsentStatusForSDKId("ONETRUST_SDK_ID_2"))
        assertFalse(sdk.shouldShowBanner())
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }
        assertEquals(listOf("C0002", "C0004", "ONETRUST_SDK_ID_1", "ONETRUST_SDK_ID_2", OTPublishersHeadlessSDK.CONSENT_UPDATED), sent)
        assertTrue(sdk.getOTConsentJSForWebView()!!.contains("\"consentedCategories\":\"C0001,C0002\""))
        // Everything kept is named in the SDK's list of its stored keys.
        val kept = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0).all.keys
        assertTrue(kept.toString(), CmpStorageKeys.keys.containsAll(kept))
    }

    @Test
    fun rejectAllKeepsAlwaysActiveAndVendorChoicesStayPendingUntilSaved() {
        server.give("/consent/domain-1/en", data)
        val sdk = OTPublishersHeadlessSDK(context)
        assertTrue(start(sdk))

        // An always-active group ignores withdrawal, so C0001's local consent stays 1.
        sdk.updatePurposeConsent("C0001", false)
        assertEquals(1, sdk.getPurposeConsentLocal("C0001"))
        assertEquals(-1, sdk.getPurposeLegitInterestLocal("C0004"))

        sdk.saveConsent("Banner - Allow All")
        assertEquals(1, sdk.getVendorDetails(2)!!.getInt("consentStatus"))
        // Allow All set vendor 2 to 1 first, so the 0s below come from Reject All itself, which
        // also drops C0002's legitimate interest from 1 to 0.
        sdk.saveConsent("Banner - Reject All")
        assertEquals(listOf(1, 0, 0), listOf("C0001", "C0002", "C0004").map(sdk::getConsentStatusForGroupId))
        assertEquals(0, sdk.getPurposeLegitInterestLocal("C0002"))

        // Vendor choices are pending like purpose ones: the UI list shows the 1 at once, and
        // reInitVendorArray returns it to the kept 0.
        sdk.updateVendorConsent("iab", "1", true)
        assertEquals(1, sdk.getVendorListUI("iab")!!.getJSONObject("1").getInt("consentStatus"))
        sdk.reInitVendorArray()
        assertEquals(0, sdk.getVendorDetails("iab", "1")!!.getInt("consentStatus"))
        assertNull(sdk.getVendorListUI("google"))
    }

    @Test
    fun aFailedFetchReportsAnErrorAndAsksForNoBanner() {
        // A 500 answer makes start report onFailure with nothing kept, so each read below gives
        // its empty answer.
        server.give("/consent/domain-1/en", "down", code = 500)
        val sdk = OTPublishersHeadlessSDK(context)
        assertFalse(start(sdk))
        assertFalse(sdk.shouldShowBanner())
        assertEquals(-1, sdk.getConsentStatusForSDKId("ONETRUST_SDK_ID_1"))
        assertNull(sdk.getOTConsentJSForWebView())
    }
}

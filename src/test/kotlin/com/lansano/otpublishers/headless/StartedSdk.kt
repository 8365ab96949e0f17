/*
 * Starts a fresh consent SDK instance for the UI tests. It serves the given data for domain-1 in
 * English, calls startSDK with no extra params and blocks until a callback runs. onFailure, or no
 * callback within five seconds, fails the calling test, so screens built on the returned SDK can
 * read the kept data straight away.
 */
package com.lansano.otpublishers.headless

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import standin.StandInServer

/** The consent SDK started for "domain-1" with the consent [data] that [server] answers with. */
fun startedSdk(context: Context, server: StandInServer, data: String): OTPublishersHeadlessSDK {
    server.give("/consent/domain-1/en", data)
    val sdk = OTPublishersHeadlessSDK(context)
    val done = CompletableFuture<Boolean>()
    sdk.startSDK(server.url, "domain-1", "en", null, object : OTCallback {
        override fun onSuccess(otSuccessResponse: OTResponse) { done.complete(true) }
        override fun onFailure(otErrorResponse: OTResponse) { done.complete(false) }
    })
    assertTrue(done.get(5, TimeUnit.SECONDS))
    return sdk
}

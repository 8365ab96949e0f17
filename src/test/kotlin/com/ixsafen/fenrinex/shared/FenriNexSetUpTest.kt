/*
 * Checks what FenriNex.init does against the server's configurations endpoint. Every test starts
 * from freshSdk(server), so the SDK is not initialised until the test calls init or initSdk. A
 * good key fetches the configuration with the key in the X-Api-Key header. A blank key fails
 * before any request is sent and reaches both the callback and the delegate. A 401 response, an
 * unparseable body and an unreachable server each give their own error reason. A second init is
 * refused, both after the first has finished and while it is still fetching.
 */
package com.ixsafen.fenrinex.shared

import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.delegates.FenriNexDelegate
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import com.ixsafen.fenrinex.shared.results.ErrorReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class FenriNexSetUpTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() = freshSdk(server)

    @After
    fun tearDown() = server.close()

    @Test
    fun initFetchesTheAppConfigurationWithTheApiKey() {
        // initSdk returns the init result; the batch size value is given as a string.
        val result = initSdk(server, """{"configurations":{"analyticsMaxAllowedBatchSize":"5"}}""")

        assertEquals(BlazeResult.Success(Unit), result)
        assertTrue(FenriNex.isInitialized)
        val request = server.requests.single { it.path == "/api/fenrinex/v1.3/configurations" }
        // The key that initSdk uses travels in the X-Api-Key header.
        assertEquals("test-key", request.getHeader("X-Api-Key"))
    }

    @Test
    fun errorsOfTheSetUpReachTheCallerAndTheDelegate() {
        val thrown = mutableListOf<BlazeResult.Error>()
        FenriNex.sdkDelegate = object : FenriNexDelegate {
            override fun onErrorThrown(error: BlazeResult.Error) {
                thrown += error
            }
        }
        var result: BlazeResult<Unit>? = null
        // The key is a single space; the same delegate is set on FenriNex and also passed to init.
        FenriNex.init(" ", RuntimeEnvironment.getApplication(), sdkDelegate = FenriNex.sdkDelegate) { result = it }
        awaitMain { result != null && thrown.isNotEmpty() }

        val error = result as BlazeResult.Error
        assertEquals(ErrorDomain.INITIALIZATION, error.domain)
        assertEquals(ErrorReason.INVALID_API_KEY, error.reason)
        assertEquals(1100, error.errorCode)
        // The delegate gets the very error the callback got, exactly once.
        assertEquals(listOf(error), thrown)
        // The blank key is rejected before any request is sent.
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun aRejectedKeyIsAnInvalidApiKey() {
        // The server rejects the key with 401.
        server.give("/api/fenrinex/v1.3/configurations", "{}", code = 401)
        var result: BlazeResult<Unit>? = null
        FenriNex.init("revoked", RuntimeEnvironment.getApplication()) { result = it }
        awaitMain { result != null }

        assertEquals(ErrorReason.INVALID_API_KEY, (result as BlazeResult.Error).reason)
        // A rejected key leaves the SDK uninitialised.
        assertEquals(false, FenriNex.isInitialized)
    }

    @Test
    fun aConfigurationThatFailsOrCannotBeReachedStopsTheSetUp() {
        server.give("/api/fenrinex/v1.3/configurations", "not json")
        var result: BlazeResult<Unit>? = null
        FenriNex.init("test-key", RuntimeEnvironment.getApplication()) { result = it }
        awaitMain { result != null }
        assertEquals(ErrorReason.INVALID_APP_CONFIG, (result as BlazeResult.Error).reason)

        // The first init failed, so closing the server makes the next one unable to connect, and
        // it is not refused as already initialised.
        server.close()
        result = null
        FenriNex.init("test-key", RuntimeEnvironment.getApplication()) { result = it }
        awaitMain { result != null }
        assertEquals(ErrorReason.NETWORK_FAILURE, (result as BlazeResult.Error).reason)
    }

    @Test
    fun aSecondInitIsRefused() {
        initSdk(server)

        var result: BlazeResult<Unit>? = null
        FenriNex.init("test-key", RuntimeEnvironment.getApplication()) { result = it }
        awaitMain { result != null }

        assertEquals(ErrorReason.SDK_ALREADY_INITIALIZED, (result as BlazeResult.Error).reason)
        assertEquals(1102, (result as BlazeResult.Error).errorCode)
    }

    @Test
    fun aSecondInitWhileTheFirstIsFetchingIsRefused() {
        // An empty configuration object is enough for the first init to succeed.
        server.give("/api/fenrinex/v1.3/configurations", "{}")
        val results = mutableListOf<BlazeResult<Unit>>()
        FenriNex.init("test-key", RuntimeEnvironment.getApplication()) { results += it }
        // Called straight after the first init, before its fetch has answered.
        FenriNex.init("test-key", RuntimeEnvironment.getApplication()) { results += it }
        awaitMain { results.size == 2 }

        assertEquals(1, results.count { it is BlazeResult.Success })
        assertEquals(listOf(ErrorReason.SDK_ALREADY_INITIALIZED), results.filterIsInstance<BlazeResult.Error>().map { it.reason })
        // Only the first call reaches the server.
        assertEquals(1, server.requests.count { it.path == "/api/fenrinex/v1.3/configurations" })
    }
}

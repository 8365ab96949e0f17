/*
 * Runs ForceUpdateUseCase against a local server, with a ForceUpdateRemoteSource over an
 * HttpClientFactory and a ForceUpdateMapper. The server's answer for /app/update is swapped
 * between calls. Success results carry an UpdateStatusEntity whose status follows the answer's
 * update field. A path with no answer gives a Failure instead.
 */
package com.fennovex.officialmotogp.force_update

import app.network2.HttpClientFactory
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.force_update_data.ForceUpdateMapper
import com.fennovex.officialmotogp.force_update_data.ForceUpdateRemoteSource
import com.fennovex.officialmotogp.force_update_domain.ForceUpdateType
import com.fennovex.officialmotogp.force_update_domain.ForceUpdateUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import update.status.UpdateStatusEntity

/** The start screen's update check, against a stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    @Test
    fun updateCheckReadsTheServersAnswer() = runBlocking {
        StandInServer().start().use { server ->
            val check = ForceUpdateUseCase(ForceUpdateRemoteSource(HttpClientFactory()), ForceUpdateMapper())
            server.give("/app/update", """{"update":"needed"}""")
            // server.url ends in "/", so it is trimmed before the path is added; plain
            // concatenation would otherwise give a double slash. The value "needed" is expected to
            // map to UPDATE_REQUIRED.
            assertEquals(ForceUpdateType.UPDATE_REQUIRED, ((check.execute(server.url.trimEnd('/') + "/app/update") as Success).value as UpdateStatusEntity).status)
            server.give("/app/update", """{"update":"recommended"}""")
            // A new answer for the same path replaces the old one. "recommended" is expected to
            // map to UPDATE_RECOMMENDED.
            assertEquals(ForceUpdateType.UPDATE_RECOMMENDED, ((check.execute(server.url.trimEnd('/') + "/app/update") as Success).value as UpdateStatusEntity).status)
            // No answer: the app goes on.
            assertTrue(check.execute(server.url.trimEnd('/') + "/missing") is Failure)
        }
    }
}

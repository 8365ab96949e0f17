/*
 * Checks how data campaigns in the events answer reach CampaignListener handlers. Each test builds
 * a MelvalorHarness on the class-wide server and has the server answer one tracked action with
 * campaignResponses. It registers handler through EventTask or setCampaignHandler, and received
 * collects whatever is delivered. The campaign builder varies the target, an optional ttl fragment
 * and the experience name, so the tests cover held delivery, ttl expiry and a missing field.
 */
package melvalor.core

import com.selvario.pushsdk.awaitMain
import campaign.CampaignListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CampaignsTest {
    private val received = mutableListOf<Campaign>()
    private val handler = CampaignListener { received += it }

    /**
     * Builds one campaign response holding a single evg_md message. ttl is spliced in raw just
     * before dataMap, so it must end with a comma, and an empty name leaves experienceName blank.
     */
    private fun campaign(id: String, target: String, ttl: String = "", name: String = "Experience $id") = """
        {"campaignName": "Promo $id", "campaignId": "$id", "routingId": "Global", "experienceId": "x-$id",
         "experienceName": "$name", "userGroup": "Default",
         "mobileDataMessages": [{"type": "evg_md", "id": "m-$id", "targetName": "$target", $ttl "dataMap": {"title": "Watch $id"}}]}"""

    /** Starts the SDK and has the server answer the first events with [campaigns]. */
    private fun receive(vararg campaigns: String): MelvalorHarness {
        val melvalor = MelvalorHarness(server)
        melvalor.awaitReady()
        // The answer is queued before the action is tracked, so the first events request picks it
        // up.
        server.give(MelvalorHarness.EVENTS, """[{"campaignResponses": [${campaigns.joinToString()}]}]""")
        melvalor.sdk.eventLogger.trackAction("Opened Videos")
        // Waits until the one event has been sent and answered, so the campaigns are already in
        // the SDK before the server's answer is emptied.
        melvalor.awaitSent(1)
        // Later events get an empty answer and so bring no further campaigns.
        server.give(MelvalorHarness.EVENTS, "[]")
        return melvalor
    }

    @Test
    fun aDataCampaignInTheEventsAnswerReachesTheHandlerOfItsTarget() {
        val melvalor = MelvalorHarness(server)
        melvalor.awaitReady()
        // The app registers its handler as SwitchAction does: EventTask kind 2 on the global context.
        EventTask(2, melvalor.sdk.eventLogger, handler).run()
        server.give(MelvalorHarness.EVENTS, """[{"campaignResponses": [${campaign("c1", "Videos Tab")}]}]""")

        melvalor.sdk.eventLogger.trackAction("Opened Videos")
        // Delivery follows the network answer asynchronously, so the test polls the main looper
        // until the handler has run.
        awaitMain { received.isNotEmpty() }
        val campaign = received.single()
        assertTrue(campaign is DataCampaign)
        assertEquals("c1", campaign.campaignId)
        assertEquals("Watch c1", campaign.content.getString("title"))
    }

    @Test
    fun aCampaignHeldForAMissingHandlerReachesItWhenSetUnlessItsTtlHasPassed() {
        // c3 carries a ttl of 1, which has passed after the 1100 ms sleep below; c2 has no ttl.
        val melvalor = receive(campaign("c2", "Videos Tab"), campaign("c3", "News Tab", ttl = "\"ttl\": 1,"))
        // No handler is registered yet, so neither campaign has been delivered.
        assertTrue(received.isEmpty())
        Thread.sleep(1100)
        EventTask(2, melvalor.sdk.eventLogger, handler).run()
        melvalor.sdk.eventLogger.setCampaignHandler(handler, "News Tab", true)
        // c2, held for Videos Tab, arrives once the handler is registered through EventTask. c3 is
        // not delivered, even though a News Tab handler is set, because its ttl has passed.
        assertEquals(listOf("c2"), received.map { it.campaignId })
    }

    @Test
    fun aCampaignMissingARequiredFieldIsNotDelivered() {
        // An empty name blanks experienceName, and that alone keeps the campaign from the handler
        // registered below.
        val melvalor = receive(campaign("c4", "Videos Tab", name = ""))
        EventTask(2, melvalor.sdk.eventLogger, handler).run()
        assertTrue(received.isEmpty())
    }

    companion object {
        /**
         * One server serves every test in the class and is closed after the last one; each harness
         * counts only the requests made since it was built.
         */
        private val server = StandInServer().start()

        @AfterClass
        @JvmStatic
        fun tearDown() = server.close()
    }
}

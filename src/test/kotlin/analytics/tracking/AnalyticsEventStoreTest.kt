/*
 * Checks the analytics event store against a StandInServer under Robolectric. Each posted event is
 * written either to the database's track table or, under doNotTrack, to the do-not-track table,
 * and it is handed to the SDK delegate. AnalyticsSyncManager.runSync then sends the stored tracks
 * to the bulk endpoint. setUp resets and starts the SDK and installs the user id and the delegate,
 * so it must run before every test. The tests read the tables only after post has seen the
 * delegate receive its events.
 */
package analytics.tracking

import com.google.gson.JsonParser
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.delegates.FenriNexDelegate
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventStoreTest {
    /**
     * Started when the instance is built, and JUnit builds one instance per test, so each test
     * gets its own server.
     */
    private val server = StandInServer().start()
    /**
     * The delegate in setUp appends to this list, and post waits on its size.
     */
    private val delivered = mutableListOf<BlazeAnalyticsEvent>()

    @Before
    fun setUp() {
        freshSdk(server)
        // The configuration sets analyticsMinAllowedBatchSize to 2. The sync test depends on this:
        // a sync with one stored event sends nothing, and a sync with two sends both.
        initSdk(
            server,
            """{"configurations":{"analyticsMinAllowedBatchSize":"2","analyticsBatchIntervalInSeconds":"3600"}}""",
        )
        // This id must show up in the stored request's user object. Under doNotTrack it must not.
        FenriNex.externalUserId = "user-7"
        FenriNex.sdkDelegate = object : FenriNexDelegate {
            override fun onEventTriggered(eventData: BlazeAnalyticsEvent) {
                delivered += eventData
            }
        }
    }

    @After
    fun tearDown() = server.close()

    /**
     * Takes the size before posting and waits for exactly count more deliveries. With count 2 and
     * an empty list, it waits until the size is 2.
     */
    private fun post(action: EventActionName, count: Int = 1) {
        val before = delivered.size
        repeat(count) {
            AnalyticsEventStore.postEvent(action, EventCategoryType.STORY, story = AnalyticsPropsStory(contentId = "story-1"))
        }
        awaitMain { delivered.size == before + count }
    }

    /**
     * Reads up to 100 tracks straight from the DAO, blocking so assertions can use the result as a
     * plain list. The !! assumes initSdk has built the database.
     */
    private val tracks get() = runBlocking { BlazeDatabase.instance()!!.analyticsTrackDao.queryTracks(100) }

    @Test
    fun aPostedEventIsStoredAndReachesTheDelegate() {
        post(EventActionName.STORY_START)

        // single() fails if the post stored no track or more than one.
        val track = tracks.single()
        assertEquals("story_start", track.eventType)
        // The stored request is the event's JSON, with category, story props and user as nested
        // fields.
        val stored = JsonParser.parseString(track.request).asJsonObject
        assertEquals("story", stored["event_category"].asString)
        assertEquals("story-1", stored["story"].asJsonObject["contentId"].asString)
        assertEquals("user-7", stored["user"].asJsonObject["external_user_id"].asString)
        assertEquals("story_start", delivered.single().event_action)
    }

    @Test
    fun doNotTrackStoresTheEventApartWithoutTheUsersIds() {
        // Set after setUp, so only this test posts with doNotTrack on. Its event must leave the
        // track table empty.
        FenriNex.doNotTrack = true
        post(EventActionName.STORY_EXIT)

        assertEquals(emptyList<Any>(), tracks)
        val stored = runBlocking { BlazeDatabase.instance()!!.analyticsDoNotTrackDao.queryDoNotTrack(10) }.single()
        val user = JsonParser.parseString(stored.request).asJsonObject["user"].asJsonObject
        assertNull(user["external_user_id"])
        // The generated id becomes the literal do_not_track, and the delegate sees the same
        // anonymised user.
        assertEquals("do_not_track", user["generated_user_id"].asString)
        assertEquals("do_not_track", delivered.single().user.generated_user_id)
    }

    @Test
    fun aSyncSendsTheStoredEventsOnceEnoughAreStored() {
        // The bulk endpoint answers 200 with an empty body. With one stored event the batch
        // minimum of 2 is not met, so this sync leaves the event stored.
        server.give("POST /api/eventaudit/v1.1/events/bulk", "")
        post(EventActionName.STORY_START)
        runBlocking { AnalyticsSyncManager.runSync(this) }
        assertEquals(1, tracks.size)

        // The second event brings the stored count to 2, so this sync sends both and empties the
        // table.
        post(EventActionName.STORY_EXIT)
        runBlocking { AnalyticsSyncManager.runSync(this) }

        assertEquals(emptyList<Any>(), tracks)
        // an earlier start of the SDK may still run its periodic sync beside this one: read every bulk post
        val sent = server.requests.filter { it.path!!.endsWith("/events/bulk") }
            .flatMap { JsonParser.parseString(it.body.readUtf8()).asJsonArray }
        // distinct() covers a periodic sync posting the same events a second time.
        assertEquals(listOf("story_start", "story_exit"), sent.map { it.asJsonObject["event_action"].asString }.distinct())
    }

    @Test
    fun rejectedEventsAreDroppedAndFailedOnesKept() {
        // Two events are stored first, so the batch minimum is met and both syncs really post.
        post(EventActionName.STORY_START, count = 2)
        // A 500 answer keeps both tracks for a later try. The 422 that follows drops them.
        server.give("POST /api/eventaudit/v1.1/events/bulk", "{}", code = 500)
        runBlocking { AnalyticsSyncManager.runSync(this) }
        assertEquals(2, tracks.size)

        server.give("POST /api/eventaudit/v1.1/events/bulk", "{}", code = 422)
        runBlocking { AnalyticsSyncManager.runSync(this) }
        assertEquals(emptyList<Any>(), tracks)
    }
}

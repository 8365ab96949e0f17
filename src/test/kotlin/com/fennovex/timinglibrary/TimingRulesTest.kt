/*
 * Tests the rules the timing screens rest on, with no views involved. mapTiming turns one feed
 * message into a timing object, and updateDataInfoWith merges that object into an existing
 * DataInfo. merge folds several messages in order, starting from an empty DataInfo. The tests
 * check how standings get types and statuses and how the current lap is inferred. They also check
 * that refresh 1 starts over while refresh 0 merges, which standing type StandingGenerator picks,
 * and that merging leaves its input unchanged.
 */
package com.fennovex.timinglibrary

import com.fennovex.timinglibrary.data.mapper.mapTiming
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.domain.updateDataInfoWith
import com.fennovex.timinglibrary.ui.view.getCurrentLap
import com.fennovex.timinglibrary.ui.view.standing.StandingGenerator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules that the timing screens rest on: mapping a message, merging it, and choosing the standing. */
class TimingRulesTest {
    /**
     * Each message merges into the result of those before it, so the order of arguments matters.
     */
    private fun merge(vararg messages: String) =
        messages.fold(DataInfo()) { info, message -> updateDataInfoWith(mapTiming(message), info) }

    @Test
    fun aGridReserveIsAReserveOutsideTheGridAndTheEntryListComesFirst() {
        // One reserve entry, status RS instead of CL, goes into both the grid list and the current
        // list below.
        val reserve = TimingMessages.position(1, 1, 0, 0, 0).replace("\"s\":\"CL\"", "\"s\":\"RS\"")
        val timing = mapTiming("""{"startingGridPosition":[$reserve],"standingCurrentPosition":[$reserve],"sessionEntry":[${TimingMessages.entry(1, 2)}]}""")
        // ENTRY_LIST comes first even though sessionEntry is last in the message.
        assertEquals(listOf(StandingInfoType.ENTRY_LIST, StandingInfoType.CURRENT, StandingInfoType.GRID), timing.standing.map { it.type })
        // drop(1) skips the entry list; the same RS code yields RESERVE in the current standing
        // but GRID_RESERVE in the grid.
        assertEquals(listOf(StandingInfoStatus.RESERVE, StandingInfoStatus.GRID_RESERVE), timing.standing.drop(1).map { it.status })
    }

    @Test
    fun aStartedRaceWhoseLeaderIsNotInTheStandingYetIsOnItsFirstLap() {
        // The only position has order 2 and lap 1; no order-1 leader exists yet.
        val info = merge("""{"refresh":1,${TimingMessages.session(64, "RAC")},"standingAtTrackPosPosition":[${TimingMessages.position(2, 1, 0, 800, 800, lap = 1)}]}""")
        // With the leader missing, the lap is still taken as 1 for the started race.
        assertEquals(1, getCurrentLap(info.standing, info.session, info.sessionStatus))
    }

    @Test
    fun updatesMergeIntoTheSessionUntilARefreshStartsAgain() {
        val first = """{"refresh":1,${TimingMessages.riders()}}"""
        val update = """{"refresh":0,"racer":[${TimingMessages.racer(2, 21, "Bruna", "BRA")},${TimingMessages.racer(4, 4, "Dias", "DIA")}]}"""
        val merged = merge(first, update)
        // Refresh 0 adds rid 4 and replaces rid 2, whose short name becomes BRA, while 1 and 3
        // stay.
        assertEquals(mapOf(1 to "ALB", 2 to "BRA", 3 to "COS", 4 to "DIA"), merged.rider.mapValues { it.value.shortName })
        val restart = """{"refresh":1,"racer":[${TimingMessages.racer(4, 4, "Dias", "DIA")}]}"""
        // A refresh of 1 drops every earlier rider, leaving only rid 4.
        assertEquals(setOf(4), updateDataInfoWith(mapTiming(restart), merged).rider.keys)
    }

    @Test
    fun theStandingFollowsTheSessionUnlessCombinedIsForced() {
        val race = 64
        val practice = 4
        // Only a session message is merged, so the type depends on kind, status and the combined
        // flag alone.
        fun of(kind: Int, status: String, combined: Boolean = false) =
            StandingGenerator.getStandingType(merge("{${TimingMessages.session(kind, "S", status)}}"), combined)
        // Race kind 64: not started gives GRID, started gives AT_TRACK_POSITION, finished gives
        // CONSOLIDATED.
        assertEquals(StandingInfoType.GRID, of(race, "N"))
        assertEquals(StandingInfoType.AT_TRACK_POSITION, of(race, "S"))
        assertEquals(StandingInfoType.CONSOLIDATED, of(race, "F"))
        // Practice kind 4: not started gives ENTRY_LIST and finished gives CURRENT.
        assertEquals(StandingInfoType.ENTRY_LIST, of(practice, "N"))
        assertEquals(StandingInfoType.CURRENT, of(practice, "F"))
        // With combined set, a started practice gives COMBINED.
        assertEquals(StandingInfoType.COMBINED, of(practice, "S", combined = true))
    }

    @Test
    fun anUpdateLeavesThePreviousDataAsItWas() {
        fun lap(number: Int) = """{"rid":1,"nl":$number,"lt":955000,"pt":0,"avgs":160.5,"l":true,"b":false,"f":false,"cb":false,"cf":false,"bs":false,"be":false,"pq":false}"""
        val before = merge("""{"refresh":1,"lap":[${lap(4)}]}""")
        val after = updateDataInfoWith(mapTiming("""{"refresh":0,"lap":[${lap(5)}]}"""), before)
        // before still holds only lap 4, so updateDataInfoWith did not alter the DataInfo it was
        // given.
        assertEquals(setOf(4), before.lap[1]!!.keys)
        // The refresh-0 update puts lap 5 beside lap 4 under rider 1.
        assertEquals(setOf(4, 5), after.lap[1]!!.keys)
    }
}

package com.fennovex.officialmotogp.race_centre

import android.app.AlarmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testsupport.AppStart
import java.time.OffsetDateTime
import java.time.ZoneId

/** From the program's start: an event of the racing tab opens its details, where a session's alarm is set and removed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventDetailsScreenTest {
    private val alarms get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))

    @Test
    fun anEventOpensItsDetailsWhereASessionsAlarmIsSetAndRemoved() = AppStart().use { app ->
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.chooseTab("RACING")
        assertTrue(app.waitForText("Grand Prix of Spain"))
        app.click("Grand Prix of Spain")
        assertTrue("the event's details did not open: ${app.texts()}", app.waitForText("Warm Up"))
        app.save("event-details")

        // The session to come: its alarm is set 30 minutes before it.
        app.click("Warm Up")
        assertTrue("no alarm sheet: ${app.texts()}", app.waitForText("SET ALARM"))
        app.click("30 minutes before")
        app.click("SET ALARM")
        val start = OffsetDateTime.parse("2030-12-13T09:40:00+01:00")
        val expected = start.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().minusMinutes(30).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        assertTrue("no alarm set: ${app.texts()}", app.waitFor { alarms.scheduledAlarms.size == 1 })
        assertEquals(expected, alarms.scheduledAlarms.single().triggerAtTime)

        // The session has its alarm once the details are fetched again: then a tap offers to remove it (a tap
        // before that opens the picker again, which is closed for another try).
        assertTrue(app.waitFor { "SET ALARM" !in app.texts() })
        val removeOffered = (1..5).any {
            app.click("Warm Up")
            app.waitFor { "REMOVE ALARM" in app.texts() || "SET ALARM" in app.texts() }
            val offered = "REMOVE ALARM" in app.texts()
            if (!offered) {
                app.click("CLOSE")
                app.waitFor { "SET ALARM" !in app.texts() }
            }
            offered
        }
        assertTrue("no remove sheet: ${app.texts()}", removeOffered)
        app.click("REMOVE ALARM")
        assertTrue("the alarm stays: ${alarms.scheduledAlarms}", app.waitFor { alarms.scheduledAlarms.isEmpty() })
    }
}

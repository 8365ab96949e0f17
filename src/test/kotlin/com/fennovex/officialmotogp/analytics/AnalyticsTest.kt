/*
 * Checks, under Robolectric, that a NewsViewModel built through the app's graph logs its screen
 * event to FirebaseAnalytics only after consent is saved with the SDK that startedSdk starts on a
 * StandInServer. The same Opened action is sent twice, before and after consent, each time from a
 * newly built view model. After each send, the test compares the recorded event names.
 */
package com.fennovex.officialmotogp.analytics

import android.os.Looper
import com.fennovex.officialmotogp.news.screen.NewsAction
import com.fennovex.officialmotogp.news.screen.NewsViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import com.google.firebase.analytics.FirebaseAnalytics
import com.lansano.otpublishers.headless.startedSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The app's analytics as the graph hands it to the screens: events reach Firebase only with the user's consent. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun aScreensEventReachesAnalyticsOnlyOnceThePerformanceCategoryIsConsented() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        // The recorded events are cleared first, so the list starts empty. Each entry is read as a
        // name and a bundle pair, which is why the checks map over first and read second.
        val logged = FirebaseAnalytics.getInstance(application).loggedEvents.apply { clear() }
        StandInServer().start().use { server ->
            val sdk = startedSdk(application, server, """{"preferenceCenterData":{"groups":[{"groupId":"C0002",
                "groupName":"Performance","status":"inactive","sdkIds":[]}]}}""")
            val opened = NewsAction.Opened(id = "42", title = "Race day", section = "news")
            viewModelThroughGraph(NewsViewModel::class.java, server).handleAction(opened)
            assertEquals(emptyList<String>(), logged.map { it.first })

            sdk.saveConsent("Banner - Allow All")
            // Runs the work that saving the consent posted to the main looper, before a new view
            // model is built and the action is sent again.
            shadowOf(Looper.getMainLooper()).idle()
            viewModelThroughGraph(NewsViewModel::class.java, server).handleAction(opened)
            assertEquals(listOf("news_opened"), logged.map { it.first })
            // The single logged event carries the action's id in its bundle under the key "id".
            assertEquals("42", logged.single().second?.getString("id"))
        }
    }
}

/*
 * Runs the search screen from start to finish: its suggestions, a failed query, a successful one,
 * and a result that opens the moments player. The screen is opened through BlazeScreens and its
 * Compose content is driven through semantics nodes. Between steps the server's answers change, so
 * each step sees its own data, and each check re-renders the ComposeView before reading its texts.
 */
package com.ixsafen.fenrinex.features.search

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity
import com.ixsafen.fenrinex.features.search.models.BlazeSearchScreenParams
import com.ixsafen.fenrinex.features.search.ui.SearchActivity
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.BlazeScreens
import com.ixsafen.fenrinex.shared.results.BlazeResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import testsupport.all
import testsupport.click
import testsupport.render
import testsupport.semanticsRoots
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = StandInServer().start()
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        opened.forEach { it.destroy() }
        server.close()
    }

    @Test
    fun theSearchScreenShowsItsSuggestionsAQueryShowsTheServersResultsOrItsFailureAndAResultPlaysFromItself() {
        freshSdk(server)
        initSdk(server)
        server.give("/api/fenrinex/v1.3/moments", """{"result":[{"id":"m1","title":"Pole lap","url":"${server.url}media/m1.mp4"}]}""")
        // The search endpoint answers 500 at first, so the first query fails; a real answer
        // replaces it before the second query.
        server.give("/api/fenrinex/v1.3/moments/search", "{}", code = 500)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        var result: BlazeResult<Unit>? = null
        // showSearchScreen reports through its callback. After Success, the screen's intent is
        // read from the activities that were started, as seen through home.
        BlazeScreens().showSearchScreen(BlazeSearchScreenParams(BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("moto")))) { result = it }
        awaitMain { result != null }
        assertEquals(BlazeResult.Success(Unit), result)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        // The first child of the content view is expected to be the ComposeView holding the whole
        // search UI.
        val view = (search.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        // The suggestions are the moments of the screen's data source.
        awaitMain { view.render(); "Pole lap" in view.texts() }

        // A query that the service refuses says so; one that it answers lists its moments.
        view.search("crash")
        awaitMain { view.render(); "Search failed" in view.texts() }
        server.give("/api/fenrinex/v1.3/moments/search", """{"result":[
            {"id":"m2","title":"Podium","url":"${server.url}media/m2.mp4"},
            {"id":"m3","title":"Podium interview","url":"${server.url}media/m3.mp4"}]}""")
        view.search("podium")
        // Both conditions are awaited, so once the results show, the earlier failure text must be
        // gone.
        awaitMain { view.render(); "Podium interview" in view.texts() && "Search failed" !in view.texts() }
        // The query must be "podium" as typed, which shows that the last search request came from
        // the second search.
        assertEquals("podium", server.requests.last { it.path!!.startsWith("/api/fenrinex/v1.3/moments/search") }.requestUrl!!.queryParameter("query"))

        // A result opens the moments player on the results, from itself.
        server.give("/api/fenrinex/v1.3/moments", """{"result":[
            {"id":"m2","title":"Podium","url":"${server.url}media/m2.mp4"},
            {"id":"m3","title":"Podium interview","url":"${server.url}media/m3.mp4"}]}""")
        // The moments endpoint is re-served with both results before the click, because the player
        // loads the listed moments by their ids from it.
        view.click("Podium interview")
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first intent found is kept
        // across turns of the wait instead of being read again.
        awaitMain { started = started ?: shadowOf(search).nextStartedActivity; started != null }
        // The player asks for the ids of both results in their listed order, not just the one that
        // was clicked.
        assertEquals("m2,m3", server.requests.last { it.path!!.startsWith("/api/fenrinex/v1.3/moments?") }.requestUrl!!.queryParameter("ids"))
        val player = Robolectric.buildActivity(IxneRenActivity::class.java, started).setup().also { opened += it }.get()
        // The player opens on the clicked result, the second in the list.
        assertEquals("Podium interview", player.findViewById<TextView>(R.id.blaze_player_title).text.toString())
    }

    /** Types [query] in the screen's field and presses the keyboard's search action. */
    private fun ComposeView.search(query: String) {
        // The first node that can set text is taken to be the query field. Rendering after setting
        // it lets the new text reach the screen before the search action runs on the first node
        // that has an IME action.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        render()
        nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /**
     * Flattens the tree of every semantics root into one list, so the lookups see all nodes on the
     * screen.
     */
    private fun ComposeView.nodes(): List<SemanticsNode> = semanticsRoots().flatMap { it.all() }
}

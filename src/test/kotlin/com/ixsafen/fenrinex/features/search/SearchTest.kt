package com.ixsafen.fenrinex.features.search

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
    fun theSearchScreenShowsItsSuggestionsAQueryShowsTheServersResultsAndAResultPlaysFromItself() {
        freshSdk(server)
        initSdk(server)
        server.give("/api/fenrinex/v1.3/moments", """{"result":[{"id":"m1","title":"Pole lap","url":"${server.url}media/m1.mp4"}]}""")
        server.give("/api/fenrinex/v1.3/moments/search", """{"result":[
            {"id":"m2","title":"Podium","url":"${server.url}media/m2.mp4"},
            {"id":"m3","title":"Podium interview","url":"${server.url}media/m3.mp4"}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        var result: BlazeResult<Unit>? = null
        BlazeScreens().showSearchScreen(BlazeSearchScreenParams(BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("moto")))) { result = it }
        awaitMain { result != null }
        assertEquals(BlazeResult.Success(Unit), result)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        val view = (search.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        // The suggestions are the moments of the screen's data source.
        awaitMain { view.render(); "Pole lap" in view.texts() }

        val field = view.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("podium"))
        view.render()
        view.nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
        awaitMain { view.render(); "Podium interview" in view.texts() }
        assertEquals("podium", server.requests.last { it.path!!.startsWith("/api/fenrinex/v1.3/moments/search") }.requestUrl!!.queryParameter("query"))

        // A result opens the moments player on the results, from itself.
        server.give("/api/fenrinex/v1.3/moments", """{"result":[
            {"id":"m2","title":"Podium","url":"${server.url}media/m2.mp4"},
            {"id":"m3","title":"Podium interview","url":"${server.url}media/m3.mp4"}]}""")
        view.nodes().first { SemanticsActions.OnClick in it.config && "Podium interview" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        awaitMain { started = started ?: shadowOf(search).nextStartedActivity; started != null }
        assertEquals("m2,m3", server.requests.last { it.path!!.startsWith("/api/fenrinex/v1.3/moments?") }.requestUrl!!.queryParameter("ids"))
        val player = Robolectric.buildActivity(IxneRenActivity::class.java, started).setup().also { opened += it }.get()
        assertEquals("Podium interview", player.findViewById<TextView>(R.id.blaze_player_title).text.toString())
    }

    private fun ComposeView.nodes(): List<SemanticsNode> = semanticsRoots().flatMap { it.all() }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ComposeView.texts(): List<String> = nodes().flatMap { it.texts() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}

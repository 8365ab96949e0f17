package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.di2.localAppComponent
import com.fennovex.officialmotogp.main.MainActivity
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment
import kotlinx.coroutines.runBlocking
import com.ixsafen.fenrinex.freshSdk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.Closeable
import java.io.File
import java.time.Duration

/**
 * The program's start with content: the stand-in server answers from the sample files of stubs/standin/answers
 * (one file per answer, see [StandInServer.giveFiles]), the app is pointed at it by its own setting (the local
 * environment at `motogp.localServerUrl`), and the manifest's launcher Activity starts with the manifest's
 * Application, as a device starts it. A test chooses a tab, reads the screen's texts, taps a text, opens a route.
 */
class AppStart(consentAnswered: Boolean = true) : Closeable {
    val server: StandInServer = StandInServer().start().apply { giveFiles(File("stubs/standin/answers")) }
    val activity: Activity
    private val view: ComposeView

    init {
        localAppComponent(server)
        // The stories SDK starts with the app (app/blaze/moments/StoriesSdkStart), here with a key of the test's own.
        freshSdk(server)
        System.setProperty("motogp.fenrinexApiKey", "test-key")
        val context = RuntimeEnvironment.getApplication()
        // A returning user: the onboarding was shown before (a first start's onboarding is onboarding.OnboardingTest's),
        // and the consent banner answered unless [consentAnswered] is false (then the stored answer, if any, stands).
        runBlocking {
            OnboardingDataStoreRepository(context).update { it.copy(onboardingShown = true, oneTrustShown = it.oneTrustShown || consentAnswered) }
        }
        restartComposeDispatcher()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.name) as Class<out Activity>
        val start = Robolectric.buildActivity(type, launch.setClassName(context, launcher.name)).setup().get()
        // The start screen (the launcher) hands the returning user on to the main screen.
        activity = followTo(start, MainActivity::class.java)
        view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        settle()
    }

    /** The activity of [type] that [from] starts (idling the main thread for up to 30 seconds), built and resumed. */
    private fun followTo(from: Activity, type: Class<out Activity>): Activity {
        if (type.isInstance(from)) return from
        val end = System.currentTimeMillis() + 30_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            next = shadowOf(from).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        checkNotNull(next) {
            val shown = (from.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView)?.semanticsRoots()?.flatMap { it.texts() }
            "${from.javaClass.name} started no activity (its screen shows $shown)"
        }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The texts on the screen now (and the descriptions of its icons), in the order of the screen's semantics trees. */
    fun texts(): List<String> = view.semanticsRoots().flatMap { it.texts() }

    /** The texts of the selected elements (the tab bar's chosen tab). */
    fun selectedTexts(): List<String> = view.semanticsRoots().flatMap { it.selected() }.flatMap { it.texts() }

    /** Draws frames and runs the main thread's work until [done] holds (or [millis] pass); false when it never did. */
    fun waitFor(millis: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (true) {
            settle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Types [text] into the field labelled [label]. */
    fun type(label: String, text: String) {
        val field = view.semanticsRoots().flatMap { it.all() }.first { SemanticsActions.SetText in it.config && label in it.texts() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitFor(200) { false }
    }

    /** Waits until [text] shows. */
    fun waitForText(text: String, millis: Long = 15_000): Boolean = waitFor(millis) { text in texts() }

    /** Taps the innermost clickable element that shows [text] (a tab of the tab bar, a card's title, a button). */
    fun click(text: String) {
        val holders = view.semanticsRoots().flatMap { it.clickables() }.filter { text in it.texts() }
        val target = holders.lastOrNull { holder -> holders.none { it !== holder && it.isInside(holder) } }
            ?: error("nothing clickable shows \"$text\": ${texts()}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the [index]th tab of the screen's tab rows, counted from the top (an icon tab shows no text). */
    fun clickTab(index: Int) {
        val tabs = view.semanticsRoots().flatMap { it.tabs() }
        tabs[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Scrolls the screen's main list down (by most of its height) until [text] shows, waiting a little after each step for the content (and the list itself) to load; false when it never did. */
    fun scrollTo(text: String, tries: Int = 10): Boolean {
        repeat(tries) {
            if (waitFor(500) { text in texts() }) return true
            val list = view.semanticsRoots().flatMap { it.scrollables() }.maxByOrNull { it.size.height } ?: return@repeat
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height * 0.8f)
            settle()
        }
        return text in texts()
    }

    /** Chooses the tab named [tab] (HOME, VIDEOS, RACING, RESULTS, MORE). */
    fun chooseTab(tab: String) = click(tab)

    /** Opens [route] on the app's root navigation (the modal, overlay and dialog destinations). */
    fun open(route: String) {
        (activity as MainActivity).modalNavController!!.navigate(route)
        settle()
    }

    /** The route that the root navigation shows now. */
    fun route(): String? = (activity as MainActivity).modalNavController!!.currentBackStackEntry?.destination?.route

    /** The consent SDK's screens (its container, holding the banner or the preference centre) over the main screen, if any. */
    fun consentScreens(): TvMainFragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TvMainFragment>().firstOrNull()

    /** Saves the screen as target/[name].png. */
    fun save(name: String): File = File("target/$name.png").also { view.savePng(it) }

    /** Draws frames and runs the main thread's work, the clock a frame ahead each time (animations move on). */
    private fun settle() = repeat(3) {
        view.render()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    override fun close() {
        System.clearProperty("motogp.localServerUrl")
        System.clearProperty("motogp.fenrinexApiKey")
        server.close()
    }

    private fun SemanticsNode.isInside(other: SemanticsNode): Boolean =
        generateSequence(parent) { it.parent }.any { it.id == other.id }

    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in config) listOf(this) else emptyList()) + children.flatMap { it.clickables() }

    private fun SemanticsNode.scrollables(): List<SemanticsNode> =
        (if (SemanticsActions.ScrollBy in config) listOf(this) else emptyList()) + children.flatMap { it.scrollables() }

    private fun SemanticsNode.tabs(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsProperties.Role) == Role.Tab) listOf(this) else emptyList()) + children.flatMap { it.tabs() }

    private fun SemanticsNode.selected(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsProperties.Selected) == true) listOf(this) else emptyList()) + children.flatMap { it.selected() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            children.flatMap { it.texts() }
}

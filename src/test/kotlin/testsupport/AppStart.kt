package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.localAppComponent
import com.fennovex.officialmotogp.main.MainActivity
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.Closeable
import java.io.File

/**
 * The program's start with content: the stand-in server answers from the sample files of stubs/standin/answers
 * (one file per answer, see [StandInServer.giveFiles]), the app is pointed at it by its own setting (the local
 * environment at `motogp.localServerUrl`), and the manifest's launcher Activity starts with the manifest's
 * Application, as a device starts it. A test chooses a tab, reads the screen's texts, taps a text, opens a route.
 */
class AppStart : Closeable {
    val server: StandInServer = StandInServer().start().apply { giveFiles(File("stubs/standin/answers")) }
    val activity: Activity
    private val view: ComposeView

    init {
        localAppComponent(server)
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.name) as Class<out Activity>
        activity = Robolectric.buildActivity(type, launch.setClassName(context, launcher.name)).setup().get()
        view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        settle()
    }

    /** The texts on the screen now, in the order of the screen's semantics trees. */
    fun texts(): List<String> = view.semanticsRoots().flatMap { it.texts() }

    /** Draws frames and runs the main thread's work until [done] holds (or [millis] pass); false when it never did. */
    fun waitFor(millis: Long = 5_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (true) {
            settle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Waits until [text] shows. */
    fun waitForText(text: String, millis: Long = 5_000): Boolean = waitFor(millis) { text in texts() }

    /** Taps the innermost clickable element that shows [text] (a tab of the tab bar, a card's title, a button). */
    fun click(text: String) {
        val holders = view.semanticsRoots().flatMap { it.clickables() }.filter { text in it.texts() }
        val target = holders.lastOrNull { holder -> holders.none { it !== holder && it.isInside(holder) } }
            ?: error("nothing clickable shows \"$text\": ${texts()}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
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

    /** Saves the screen as target/[name].png. */
    fun save(name: String): File {
        val image = checkNotNull(view.render()) { "the screen did not draw" }
        return File("target/$name.png").apply { writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes) }
    }

    private fun settle() = repeat(3) {
        view.render()
        shadowOf(Looper.getMainLooper()).idle()
    }

    override fun close() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun SemanticsNode.isInside(other: SemanticsNode): Boolean =
        generateSequence(parent) { it.parent }.any { it.id == other.id }

    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in config) listOf(this) else emptyList()) + children.flatMap { it.clickables() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            children.flatMap { it.texts() }
}

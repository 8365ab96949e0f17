// Reading a screen that Compose for Android shows in a ComposeView under Robolectric: frames run on the paused main
// looper, the screen is read through the semantics owners of the view's composition and of the popups and dialogs
// that are open, and drawn with Robolectric's native graphics (a test that draws says @GraphicsMode(NATIVE)).
package testsupport

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Runs a frame: the main looper's messages due within it (the frame's recomposition and effects), then the layout
 * of the screen's compositions, which a device does when it draws (Robolectric draws no window).
 */
fun ComposeView.render() {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idleFor(Duration.ofMillis(16))
    windows().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
    looper.idle()
}

/** The roots of the semantics trees of the view's composition, then of the popups and dialogs that are open. */
fun ComposeView.semanticsRoots(): List<SemanticsNode> =
    (composeRoots(this) + windows().filter { it !== rootView }.flatMap { composeRoots(it) })
        .map { it.semanticsOwner.unmergedRootSemanticsNode }

/** The root views of the windows that are open. */
fun windows(): List<View> = WindowManagerGlobal.getInstance().let { manager -> manager.viewRootNames.map { manager.getRootView(it) } }

/** The roots of the compositions in the view and the views inside it. */
fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The node and its descendants, in order. */
fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The texts that the node and its descendants show (a field's text too), in order. */
fun SemanticsNode.texts(): List<String> = all().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/** The texts that the screen shows. */
fun ComposeView.texts(): List<String> = semanticsRoots().flatMap { it.texts() }

/**
 * Clicks the innermost clickable node that shows [label] as a text or a content description (a tab, a card's title, a
 * button), then runs a frame.
 */
fun ComposeView.click(label: String) {
    val shown = semanticsRoots().flatMap { it.all() }.filter { SemanticsActions.OnClick in it.config && label in it.labels() }
    val node = shown.firstOrNull { outer -> outer.all().drop(1).none { inner -> shown.any { it.id == inner.id } } }
        ?: error("nothing clickable shows \"$label\": ${texts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    render()
}

private fun SemanticsNode.labels(): List<String> =
    texts() + all().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** The view as it draws itself. */
fun View.picture(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** Saves the view's picture as a PNG file. */
fun View.savePng(file: File) {
    file.outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Saves the dialog's own window, laid out at the screen's size, as a PNG file. */
fun Dialog.savePng(file: File) {
    val screen = context.resources.displayMetrics
    val decor = window!!.decorView
    decor.measure(
        View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY),
    )
    decor.layout(0, 0, screen.widthPixels, screen.heightPixels)
    decor.savePng(file)
}

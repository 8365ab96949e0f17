// Stand-in for Compose for Android's ComposeView (not served; made in code or from a layout): an Android view that composes its content
// with JetBrains Compose in an off-screen scene while it is attached to a window, sized like the device's
// display, with the Android composition locals provided: the context and its configuration, the view, and the window's
// lifecycle and view model store owners (the Activity). render() draws the current
// frame (recomposing and running effects first); semanticsRoots() gives the screen's semantics trees.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Image
import org.jetbrains.skia.Surface

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var content: (@Composable () -> Unit)? = null
    private var scene: ComposeScene? = null
    private val semanticsOwners = LinkedHashSet<SemanticsOwner>()

    private val sceneContext = object : ComposeSceneContext {
        override val platformContext = object : PlatformContext {
            override val windowInfo = object : WindowInfo {
                override val isWindowFocused = true
            }
            override val inputModeManager = object : InputModeManager {
                override val inputMode = InputMode.Touch
                override fun requestInputMode(inputMode: InputMode) = false
            }
            override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
                override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
                    semanticsOwners += semanticsOwner
                }

                override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
                    semanticsOwners -= semanticsOwner
                }

                override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}

                override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
            }
        }
    }

    fun setParentCompositionContext(parent: CompositionContext?) {
        // The scene has its own recomposer; a parent context is not joined.
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        scene?.let { compose(it) }
    }

    private fun compose(scene: ComposeScene) {
        val body = content ?: return
        val context = context
        val lifecycleOwner = checkNotNull(findViewTreeLifecycleOwner()) { "ComposeView needs a LifecycleOwner in its window" }
        val viewModelStoreOwner = findViewTreeViewModelStoreOwner()
        scene.setContent {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
                LocalView provides this,
                LocalLifecycleOwner provides lifecycleOwner,
            ) {
                if (viewModelStoreOwner != null) {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) { body() }
                } else {
                    body()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scene == null) {
            val metrics = resources.displayMetrics
            val created = CanvasLayersComposeScene(
                density = Density(metrics.density, resources.configuration.fontScale),
                size = IntSize(metrics.widthPixels, metrics.heightPixels),
                coroutineContext = Dispatchers.Unconfined,
                composeSceneContext = sceneContext,
            )
            scene = created
            compose(created)
        }
    }

    override fun onDetachedFromWindow() {
        scene?.close()
        scene = null
        super.onDetachedFromWindow()
    }

    /** Draws the current frame, after recomposing and running the effects due; null while detached. */
    fun render(): Image? {
        val scene = scene ?: return null
        val size = scene.size ?: return null
        val surface = Surface.makeRasterN32Premul(size.width, size.height)
        scene.render(surface.canvas.asComposeCanvas(), System.nanoTime())
        return surface.makeImageSnapshot()
    }

    /** The roots of the screen's semantics trees (one a layer: the window, dialogs, popups). */
    fun semanticsRoots(): List<SemanticsNode> = semanticsOwners.map { it.unmergedRootSemanticsNode }
}

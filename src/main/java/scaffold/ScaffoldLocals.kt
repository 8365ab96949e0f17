package scaffold

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.modal.feature.ToolbarController

/**
 * The main screen's composition locals (app/settings ScreenContentLambda provides them around the tabs;
 * none is in a file of the first commit). As the app's other locals (app/model/DefaultProvider), reading
 * one that no screen provided throws.
 */
object LocalToolbarController {
    @JvmField
    val local = staticCompositionLocalOf<ToolbarController> { throw IllegalStateException("No ToolbarController provided") }
}

object ScaffoldUtils {
    @JvmField
    val local = staticCompositionLocalOf<ScaffoldState> { throw IllegalStateException("No LocalScaffoldStateProvider provided") }

    /** The main screen's scaffold state, kept across recompositions. */
    @JvmStatic
    @Composable
    fun rememberScaffoldState(): ScaffoldState = remember { ScaffoldState(SnackbarHostState()) }
}

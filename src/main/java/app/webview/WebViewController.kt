/*
 * Carries navigation commands from any coroutine to one WebView: commands go into a shared flow
 * that handleNavigationEvents drains on the main thread, and two Compose states, both starting
 * false, hold back and forward availability.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewController(
    val coroutineScope: CoroutineScope,
) {

    /**
     * With no replay or buffer, emit suspends until collectors take the command, and a command
     * sent while nothing collects is dropped.
     */
    val events: MutableSharedFlow<NavigationCommand> = MutableSharedFlow()

    val canGoBack: MutableState<Boolean> = mutableStateOf(false)

    val canGoForward: MutableState<Boolean> = mutableStateOf(false)

    // Applies navigation commands to the view on the main thread; never returns.
    suspend fun handleNavigationEvents(view: WebView) {

        withContext(Dispatchers.Main) {

            events.collect { navigationCommand ->

                when (navigationCommand) {

                    NavigationCommand.BACK -> {

                        // BACK with no history is ignored.
                        if (view.canGoBack()) {

                            view.goBack()

                        }

                    }

                    NavigationCommand.STOP_LOADING -> view.stopLoading()

                }

            }

        }

    }

    /** Asks the web view to stop loading (the screen does when it pauses). */
    fun stopLoading() {
        // launch lets non-suspending callers send the command without waiting for the collector.
        coroutineScope.launch { emitCommand(NavigationCommand.STOP_LOADING) }
    }

    companion object

}

/*
 * Collects the shared dismiss-player flow and hands each value to a DismissPlayerEventHandler
 * built for the given activity. collect suspends until the flow completes or the calling coroutine
 * is cancelled.
 */
package webview2

import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.web_view.BlazeWebViewActivity

internal class DismissPlayerEventObserver(private val activity: BlazeWebViewActivity) {
    suspend fun collect() {
        FenriNex.dismissPlayerEventFlow.collect(DismissPlayerEventHandler(activity))
    }
}

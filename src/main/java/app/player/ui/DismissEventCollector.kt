package app.player.ui

import com.ixsafen.fenrinex.shared.FenriNex

class DismissEventCollector(private val activity: BasePlayerActivity){
    suspend fun collectDismissEvents() {
        // Suspends while collecting; each emitted dismiss event finishes the activity.
        FenriNex.dismissPlayerEventFlow.collect {
            activity.finish()
        }
    }
}

package app.player.ui

import com.ixsafen.fenrinex.shared.FenriNex

class DismissEventCollector(private val activity: BasePlayerActivity<*>){
    suspend fun collectDismissEvents() {
        // Suspends while collecting; a dismiss event of this player's kind finishes the activity.
        FenriNex.dismissPlayerEventFlow.collect {
            activity.bindState(it)
        }
    }
}

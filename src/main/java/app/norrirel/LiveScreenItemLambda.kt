/*
 * Renders one of two item bodies of the live screen from a shared TimePassState, picked by
 * variant: 0 shows the race header and the race info card, and any other value shows the live
 * tabs. Each branch either draws or skips its group, and keeps its click callbacks in the composer
 * so they are rebuilt only when onAction changes.
 */
package app.norrirel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.RaceHeader
import handlers.ActionForwarder
import screen.ClickForwarder
import shared.LiveTabs
import shared.RaceInfoCard

class LiveScreenItemLambda(
    private val state: TimePassState,
    private val onAction: Function1<*, *>,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any {
        return when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Masks bits 0 and 4 of changed: 16 gives 16 and so false, which lets the composer
                // skip, while 17 or 0 give true.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val title = state.raceTitle ?: ""
                    val actionChanged = composer.changed(onAction)
                    // Remembered slots are read in call order, so the header callback has to be
                    // read before the info-card callback; a new ClickForwarder is stored when
                    // onAction changed or the slot is still empty.
                    var onTitleClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (actionChanged || onTitleClick == empty) {
                        onTitleClick = ClickForwarder(onAction, 27)
                        composer.updateRememberedValue(onTitleClick)
                    }
                    RaceHeader(title, onTitleClick as Function0<Unit>, modifier, composer, 384)
                    val raceInfo = state.raceInfo
                    val actionChangedAgain = composer.changed(onAction)
                    var onInfoClick = composer.rememberedValue()
                    if (actionChangedAgain || onInfoClick == empty) {
                        onInfoClick = ClickForwarder(onAction, 28)
                        composer.updateRememberedValue(onInfoClick)
                    }
                    RaceInfoCard(raceInfo, onInfoClick as Function0<Unit>, composer, 0)
                } else {
                    // Skipping keeps the earlier output and its remembered callbacks.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val selectedTab = state.selectedTab
                    val hasSelriTia = state.hasSelriTia
                    val actionChanged = composer.changed(onAction)
                    // The tab callback is cached the same way, rebuilt only when onAction changes
                    // or nothing is stored yet.
                    var onTabSelected = composer.rememberedValue()
                    if (actionChanged || onTabSelected == Composer.Empty) {
                        onTabSelected = ActionForwarder(onAction, 13)
                        composer.updateRememberedValue(onTabSelected)
                    }
                    LiveTabs(null, state, selectedTab, hasSelriTia, onTabSelected as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

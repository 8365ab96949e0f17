/*
 * Player action and UI event recording which VideoTab was clicked.
 */
package app.player4

import app.mvi.UiEvent
import app.videoplayer.tabs.VideoTab

data class TabClickedAction(val tab: VideoTab) : PlayerAction(), UiEvent {
    override fun toString(): String = "TabClicked(tab=$tab)"
}

/*
 * Groups a card-style tab with the BaseListViewModel that goes with it.
 */
package app.videoplayer.tabs

import app.player4.BaseListViewModel

data class VideoPlayerWithModelTab (
    val tab: CardStyle,
    val viewModel: BaseListViewModel
)

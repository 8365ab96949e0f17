/*
 * Holds the host's loading flag, selected tab index, tabs and no-spoiler flag.
 */
package draneren

import app.mvi.ScreenState

data class DraneRenScreenState(
    val isLoading: Boolean,
    val currentIndex: Int,
    val currentTabList: List<Any>,
    val hasNoSpoilerOn: Boolean
) : ScreenState

/*
 * Player effect carrying a URL and a BaseHelper option, printed as OnLiveOptionChanged.
 */
package app.player4

import utils.BaseHelper

data class LiveOptionChangedAction(
    val url: String,
    val option: BaseHelper) : PlayerEffect() {
    override fun toString(): String = "OnLiveOptionChanged(url=$url, option=$option)"
}

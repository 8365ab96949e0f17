/*
 * A player event pairing a URL with a BaseHelper option value.
 */
package app.player4

import utils.BaseHelper

internal data class LiveOptionChanged (
    val url: String,
    val option: BaseHelper
) : PlayerEvent()

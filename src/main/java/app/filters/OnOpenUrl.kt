/*
 * Effect carrying an address to open and an optional More-menu destination.
 */
package app.filters

import moremenu.MoreMenuElement

data class OnOpenUrl(
    val url: String,
    val moreMenuElement: MoreMenuElement?,
) : BaseOption()

package com.fennovex.officialmotogp.home

import com.fennovex.officialmotogp.R

object HomeConstants {
    /** The text shared with the site's address from the favourites' list. */
    val SHARE_TEXT = R.string.home_favourites_share_text
}

package com.lansano.otpublishers.headless.UI.TVUI.adapter

/** What a consent TV list tells its screen: a row chosen or cleared, and where focus goes next. */
interface TvAdapterListener {
    fun onSubGroupSelected(position: Int)
    fun onSubGroupCleared()
    fun onItemFocusChanged(nextFocusDownId: Int, enableButtonA11y: Boolean, nextFocusId: Boolean)
}

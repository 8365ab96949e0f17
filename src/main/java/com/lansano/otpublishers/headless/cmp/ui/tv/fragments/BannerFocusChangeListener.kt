package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View

/**
 * Where focus goes when it reaches one of the TV banner's invisible focus targets, by [kind]: 0 the
 * redirector below the texts leads into the button row, 1 the right bridge leads to the close
 * control (else the buttons), 2 the way out of the buttons leads into the texts; 3 a text of the
 * detail pane scrolls into sight when it takes focus.
 */
class BannerFocusChangeListener(private val fragment: BannerTvFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) return
        when (kind) {
            0 -> fragment.focusFirstButton()
            1 -> if (fragment.isCloseVisible()) {
                if (fragment.bannerClose.visibility == View.VISIBLE) fragment.bannerClose.requestFocus() else fragment.btnCloseText.requestFocus()
            } else {
                fragment.focusFirstButton()
            }
            2 -> fragment.detailScrollView.post(TvBannerFocusTask(fragment, 1))
            3 -> fragment.detailScrollView.requestChildFocus(v, v)
        }
    }
}

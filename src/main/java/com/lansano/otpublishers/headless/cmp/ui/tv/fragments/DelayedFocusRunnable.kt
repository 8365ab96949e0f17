package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

/**
 * Focus to the TV preference centre's list of groups, run once its views are laid out ([kind] 0,
 * when it opens) or once the list has scrolled to the group focused last ([kind] 1).
 */
class DelayedFocusRunnable(private val fragment: TvPreferenceCenterFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.focusGroupList()
    }
}

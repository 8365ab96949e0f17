/*
 * Runnable that adjusts focus on a TV consent banner held by a BannerTvFragment: action 0 runs the
 * full focus setup, and any other action only moves focus to the first visible view. For action 0
 * it first decides whether the text overflows the scroll view and whether a close control is
 * shown, and stores both flags on the fragment. enableFocusable then reads those flags back,
 * together with an "href" check on the description and the result of
 * AccessibilityAnnouncer.enabledAccessibilityService. From these it toggles focusability of the
 * scroll view and the fragment's focusableViews, and rewires nextFocus ids on the close controls,
 * QR layout, title and bottom buttons. All state lives on the fragment; this class keeps only its
 * constructor arguments.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/**
 * action selects the behaviour in run: 0 runs the three setup steps, and every other value,
 * including 1, requests focus. Fragment fields are read when run executes, so the task sees the
 * fragment's state at that moment, not at construction.
 */
class TvBannerFocusTask(
    val fragment: BannerTvFragment,
    val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Order matters: checkAutoFocus and checkCloseFocus write autoFocusEnabled and
                // closeFocused, which enableFocusable reads, so calling enableFocusable first
                // would use stale flags.
                checkAutoFocus()
                checkCloseFocus()
                enableFocusable()
            }
            // Branch 1 and the else branch are identical. Focus goes to firstVisibleView, or to
            // detailScrollView when that is null, and the same view sends TYPE_VIEW_FOCUSED so
            // accessibility services report the move.
            1 -> {
                (fragment.firstVisibleView ?: fragment.detailScrollView).requestFocus()
                (fragment.firstVisibleView ?: fragment.detailScrollView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            else -> {
                (fragment.firstVisibleView ?: fragment.detailScrollView).requestFocus()
                (fragment.firstVisibleView ?: fragment.detailScrollView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    /**
     * Sets autoFocusEnabled when the summed measured heights of seven text views, scaled by
     * fontScale, exceed the scroll view's height. measuredHeight and height are 0 until the views
     * are measured and laid out, so with no layout the check is 0 > 0 and gives false. Example:
     * heights summing to 500 at fontScale 1.3 give 650, which against a height of 600 sets the
     * flag to true.
     */
    private fun checkAutoFocus() {
        val mResource = fragment.resources
        val mConfiguration = mResource.configuration
        val fontScale = mConfiguration.fontScale
        val bannerTitleHeight = fragment.bannerDesc.measuredHeight
        val bannerIABTitleHeight = fragment.bannerTitle.measuredHeight
        val bannerIABDescription = fragment.iabDesc.measuredHeight
        val bannerIABVendor = fragment.iabTitle.measuredHeight
        val bannerVendors = fragment.bannerDescAfterDesc.measuredHeight
        val bannerSdkList = fragment.bannerDescAfterDpd.measuredHeight
        val bannerPurposes = fragment.bannerDescAfterTitle.measuredHeight
        // Heights are widened to Double before summing, so the multiply by the Float fontScale
        // happens in floating point rather than truncating to Int.
        val totalTextLength = arrayListOf(*
            arrayOf(
                bannerTitleHeight,
                bannerIABTitleHeight,
                bannerIABDescription,
                bannerIABVendor,
                bannerVendors,
                bannerSdkList,
                bannerPurposes,
            ),
        ).sumOf {
            it.toDouble()
        } * fontScale
        val height: Int = fragment.detailScrollView.height
        fragment.autoFocusEnabled = totalTextLength > height
    }

    /**
     * closeFocused is true if the close icon or the text button has visibility 0 (View.VISIBLE).
     * Otherwise it falls back to parsing the text button's show string, where Boolean.parseBoolean
     * gives true only for "true" ignoring case and false for null, so a missing closeButton yields
     * false.
     */
    private fun checkCloseFocus() {
        val closeButtonProperty = fragment.uiProperty?.closeButton
        fragment.closeFocused =
            if (closeButtonProperty != null && closeButtonProperty.iconProperty.visibility == 0) {
                true
            } else if (closeButtonProperty?.textButton != null &&
                closeButtonProperty?.textButton?.visibility == 0
            ) {
                true
            } else {
                java.lang.Boolean.parseBoolean(closeButtonProperty?.textButton?.show)
            }
    }

    private fun enableFocusable() {
        // True only when descriptionTextProperty.g is a non-null String that contains "href",
        // matched case-sensitively; a null anywhere along the chain, or a string without it, gives
        // false.
        val checkParsedTextForHyperlink =
            (fragment.uiProperty?.descriptionTextProperty?.g as String?)?.let { text ->
                fragment.uiProperty?.let { uiProperty ->
                    uiProperty.descriptionTextProperty?.let { privacyNoticeLink ->
                        privacyNoticeLink.g?.let {
                            text.contains(
                                "href",
                                false,
                            )
                        } == true
                    }
                }
            } ?: false

        // let returns the result of enabledAccessibilityService, so this is true only when
        // hostActivity and accessibilityUtils are both non-null and that call returns non-null;
        // accessibilityUtils itself is used only as a null check.
        val checkA11yAnnouncement =
            fragment.hostActivity?.let { activity ->
                this.fragment.accessibilityUtils?.let {
                    AccessibilityAnnouncer.enabledAccessibilityService(activity)
                }
            } != null

        // There are three cases. With no close control, no overflow and no link, the scroll view
        // is taken out of focus. With overflow, a link or an accessibility result, it becomes
        // focusable. When closeFocused is true and the other checks are false, neither branch runs
        // and the scroll view keeps its current focusability.
        if (!fragment.closeFocused &&
            !fragment.autoFocusEnabled &&
            !checkParsedTextForHyperlink
        ) {
            OTLogger.log(
                3,
                "OTTVBanner",
                "Banner content is not scrollable, setting focus to button layout ${fragment.closeFocused}",
            )
            fragment.detailScrollView.isFocusable = false
            fragment.detailScrollView.isFocusableInTouchMode = false
        } else if (fragment.autoFocusEnabled ||
            checkParsedTextForHyperlink ||
            checkA11yAnnouncement
        ) {
            fragment.detailScrollView.isFocusable = true
            fragment.detailScrollView.isFocusableInTouchMode = true

            fragment.focusableViews.run {
                // Walks focusableViews by index from last to first, and the safe calls skip null
                // entries. Each view gets a new BannerFocusChangeListener built with 3, replacing
                // any earlier focus listener.
                for (i in this.size downTo 1) {
                    val textView = this[i - 1]
                    textView?.isFocusable = true
                    textView?.isFocusableInTouchMode = true
                    textView?.onFocusChangeListener =
                        BannerFocusChangeListener(fragment, 3)
                }
            }
        }

        // Everything below runs only with a host activity, which is the receiver this in the
        // checks; with no host activity none of the focus ids are rewired. hasPrivacyLink and
        // isA11yAnnouncement repeat the two checks above under the same rules.
        fragment.hostActivity?.run {
            val hasPrivacyLink =
                (fragment.uiProperty?.descriptionTextProperty?.g as String?)?.let { text ->
                    fragment.uiProperty?.let { uiProperty ->
                        uiProperty.descriptionTextProperty?.let { privacyNoticeLink ->
                            privacyNoticeLink.g?.let {
                                text.contains(
                                    "href",
                                    false,
                                )
                            } == true
                        }
                    }
                } ?: false

            val isA11yAnnouncement =
                fragment.accessibilityUtils?.let {
                    AccessibilityAnnouncer.enabledAccessibilityService(this)
                } != null

            // isFocusable is the same condition that made the scroll view focusable in the else-if
            // above.
            val isFocusable =
                fragment.autoFocusEnabled || hasPrivacyLink || isA11yAnnouncement

            // This block and the next cover complementary cases, both only when
            // enabledAccessibilityService returns null. With overflow or a link, left from the
            // close controls goes to banner_accessibility_out_of_button; with neither, left stays
            // on the control itself.
            fragment.accessibilityUtils!!.let {
                if (AccessibilityAnnouncer.enabledAccessibilityService(this) == null) {
                    if (fragment.autoFocusEnabled || hasPrivacyLink) {
                        fragment.btnCloseText.nextFocusLeftId =
                            R.id.banner_accessibility_out_of_button // focus on no button layout
                        fragment.bannerClose.nextFocusLeftId =
                            R.id.banner_accessibility_out_of_button // focus on no button
                    }
                }
            }

            fragment.accessibilityUtils!!.let {
                if (AccessibilityAnnouncer.enabledAccessibilityService(this) == null) {
                    if (!fragment.autoFocusEnabled && !hasPrivacyLink) {
                        fragment.btnCloseText.nextFocusLeftId =
                            fragment.btnCloseText.id // restrict focus to itself
                        fragment.bannerClose.nextFocusLeftId = fragment.bannerClose.id
                    }
                }
            }

            // When the accessibility check is true, left from the close controls goes to
            // banner_title_tv and up is pinned to the control itself. The two blocks above act
            // only when enabledAccessibilityService returns null, so they do not overlap with this
            // one.
            if (isA11yAnnouncement) {
                fragment.btnCloseText.nextFocusLeftId =
                    R.id.banner_title_tv // restrict focus to banner title
                fragment.bannerClose.nextFocusLeftId =
                    R.id.banner_title_tv // restrict focus to banner title
                fragment.btnCloseText.nextFocusUpId = fragment.btnCloseText.id
                fragment.bannerClose.nextFocusUpId = fragment.bannerClose.id
            }

            // With the accessibility check true and the QR code shown, right is pinned on the QR
            // layout. Left leads to banner_accessibility_out_of_button only when the content is
            // focusable.
            if (isA11yAnnouncement && fragment.isQrCodeVisible()) {
                if (isFocusable) {
                    fragment.qrCodeLayout.nextFocusLeftId =
                        R.id.banner_accessibility_out_of_button
                }
                fragment.qrCodeLayout.nextFocusRightId =
                    fragment.qrCodeLayout.id
            }

            // Forward and down from the title lead to banner_accessibility_out_of_button only when
            // the accessibility check and isFocusable are both true.
            if (isA11yAnnouncement && isFocusable) {
                fragment.bannerTitle.nextFocusForwardId =
                    R.id.banner_accessibility_out_of_button
                fragment.bannerTitle.nextFocusDownId =
                    R.id.banner_accessibility_out_of_button
            }

            // bottomButtonsLayout chooses between the vertical chain here and the horizontal chain
            // in the else branch.
            if (fragment.bottomButtonsLayout) {

                // Each lockVerticalFocus call receives the Boolean returned for the previous
                // button, starting from false. The buttons must therefore be passed in the order
                // accept, reject, manage preferences, vendor list.
                val linksBeforeLastButton =
                    BannerTvFragment.lockVerticalFocus(fragment.btnAcceptTV, false)
                val linksBeforeLastButton1 =
                    BannerTvFragment.lockVerticalFocus(fragment.btnRejectTV, linksBeforeLastButton)
                val linksBeforeLastButton2 =
                    BannerTvFragment.lockVerticalFocus(fragment.btnManagePrefTV, linksBeforeLastButton1)
                BannerTvFragment.lockVerticalFocus(fragment.vendorListLinkButton, linksBeforeLastButton2)
                val vendorListLinkButton = fragment.vendorListLinkButton
                val managePrefButton = fragment.btnManagePrefTV
                val rejectButton = fragment.btnRejectTV
                val acceptButton = fragment.btnAcceptTV
                // the last visible button keeps right focus on itself
                if (vendorListLinkButton.visibility == View.VISIBLE) {
                    vendorListLinkButton.nextFocusRightId = vendorListLinkButton.id
                } else if (managePrefButton.visibility == View.VISIBLE) {
                    managePrefButton.nextFocusRightId = managePrefButton.id
                } else if (rejectButton.visibility == View.VISIBLE) {
                    rejectButton.nextFocusRightId = rejectButton.id
                } else if (acceptButton.visibility == View.VISIBLE) {
                    acceptButton.nextFocusRightId = acceptButton.id
                }
                // With focusable content and no QR code, the close controls, including
                // closeIconText, send down and forward to banner_accessibility_out_of_button.
                // Otherwise the target becomes banner_detail_down_focus_redirector, under the
                // conditions below.
                if (isFocusable && !fragment.isQrCodeVisible()) {
                    fragment.closeIconText.nextFocusDownId =
                        R.id.banner_accessibility_out_of_button
                    fragment.btnCloseText.nextFocusDownId =
                        R.id.banner_accessibility_out_of_button
                    fragment.bannerClose.nextFocusDownId =
                        R.id.banner_accessibility_out_of_button
                    fragment.btnCloseText.nextFocusForwardId =
                        R.id.banner_accessibility_out_of_button
                    fragment.bannerClose.nextFocusForwardId =
                        R.id.banner_accessibility_out_of_button
                    fragment.closeIconText.nextFocusForwardId =
                        R.id.banner_accessibility_out_of_button
                } else {
                    // With no accessibility result, closeIconText is left untouched. With an
                    // accessibility result and a QR code shown, neither branch changes the close
                    // controls; the QR layout is handled just below.
                    fragment.accessibilityUtils!!.let {
                        if (AccessibilityAnnouncer.enabledAccessibilityService(this) == null) {
                            // focus on down view if accessibility is not there
                            fragment.btnCloseText.nextFocusDownId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.bannerClose.nextFocusDownId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.btnCloseText.nextFocusForwardId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.bannerClose.nextFocusForwardId =
                                R.id.banner_detail_down_focus_redirector
                        } else if (isA11yAnnouncement && !fragment.isQrCodeVisible()) {
                            // focus on down view if accessibility is there
                            fragment.closeIconText.nextFocusDownId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.btnCloseText.nextFocusDownId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.bannerClose.nextFocusDownId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.btnCloseText.nextFocusForwardId =
                                R.id.banner_detail_down_focus_redirector
                            fragment.bannerClose.nextFocusForwardId =
                                R.id.banner_detail_down_focus_redirector

                            fragment.closeIconText.nextFocusForwardId =
                                R.id.banner_detail_down_focus_redirector
                        }
                    }
                }
                if (isA11yAnnouncement && fragment.isQrCodeVisible()) {
                    // focus on down view if qr code is there
                    fragment.qrCodeLayout.nextFocusDownId =
                        R.id.banner_detail_down_focus_redirector
                }
            } else {
                // lockHorizontalFocus is chained like the vertical case but returns a View. The
                // first call passes btnAcceptTV as both arguments, and each later call gets the
                // previous result, so whichButtonToFocus4 is the View returned by the last call.
                val whichButtonToFocus1 =
                    BannerTvFragment.lockHorizontalFocus(fragment.btnAcceptTV, fragment.btnAcceptTV, isFocusable)
                val whichButtonToFocus2 =
                    BannerTvFragment.lockHorizontalFocus(fragment.btnRejectTV, whichButtonToFocus1, isFocusable)
                val whichButtonToFocus3 =
                    BannerTvFragment.lockHorizontalFocus(fragment.btnManagePrefTV, whichButtonToFocus2, isFocusable)
                val whichButtonToFocus4 =
                    BannerTvFragment.lockHorizontalFocus(
                        fragment.vendorListLinkButton,
                        whichButtonToFocus3,
                        isFocusable,
                    )
                // With a QR code shown and an accessibility result, only the QR layout's down is
                // pinned to itself. In every other case, the view returned by the chain gets
                // forward and down pinned to itself.
                if (fragment.isQrCodeVisible()) {
                    fragment.accessibilityUtils!!.let {
                        if (AccessibilityAnnouncer.enabledAccessibilityService(this) != null) { // For TV - a11y
                            fragment.qrCodeLayout.nextFocusDownId = fragment.qrCodeLayout.id
                        } else {
                            whichButtonToFocus4.run {
                                nextFocusForwardId = id
                                nextFocusDownId = id
                            }
                        }
                    }
                } else {
                    whichButtonToFocus4.run {
                        nextFocusForwardId = id
                        nextFocusDownId = id
                    }
                }
            }
        }
    }
}

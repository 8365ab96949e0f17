/*
 * Runs one focus or refresh action on a VendorListTvFragment each time the observed lifecycle
 * reaches ON_RESUME, with `kind` choosing the action; every other event is ignored. Kinds 0 and 1
 * pick the first focusable element of the vendor detail or Google vendor detail child fragment,
 * mark it important for accessibility and post a delayed runnable on it. The other kinds refresh
 * details, request default focus or clear button focus. Targets always come from `fragment`, never
 * from the `source` owner.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.UI.TVUI.fragments.DelayedAccessibilityRunnable

/**
 * Kind codes: 0 and 1 set up accessibility on detail views, 2 refreshes vendor details, 3 requests
 * default focus on the Google detail fragment, and any other value clears focus from the list
 * buttons.
 */
class FragmentLifecycleObserver(val fragment: VendorListTvFragment, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val vendorDetailTvFragment = fragment.vendorDetailTVFragment
                    // Initial focus is requested before a view is chosen for accessibility.
                    vendorDetailTvFragment.requestInitialFocus()
                    // Candidates are tried in a fixed order and the first match wins. For example,
                    // with the consent card hidden and the legitimate-interest card visible, that
                    // card is chosen even when both policy URL texts are non-empty.
                    val view: View? = when {
                        vendorDetailTvFragment.consentCard.isVisible ->
                            vendorDetailTvFragment.consentCard
                        vendorDetailTvFragment.legIntCard.isVisible ->
                            vendorDetailTvFragment.legIntCard
                        // A URL view qualifies only when its text, converted to a string, is not
                        // null or empty.
                        !OTInternalUtils.isNullOrEmpty(vendorDetailTvFragment.tvPolicyUrl.text.toString()) ->
                            vendorDetailTvFragment.tvPolicyUrl
                        !OTInternalUtils.isNullOrEmpty(vendorDetailTvFragment.tvPolicyLiUrl.text.toString()) ->
                            vendorDetailTvFragment.tvPolicyLiUrl
                        else ->
                            null
                    }
                    // When no candidate matches, nothing is marked or posted.
                    view?.apply {
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        // The runnable is posted on the chosen view's own queue after 1000 ms. Its
                        // code argument is 5 here and 6 in kind 1.
                        postDelayed(DelayedAccessibilityRunnable(this, 5), 1000)
                    }
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val googleVendorDetailFragment = fragment.googleVendorDetailTVFragment
                    // This chain has fewer candidates than kind 0, with no legitimate-interest
                    // card or legitimate-interest policy URL.
                    val view: View? = when {
                        googleVendorDetailFragment.consentCard.isVisible ->
                            googleVendorDetailFragment.consentCard
                        !OTInternalUtils.isNullOrEmpty(googleVendorDetailFragment.tvPolicyUrl.text.toString()) ->
                            googleVendorDetailFragment.tvPolicyUrl
                        else ->
                            null
                    }
                    view?.apply {
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        postDelayed(DelayedAccessibilityRunnable(this, 6), 1000)
                    }
                }
            }
            2 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    fragment.vendorDetailTVFragment.refreshDetails()
                }
            }
            3 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    fragment.googleVendorDetailTVFragment.requestDefaultFocus()
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // All three buttons are cleared so that none of them keeps focus after resume.
                    fragment.btnVlReject.clearFocus()
                    fragment.btnVlAccept.clearFocus()
                    fragment.btnVlConfirm.clearFocus()
                }
            }
        }
    }
}

/*
 * Redirects focus on the TV vendor list screen: when a view using this listener gains focus, focus
 * or accessibility attention moves to a place remembered by VendorListTvFragment, and losing focus
 * does nothing in every branch. Section 0 scrolls the vendor RecyclerView to selectedIndex and
 * focuses that row after a delay. Sections 1 and 2 mark the detail as showing and call
 * onVendorDetailClosed. Any other section targets the alphabet filter button that matches
 * currentAlphabetFilter.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log.DEBUG
import android.view.View

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.TVUI.fragments.DelayedAccessibilityRunnable

/**
 * The fragment fields are read when focus arrives, so selectedIndex and currentAlphabetFilter
 * reflect the state at that moment, not the state when the listener was created.
 */
internal class FocusForwardListener(private val vendorListTvFragment: VendorListTvFragment, private val section: Int) :
  View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    when (section) {
      0 -> if (hasFocus) {
        OTLogger.log(DEBUG, "TVVendorList", "Forwarding focus to last RV item, called from details and subgroup list items.")
        vendorListTvFragment.vendorList.run {
          // Scrolling first lets the RecyclerView bind the row, and the 500 ms delay leaves time
          // for layout. If no view holder is bound for that position, the ?. chain skips the focus
          // request.
          scrollToPosition(vendorListTvFragment.selectedIndex)
          // hand focus back to the list after a short delay
          postDelayed({ findViewHolderForAdapterPosition(vendorListTvFragment.selectedIndex)?.itemView?.requestFocus() }, 500)
        }
      }
      1 -> if (hasFocus) {
        OTLogger.log(DEBUG, "TVVendorList", "Forwarding focus to last focused item, called from Button section.")
        val isDetailShowing = true
        // The flag is set before onVendorDetailClosed runs, so that method sees the detail as
        // showing.
        vendorListTvFragment.isDetailShowing = isDetailShowing
        vendorListTvFragment.onVendorDetailClosed()
      }
      2 -> if (hasFocus) {
        OTLogger.log(DEBUG, "TVVendorList", "Forwarding focus to last focused item, called from RV item section.")
        val isDetailShowing = true
        vendorListTvFragment.isDetailShowing = isDetailShowing
        vendorListTvFragment.onVendorDetailClosed()
      }
      else -> if (hasFocus) {
        OTLogger.log(DEBUG, "TVVendorList", "Forwarding focus to last focused item in filter section.")
        // For example, "G_L" selects filterAlphabetGL. Any other or null value gives null, and
        // then no button is touched.
        val button =
          when (vendorListTvFragment.currentAlphabetFilter) {
            "A_F" -> vendorListTvFragment.filterAlphabetAF
            "G_L" -> vendorListTvFragment.filterAlphabetGL
            "M_R" -> vendorListTvFragment.filterAlphabetMR
            "S_Z" -> vendorListTvFragment.filterAlphabetSZ
            else -> null
          }

        button?.run {
          // The button is marked important for accessibility before DelayedAccessibilityRunnable
          // runs on it 300 ms later.
          importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
          postDelayed(DelayedAccessibilityRunnable(this, 3), 300)
        }
      }
    }
  }
}

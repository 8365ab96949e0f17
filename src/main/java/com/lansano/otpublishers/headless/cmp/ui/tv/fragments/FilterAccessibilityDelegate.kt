/*
 * Handles accessibility clicks for the vendor list filter screen's buttons, chosen by a type code:
 * 0 applies the selected purpose filters, 1 clears them, and any other code dismisses the screen.
 * Applying copies the fragment's selectedFilters onto the vendor list fragment and its adapter,
 * refreshes the list, resets the selection to the first row, loads that vendor's details and then
 * dismisses. Only codes other than 0 and 1 add a click action to the node. Non-click actions fall
 * back to the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import parsing.ConsentUiHelper
import org.json.JSONException

/**
 * AccessibilityDelegate class to handle onItem clicks in filter screen
 */

class FilterAccessibilityDelegate(
    val type: Int,
    val fragment: TvVendorListFilterFragment
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when(type) {
            2 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return when(type) {
            /**
             * Apply button action
             */
            0 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // If selectedFilters or vendorListFragment is null, no filter is applied, but
                    // the screen is still dismissed below.
                    fragment.selectedFilters?.let { selectedFilters ->
                        fragment.vendorListFragment?.let { vendorListFragment ->
                            vendorListFragment.isPurposeFilterEnabled = selectedFilters.isNotEmpty()
                            vendorListFragment.purposeFilterMap = selectedFilters
                            vendorListFragment.pcProperty?.savePreferencesButton?.let {
                                vendorListFragment.applyFocusState(
                                    false,
                                    vendorListFragment.vlFilter,
                                    it
                                )
                            }
                            // The adapter holds its own filter flag and map, and both are set here
                            // before refreshVendors runs.
                            vendorListFragment.iabVendorAdapter?.apply {
                                /**
                                 * Apply Filters
                                 */
                                this.isPurposeFilterEnabled = selectedFilters.isNotEmpty()
                                this.purposeFilterMap = selectedFilters
                                this.refreshVendors()

                                /**
                                 * Reset Focus to first Item in Vendor list
                                 */
                                this.selectedPosition = 0
                                // A full rebind is used because both the filtered list and the
                                // selected position have changed.
                                this.notifyDataSetChanged()
                            }
                            // The filter button's selected state is recomputed from the new
                            // filters through isFilterSelected.
                            vendorListFragment.vlFilter.isSelected = vendorListFragment.isFilterSelected(vendorListFragment.vlFilter)
                            //set first Item detail
                            try {
                                vendorListFragment.loadFirstVendor()
                            } catch (ex: JSONException) {
                                // A JSON error while loading the first vendor is logged and not
                                // rethrown, so the screen still dismisses.
                                ConsentUiHelper.logException(ex, "error while setting first vendor detail,err ", "TVVendorList")
                            }
                        }
                    }
                    fragment.dismiss()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }

            /**
             * Clear Filters Button action
             */
            1 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Clearing sets both the adapter's map and the fragment's map to new empty
                    // maps, so a later Apply turns filtering off.
                    fragment.filterAdapter?.let {
                        it.selectedFilters = hashMapOf()
                    }
                    fragment.filterAdapter?.notifyDataSetChanged()
                    fragment.selectedFilters = hashMapOf()
                    fragment.activity?.let { activity ->
                        TvVendorListFilterFragment.uiProperty?.clearButtonAnnouncement?.let {
                            AccessibilityAnnouncer.announce(activity, it)
                        }
                    }
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }

            /**
             * Dismiss action
             */
            else -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.dismiss()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        }
    }
}

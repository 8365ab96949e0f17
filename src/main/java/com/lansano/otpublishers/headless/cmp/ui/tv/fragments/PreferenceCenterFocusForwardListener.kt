/*
 * Redirects focus back to the fragment's remembered item whenever the watched view gains focus;
 * losing focus does nothing. Case 0 scrolls the group list first and then waits before acting,
 * while every other case sets the focused item at once.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class PreferenceCenterFocusForwardListener(
    private val fragment: TvPreferenceCenterFragment,
    private val focusCase: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (focusCase) {
            0 -> {
                if (hasFocus) {
                    OTLogger.log(3, "TVPreferenceCenter",
                        "Forwarding focus to last RV item, called from details and subgroup list items.")
                    // Scrolls to the remembered position first, then runs DelayedFocusRunnable
                    // with case 1 after 500 ms.
                    fragment.groupList!!.scrollToPosition(fragment.focusedPosition)
                    fragment.groupList!!.postDelayed(DelayedFocusRunnable(fragment, 1), 500)
                }
            }
            1 -> {
                if (hasFocus) {
                    OTLogger.log(3, "TVPreferenceCenter",
                        "Forwarding focus to last focused item, called from Button section.")
                    fragment.setFocusedItem(fragment.focusedPosition)
                }
            }
            else -> {
                // Covers every focusCase other than 0 and 1; it does the same thing as case 1, and
                // only the log text differs.
                if (hasFocus) {
                    OTLogger.log(3, "TVPreferenceCenter",
                        "Forwarding focus to last focused item, called from RV item section.")
                    fragment.setFocusedItem(fragment.focusedPosition)
                }
            }
        }
    }
}

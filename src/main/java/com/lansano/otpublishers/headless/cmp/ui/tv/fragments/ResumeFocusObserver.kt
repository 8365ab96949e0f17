/*
 * Acts only on ON_RESUME events from the lifecycle it observes. Case 0 chooses one view of the
 * fragment's detail fragment, marks it important for accessibility and posts
 * DelayedAccessibilityRunnable after 1000 ms. Every other case passes the resume on to the detail
 * fragment's onParentResume.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.UI.TVUI.fragments.DelayedAccessibilityRunnable

internal class ResumeFocusObserver(
    private val fragment: TvPreferenceCenterFragment,
    private val observerCase: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (observerCase) {
            0 -> {
                if (event === Lifecycle.Event.ON_RESUME) {
                    // With no detail fragment, case 0 does nothing, whereas the else branch
                    // requires one and throws on null.
                    fragment.detailFragment?.let {
                        // first visible candidate gets accessibility focus
                        val view = when {
                            // The partners link view wins whenever the IS_PARTNERS_LINK flag is
                            // set, whatever its visibility. Otherwise the primary, secondary and
                            // fallback views are checked in that order, and the first visible one
                            // is chosen.
                            it.groupDetails!!.optBoolean("IS_PARTNERS_LINK") -> it.partnersLinkView
                            it.primaryFocusView!!.visibility == View.VISIBLE -> it.primaryFocusView
                            it.secondaryFocusView!!.visibility == View.VISIBLE -> it.secondaryFocusView
                            it.fallbackFocusView!!.visibility == View.VISIBLE -> it.fallbackFocusView
                            else -> null
                        }
                        // If none of the candidates is visible, no accessibility work is
                        // scheduled.
                        if (view != null) {
                            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            view.postDelayed(DelayedAccessibilityRunnable(view, 7), 1000)
                        }
                    }
                }
            }
            else -> {
                if (event === Lifecycle.Event.ON_RESUME) {
                    fragment.detailFragment!!.onParentResume()
                }
            }
        }
    }
}

/*
 * Handles key presses for a bottom-sheet dialog by dismissing its owner fragment. The type value
 * picks both the class that owner is cast to and the key condition that triggers the dismissal.
 * Returning true consumes the key, while false leaves it to the dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackKeyListener(
    val owner: BottomSheetDialogFragment,
    val type: Int,
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // The cast in each branch throws ClassCastException when owner is not the class that type
        // expects, for example type 0 with a VendorListTvFragment owner.
        return when (type) {
            0 -> {
                val it = owner as TvIllustrationDetailFragment
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP
                ) {
                    it.dismiss()
                    true
                } else {
                    false
                }
            }
            1 -> {
                val it = owner as TvVendorListFilterFragment
                if (event.keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP
                ) {
                    it.dismiss()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Types other than 0 and 1 land here and dismiss when remoteKeyAction returns 23,
                // rather than on a back-key release.
                val it = owner as VendorListTvFragment
                if (TvStyleUtils.remoteKeyAction(keyCode, event) == 23) {
                    it.vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    it.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }
}

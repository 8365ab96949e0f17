/*
 * Prepares the bottom sheet when it is shown. It stores the dialog in fragment a and runs
 * setupDialog only when a's activity is present and d0 is set. It then blocks cancelling, sets a
 * title from f0 when present, clears the container background and installs a key listener built
 * with code 25.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.onetrust.util.OtHelper
import com.fennovex.officialmotogp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.OTDialogUtils

internal class h_2(
    val a: i_2,
    val b: BottomSheetDialog
) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

        // The cast throws ClassCastException for any other dialog type; the container below is
        // looked up in b, not in this dialog.
        val d = dialog as BottomSheetDialog
        a.bottomSheetDialog = d

        if (OtHelper.checkContextNotNull(
                a.activity,
                "OT_PConCreateDialog"
            ) && a.d0 != null
        ) {
            OTDialogUtils.setupDialog(a.requireActivity(), a.bottomSheetDialog)
        }
        a.bottomSheetDialog.setCancelable(false)
        a.bottomSheetDialog.setCanceledOnTouchOutside(false)
        a.f0?.let { a.bottomSheetDialog.setTitle(it.l) }
        val layout =
            b.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // Make the sheet container fully transparent.
        layout.setBackgroundColor(Color.parseColor("#00000000"))
        a.bottomSheetDialog.setOnKeyListener(
            com.lansano.otpublishers.headless.UI.TVUI.fragments.f_2(a, 25)
        )
    }
}

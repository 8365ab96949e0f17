package com.lansano.otpublishers.headless.UI.TVUI.fragments

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.OTDialogUtils

/** When a consent sheet shows: the universal consent purposes ([kind] 21) open over the whole window. */
class FragmentShowListener(private val fragment: DialogFragment, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (kind == 21) OTDialogUtils.resizeDialog(fragment.activity, dialog as BottomSheetDialog)
    }
}

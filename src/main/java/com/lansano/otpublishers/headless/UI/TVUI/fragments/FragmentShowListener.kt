package com.lansano.otpublishers.headless.UI.TVUI.fragments

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTvFragment
import dialogs.OTDialogUtils

/**
 * When a consent sheet shows: the universal consent purposes ([kind] 21) open over the whole window;
 * the TV container ([kind] 28) keeps its dialog and spreads over the whole screen; the TV vendor list
 * ([kind] 4) and its purpose filter ([kind] 3) open at full height, titled, and close only by their own keys.
 */
class FragmentShowListener(private val fragment: DialogFragment, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (kind == 21) OTDialogUtils.resizeDialog(fragment.activity, dialog as BottomSheetDialog)
        if (kind == 3 || kind == 4) {
            val sheet = dialog as BottomSheetDialog
            OTDialogUtils.resizeDialog(fragment.activity, sheet)
            sheet.setCancelable(false)
            sheet.setCanceledOnTouchOutside(false)
            sheet.setTitle(
                if (kind == 3) TvVendorListFilterFragment.filterUiProperty?.filterVendorListTitle
                else (fragment as VendorListTvFragment).vendorListProperty?.pageHeaderTitle
            )
        }
        if (kind == 28) {
            val main = fragment as TvMainFragment
            main.bottomSheetDialog = dialog as BottomSheetDialog
            main.setupFullHeight(dialog)
        }
    }
}

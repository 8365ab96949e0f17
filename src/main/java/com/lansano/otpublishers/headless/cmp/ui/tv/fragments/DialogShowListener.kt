/*
 * Sets up the dialog of one of several sheet dialog fragments when it is first shown, with `kind`
 * choosing which fragment class `owner` is cast to. Every branch casts `owner` and the shown
 * dialog to `OTDialog`, so a `kind` that does not match the owner, or a different dialog class,
 * throws ClassCastException at show time. `DialogSetup` runs only when the fragment's activity
 * passes `checkContextNotNull`. The cancel flags, and for some kinds the title, are applied either
 * way.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.DialogInterface
import androidx.recyclerview.widget.b_2
import dialogs.DialogSetup
import ui.sheet.OTDialog
import ui.sheet.SheetDialogFragment
import validation.ContextValidator

/**
 * Kind codes: 0 is VendorListFilterFragment, 1 is SdkListFragment, 2 is
 * TvIllustrationDetailFragment, 3 is TvVendorListFilterFragment, and any other value is
 * VendorListTvFragment.
 */
class DialogShowListener(val owner: SheetDialogFragment, val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = owner as VendorListFilterFragment
                val otDialog = dialog as OTDialog
                // The check comes before `requireActivity`, which throws when the fragment has no
                // activity.
                if (ContextValidator.checkContextNotNull(fragment.activity, "OT_PConCreateDialog")) {
                    DialogSetup.setupDialog(fragment.requireActivity(), otDialog)
                }

                // With both flags false, neither the back key nor a touch outside dismisses the
                // dialog.
                otDialog.setCancelable(false)
                otDialog.setCanceledOnTouchOutside(false)

                // The title is read from a static property on the fragment class, not from this
                // instance; if the property is null, a null title is set.
                otDialog.setTitle(VendorListFilterFragment.filterUIProperty?.title)
            }
            1 -> {
                val fragment = owner as SdkListFragment
                val otDialog = dialog as OTDialog
                if (ContextValidator.checkContextNotNull(fragment.activity, "OT_SDK_LISTonCreateDialog")) {
                    DialogSetup.setupDialog(
                        fragment.requireActivity(),
                        otDialog
                    )
                }

                otDialog.setCancelable(false)
                otDialog.setCanceledOnTouchOutside(false)
            }
            2 -> {
                val fragment = owner as TvIllustrationDetailFragment
                val otDialog = dialog as OTDialog
                // This branch reuses the same log tag as kinds 0 and 3.
                if (ContextValidator.checkContextNotNull(fragment.activity, "OT_PConCreateDialog")) {
                    DialogSetup.setupDialog(
                        fragment.requireActivity(),
                        otDialog
                    )
                }

                otDialog.setCancelable(false)
                otDialog.setCanceledOnTouchOutside(false)
            }
            3 -> {
                val fragment = owner as TvVendorListFilterFragment
                val otDialog = dialog as OTDialog
                if (ContextValidator.checkContextNotNull(fragment.activity, "OT_PConCreateDialog")) {
                    DialogSetup.setupDialog(fragment.requireActivity(), otDialog)
                }

                otDialog.setCancelable(false)
                otDialog.setCanceledOnTouchOutside(false)

                otDialog.setTitle(TvVendorListFilterFragment.filterUiProperty?.title)
            }
            else -> {
                val fragment = owner as VendorListTvFragment
                val otDialog = dialog as OTDialog
                if (ContextValidator.checkContextNotNull(fragment.activity, "OT_VENDOR_LISTonCreateDialog")) {
                    DialogSetup.setupDialog(
                        fragment.requireActivity(),
                        otDialog
                    )
                }

                otDialog.setCancelable(false)
                otDialog.setCanceledOnTouchOutside(false)
                // The title joins the header and the subheader, so "Vendors" and "All" give
                // "Vendors - All". A null part is rendered by `String.format` as the text "null".
                otDialog.setTitle(
                    String.format(
                        "%s - %s",
                        (fragment.vendorListProperty?.headerTxt?.text as b_2?)?.g,
                        fragment.vendorListProperty?.subHeaderText
                    )
                )
            }
        }
    }
}

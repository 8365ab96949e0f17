package com.lansano.otpublishers.headless.UI.TVUI.fragments

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailsTvFragment

/**
 * A consent switch of the consent SDK's TV screens ([kind] tells which: 4 the Google vendor's
 * consent in [VendorDetailsTvFragment]). A change that the user made (the fragment raised its
 * skipConsentChange flag first; the initial state is applied with it cleared) goes to the SDK as
 * a pending vendor choice and to the app's event listener (15 vendor consent).
 */
class CheckedChangeListener(private val fragment: Fragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind != 4) return
        val details = fragment as VendorDetailsTvFragment
        if (!details.skipConsentChange) return
        val id = details.vendorDetails?.optString("id") ?: return
        details.otSdk?.updateVendorConsent("google", id, isChecked)
        details.eventHandler?.onEvent(UiEvent(15, 0).apply { vendorId = id; value = if (isChecked) 1 else 0; group = "google" })
    }
}

/*
 * Each focus change goes to TvStyleUtils.styleIconButton with the held property and colour; a null
 * property gives the unfocused look even while focused.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty

/** Restyles a TV screen's icon button as it gains and loses focus. */
class SyncFocusListener(
    private val buttonProperty: ButtonProperty?,
    @Suppress("UNUSED_PARAMETER") fragment: Fragment,
    private val iconColor: String?
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Attach only to an ImageView: this cast throws for any other view.
        TvStyleUtils.styleIconButton(hasFocus, buttonProperty, v as ImageView, iconColor)
    }
}

package app.sdk.internal

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.captions.ClosedCaptionsBottomSheetFragment
import playlist.ContentModel
import app.insets.WindowInsetsHelper

/**
 * Shows the closed-captions sheet with the languages of [closedCaptions],
 * if it has any items.
 */
public fun FragmentActivity.showClosedCaptionsSheet(closedCaptions: ContentModel) {
    val text = closedCaptions.items?.map { it.language }
    // Only a null item list skips the sheet. An empty list still shows it, with no languages.
    if (text != null) {
        ClosedCaptionsBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // The languages reach the fragment through its arguments under
                // "available_languages".
                putParcelable("available_languages", ClosedCaptionsBottomSheetFragment.LanguagesArgs(text))
            }
        }.show(supportFragmentManager, "ClosedCaptionsBottomSheetFragment")
    }
}

/**
 * On Android 15+ (SDK 35) with a target SDK of 35 or higher, switches the
 * appearance of the system bar icons.
 */
public fun FragmentActivity.setSystemBarsLight(light: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    // A missing application info counts as target SDK 0, which leaves the bars unchanged.
    if (sdkInt >= 35 && (getApplicationInfoCompat()?.targetSdkVersion ?: 0) >= 35) {
        if (sdkInt >= 30) {
            this.window.insetsController?.let {
                // Passing true sets light bars through the insets controller, and passing false
                // clears them. A null controller changes nothing.
                if (light) WindowInsetsHelper.setLightBars(it) else WindowInsetsHelper.clearLightBars(it)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = if (light) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

package config

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailsDataModel

/** The consent SDK's mode: the CMP flow (consent data fetched per domain) is the one this app uses. */
object CmpFlags {
    @JvmField
    var useCmpFlow: Boolean = true

    /** The SDK's app configuration (theme and UX settings that the app handed in), which its requests read. */
    @JvmStatic
    fun loadSettings(context: Context): SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)

    /**
     * A cookie's lifespan of [seconds] in the labels of the vendor details [data]: whole days under
     * 30 days ("1 day", "12 days"), else whole months of 30 days.
     */
    @JvmStatic
    fun formatVendorDuration(seconds: Long, data: VendorDetailsDataModel): String {
        val days = seconds / 86_400
        if (days < 30) return "$days ${if (days == 1L) data.lifespanDay else data.lifespanDays}"
        val months = days / 30
        return "$months ${if (months == 1L) data.lifespanMonth else data.lifespanMonths}"
    }
}

package config

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailsDataModel

/** The consent SDK's mode: the CMP flow (consent data fetched per domain) is the one this app uses. */
object CmpFlags {
    @JvmField
    var useCmpFlow: Boolean = true

    /** Whether the SDK runs the CMP flow (the same flag as [useCmpFlow], as the SDK's screens read it). */
    @JvmStatic
    val isCmpMode: Boolean
        get() = useCmpFlow

    /** Whether the app asked the SDK to work from the consent data bundled with it (no network). */
    @JvmStatic
    fun isOfflineDataEnabled(context: Context?): Boolean =
        context?.getSharedPreferences(CMP_PREFERENCES, Context.MODE_PRIVATE)?.getBoolean("OTT_LOAD_OFFLINE_DATA", false) ?: false

    /**
     * Whether the preference centre's data must be fetched before it shows: true until a fetch has
     * kept it (OT_CMP_PC_DATA_FETCH_REQUIRED false).
     */
    @JvmStatic
    fun isPcDataValid(context: Context): Boolean =
        context.getSharedPreferences(CMP_PREFERENCES, Context.MODE_PRIVATE).getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true)

    private const val CMP_PREFERENCES = "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER"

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

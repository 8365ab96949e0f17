package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * One of the consent SDK's preference files: "com.lansano.otpublishers.headless.preference"
 * followed by [name] (".OT_CMP_DEFAULT_USER" is the file that holds the consent data and choices).
 */
class OTSharedPreference(context: Context, name: String, mode: Int) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference$name", mode)
}

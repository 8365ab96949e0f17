/*
 * Opens a URL with an ACTION_VIEW intent started from the supplied context. It logs instead of
 * throwing when no activity can handle the URL.
 */
package com.selvario.pushsdk.business

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.selvario.pushsdk.common.PushLog

class BrowserServiceImpl(
    private val context: Context
) : BrowserService {

    private fun isUrlValid(url: String?): Boolean {
        return !(url == null)
    }

    override suspend fun openUrl(url: String) {
        try {
            if (!isUrlValid(url)) {
                PushLog.e("Invalid url")
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // From API 28 a non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity. CLEAR_TASK also clears the existing task before the target starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; any other exception from startActivity reaches the
            // caller.
            PushLog.e(e)
        }
    }
}

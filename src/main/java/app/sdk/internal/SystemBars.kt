package app.sdk.internal

import android.app.Activity
import androidx.core.view.WindowCompat

/** Whether the activity's content keeps clear of the status and navigation bars ([fit]) or draws under them. */
fun Activity.fitSystemBars(fit: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, fit)
}

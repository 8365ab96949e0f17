/*
 * Starts activities from the held context: the live player, the app's notification settings, the
 * main activity for a URI, and a text-sharing chooser. Main-activity intents come from
 * buildIntent, which sets the component by class name in the application's package and attaches
 * the URI as data. Callers then also limit the intent to context.packageName. openMainAndFinish
 * also finishes the context, but only when it is an Activity.
 */
package app.modal.feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

class ActivityLauncher(val context: Context) {

    fun openLivePlayer() =
        context.startActivity(
            Intent().setClassName(
                context,
                "com.fennovex.officialmotogp.video_player.activity.LivePlayerActivity"
            )
        )

    fun openNotificationSettings(activityLauncher: ActivityResultLauncher<Intent>?) {
        val intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
                Settings.EXTRA_APP_PACKAGE,
                context.applicationContext.packageName
            )
        // With a result launcher, the settings screen is launched through it so the caller gets
        // the result back; with null, a plain startActivity is used instead.
        activityLauncher?.launch(intent) ?: context.startActivity(intent)
    }

    fun openDeepLink(deepLink: Uri) =
        context.startActivity(
            buildIntent(deepLink, "com.fennovex.officialmotogp.main.MainActivity")
                .setPackage(context.packageName)
        )

    /** Opens the main screen for [uri] and closes the hosting activity, if any. */
    fun openMainAndFinish(uri: Uri) {
        // Started before finishing; a context that is not an Activity is left running.
        val intent = buildIntent(uri, "com.fennovex.officialmotogp.main.MainActivity")
        context.startActivity(intent.setPackage(context.packageName))
        (context as? Activity)?.finish()
    }

    fun buildIntent(uri: Uri, className: String): Intent =
        Intent().apply {
            setClassName(context.applicationContext.packageName, className)
            data = uri
        }

    fun shareText(title: String, url: String) {
        context.startActivity(
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                },
                title
            )
        )
    }

    companion object
}

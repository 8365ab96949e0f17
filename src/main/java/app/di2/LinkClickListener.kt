/*
 * Opens MainActivity from the application context with a click event's URL as the intent's data;
 * no action is set and the scheme isn't normalized.
 */
package app.di2

import android.content.Intent
import android.net.Uri
import com.fennovex.officialmotogp.MotoGpApplication
import com.fennovex.officialmotogp.main.MainActivity
import links.ClickEvent
import links.ClickListener

class LinkClickListener(
    val application: MotoGpApplication
) : ClickListener {

    override fun onClick(event: ClickEvent) {
        val intent = Intent(application, MainActivity::class.java).apply {
            data  = event.result.url?.let { Uri.parse(it) }
            // NEW_TASK is needed to start an activity from the application context; SINGLE_TOP
            // with CLEAR_TOP reuses a MainActivity already in the task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        application.startActivity(intent)
    }
}

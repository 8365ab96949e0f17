/*
 * Schedules the recommendation work each time this receiver gets a broadcast. If the context is
 * null, nothing is scheduled.
 */
package com.fennovex.motogpapp.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fennovex.motogpapp.worker.RecommendationWorker

class RunOnInstallReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        ctx?.let { RecommendationWorker.schedule(it) }
    }
}

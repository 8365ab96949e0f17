// Stand-in for the NPAW plugin's entry point (not served): it starts the core's root session on
// the FastData server's answer and builds the video adapters that report a player's views to the
// collector that FastData names; it is also the players' CDN balancer.
package com.npaw

import android.app.Activity
import android.content.Context
import com.npaw.analytics.video.VideoAdapter
import com.npaw.balancer.Balancer
import com.npaw.balancer.NPAWBalancer
import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.sessions.CoreSession
import okhttp3.OkHttpClient

class NpawPlugin @JvmOverloads constructor(
    val accountCode: String,
    context: Context,
    val networkEnabled: Boolean = true,
    val logTag: String = "NPAW",
    val analyticsOptions: AnalyticsOptions = AnalyticsOptions(),
) : NPAWBalancer {
    val context: Context = context.applicationContext ?: context
    internal val client = OkHttpClient()

    /** The root session: READY once FastData has given the collector; none without network. */
    internal val coreSession: CoreSession? =
        if (networkEnabled) CoreSession(FastDataService(analyticsOptions.host, accountCode, client)) else null

    /** The CDN balancer whose client the players' data sources use. */
    override val balancer = Balancer()

    fun videoBuilder(): VideoAdapter.Builder = VideoAdapter.Builder(this)

    class Builder(private val activity: Activity, private val accountCode: String) {
        private var options = AnalyticsOptions()

        fun setAnalyticsOptions(options: AnalyticsOptions) = apply { this.options = options }

        fun build() = NpawPlugin(accountCode, activity, analyticsOptions = options)
    }
}

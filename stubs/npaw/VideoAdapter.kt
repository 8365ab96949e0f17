// Stand-in for the NPAW plugin's video adapter (not served): each view of a player gets an id
// (ViewIdProvider) and a video session under the plugin's root session, and its events go to the
// collector as GET <collector>/<event>?code=<session>&system=<account>&... in order, once the root
// session is READY.
package com.npaw.analytics.video

import com.npaw.NpawPlugin
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.core.sessions.VideoSession
import com.npaw.shared.core.sessions.Session
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class VideoAdapter private constructor(private val plugin: NpawPlugin, private var options: VideoOptions) {
    private val listeners = mutableListOf<VideoAdapterLifecycleListener>()
    private val queue = ArrayDeque<Triple<String, Map<String, String>, VideoSession>>()
    private val sender = Executors.newSingleThreadExecutor { Thread(it, "npaw-video").apply { isDaemon = true } }
    @Volatile
    private var destroyed = false
    private val onCoreState: (Session.State, Session.State) -> Unit =
        { _, state -> if (state == Session.State.READY) sender.execute(::flush) }

    init {
        plugin.coreSession?.addStateListener(onCoreState)
    }
    private var session: VideoSession? = null
    private var startTime = 0L
    private var joined = false

    var playerAdapter: PlayerAdapter<*>? = null
        private set

    fun addLifecycleListener(listener: VideoAdapterLifecycleListener) { listeners += listener }

    fun setPlayerAdapter(adapter: PlayerAdapter<*>?) {
        val previous = playerAdapter
        listeners.forEach { it.onPlayerAdapterPreRegister(this, previous, adapter) }
        previous?.videoAdapter = null
        previous?.unregisterListeners()
        adapter?.videoAdapter = this
        playerAdapter = adapter
        listeners.forEach { it.onPlayerAdapterPostRegister(this, previous, adapter) }
    }

    fun setOptions(options: VideoOptions) { this.options = options }

    /** A new view: a new view id and session; the content's options go with it. */
    @Synchronized
    fun fireStart() {
        if (session != null) return
        val core = plugin.coreSession ?: return
        listeners.forEach { it.onVideoAdapterPreStarted(this) }
        session = VideoSession(viewIds.nextViewId(), core)
        startTime = System.currentTimeMillis()
        joined = false
        val user = listOfNotNull(
            plugin.analyticsOptions.username?.let { "username" to it },
            plugin.analyticsOptions.userType?.let { "userType" to it })
        report("start", options.params + user)
        listeners.forEach { it.onVideoAdapterPostStarted(this) }
    }

    /** The first frame: how long the view took to start. */
    @Synchronized
    fun fireJoin() {
        if (session == null || joined) return
        joined = true
        report("joinTime", mapOf("joinDuration" to (System.currentTimeMillis() - startTime).toString()))
    }

    @Synchronized
    fun firePause() { if (session != null) report("pause", emptyMap()) }

    @Synchronized
    fun fireResume() { if (session != null) report("resume", emptyMap()) }

    @Synchronized
    fun fireError(code: String, message: String) {
        if (session != null) report("error", mapOf("errorCode" to code, "msg" to message))
    }

    /** The view ends: its session stops once the stop is sent. */
    @Synchronized
    fun fireStop() {
        if (session == null) return
        listeners.forEach { it.onVideoAdapterPreStop(this) }
        report("stop", mapOf("playtime" to (System.currentTimeMillis() - startTime).toString()))
        session = null
        listeners.forEach { it.onVideoAdapterPostStop(this) }
    }

    fun destroy() {
        listeners.forEach { it.onVideoAdapterPreDestroyed(this) }
        fireStop()
        setPlayerAdapter(null)
        destroyed = true
        sender.execute(::flush)
        listeners.forEach { it.onVideoAdapterPostDestroyed(this) }
    }

    private fun report(event: String, params: Map<String, String>) {
        val view = session ?: return
        synchronized(queue) { queue.addLast(Triple(event, params + ("system" to plugin.accountCode), view)) }
        sender.execute(::flush)
    }

    /** Sends what is queued, in order, while the root session is READY; a sent stop ends its view's session. */
    private fun flush() {
        val core = plugin.coreSession ?: return
        while (core.state == Session.State.READY) {
            val (event, params, view) = synchronized(queue) { queue.removeFirstOrNull() } ?: break
            val host = core.config.host.let { if (it.startsWith("http")) it else "https://$it" }
            val url = host.toHttpUrl().newBuilder().addPathSegment(event).addQueryParameter("code", view.value)
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
            runCatching { plugin.client.newCall(Request.Builder().url(url).build()).execute().close() }
            view.onRequestSent()
            if (event == "stop") view.updateState(Session.State.STOPPED)
        }
        // A destroyed adapter lets go of the root session once all it queued is sent.
        if (destroyed && synchronized(queue) { queue.isEmpty() }) core.removeStateListener(onCoreState)
    }

    class Builder internal constructor(private val plugin: NpawPlugin) {
        private var playerAdapter: PlayerAdapter<*>? = null
        private var options = VideoOptions.Builder().build()

        fun setPlayerAdapter(adapter: PlayerAdapter<*>) = apply { playerAdapter = adapter }
        fun setOptions(options: VideoOptions) = apply { this.options = options }

        fun build(): VideoAdapter = VideoAdapter(plugin, options).also { it.setPlayerAdapter(playerAdapter) }
    }

    private companion object {
        val viewIds = ViewIdProvider()
    }
}

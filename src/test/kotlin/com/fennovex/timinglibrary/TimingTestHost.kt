package com.fennovex.timinglibrary

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovex.timinglibrary.ui.view.timing.TimingView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/**
 * One stand-in timing server for the whole run: the library keeps its socket repository, made with the
 * first url, for the life of the process, as the app does.
 */
object TimingTestHost {
    const val SOCKET_PATH = "/live-timing/"

    val server: StandInServer by lazy {
        StandInServer().start().also {
            EnvironmentConfig.apiBaseUrl = it.url
            EnvironmentConfig.staticBaseUrl = it.url
        }
    }

    /** A Socket.IO session over the socket: the Engine.IO handshake, the namespace's connect, then [payloads]. */
    fun giveTiming(vararg payloads: String) {
        server.giveSocket(
            SOCKET_PATH,
            listOf(
                """0{"sid":"s1","upgrades":[],"pingInterval":60000,"pingTimeout":60000,"maxPayload":1000000}""",
                """40{"sid":"n1"}""",
            ) + payloads.map { """42["message",$it]""" },
        )
    }

    /** A host Activity showing a new TimingView. */
    fun showTimingView(): TimingView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TimingView(activity)
        activity.setContentView(view)
        return view
    }

    fun start(view: TimingView, token: String = "token-1") = view.start(server.url, SOCKET_PATH, token)

    /**
     * Runs the main looper, its clock moving on so that animations end, until [condition] holds (the
     * socket and the mapping run on other threads).
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts of every TextView below [root], in order. */
    fun texts(root: View): List<String> = when (root) {
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        is TextView -> listOf(root.text.toString())
        else -> emptyList()
    }
}

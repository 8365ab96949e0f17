package com.fennovex.timinglibrary

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovex.timinglibrary.data.mapper.mapTiming
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.updateDataInfoWith
import com.fennovex.timinglibrary.ui.view.timing.TimingView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One stand-in timing server for the whole run: the library keeps its socket repository, made with the
 * first url, for the life of the process, as the app does. Its latest data is kept too, so a new view
 * first shows what the previous test received; [start] waits until the test's own data has landed.
 */
object TimingTestHost {
    const val SOCKET_PATH = "/live-timing/"

    val server: StandInServer by lazy {
        StandInServer().start().also {
            EnvironmentConfig.apiBaseUrl = it.url
            EnvironmentConfig.staticBaseUrl = it.url
        }
    }

    private var payloads = emptyList<String>()
    private var release = CountDownLatch(0)
    private val started = mutableListOf<TimingView>()
    private val observers = CompositeDisposable()

    /**
     * Per test: the library's io and computation work runs on the calling thread (trampolines), so every
     * listener of the socket and every view is subscribed before a message comes, and each message is
     * handed to all views at once; afterwards the views that the test started are stopped and
     * destroyed, as the app does when it leaves them.
     */
    class TimingRule : ExternalResource() {
        override fun before() {
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }

        override fun after() {
            release.countDown()
            started.forEach { it.stop(); it.destroy() }
            started.clear()
            observers.clear()
            RxJavaPlugins.reset()
        }
    }

    /**
     * A Socket.IO session over the socket: the Engine.IO handshake, the namespace's connect, then
     * [payloads], which the stand-in holds back until [start] has subscribed the view.
     */
    fun giveTiming(vararg payloads: String) {
        this.payloads = payloads.toList()
        val gate = CountDownLatch(1).also { release = it }
        val frames = listOf(
            """0{"sid":"s1","upgrades":[],"pingInterval":60000,"pingTimeout":60000,"maxPayload":1000000}""",
            """40{"sid":"n1"}""",
        ) + payloads.map { """42["message",$it]""" }
        // the stand-in sends the frames in order when the socket opens
        server.giveSocket(SOCKET_PATH, object : AbstractList<String>() {
            override val size get() = frames.size
            override fun get(index: Int): String {
                if (index == 2) gate.await(30, TimeUnit.SECONDS)
                return frames[index]
            }
        })
    }

    /** A host Activity showing a new TimingView (the stand-in server already named by EnvironmentConfig). */
    fun showTimingView(): TimingView {
        server.url
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TimingView(activity)
        activity.setContentView(view)
        return view
    }

    /**
     * Starts [view] on the stand-in's socket. What the views had before (the latest data of the previous
     * test) is drawn and settles first: the intermediates lists drop an update that comes within a
     * moment of a scroll or while they animate. Then the given messages go, and this returns once the
     * last of them has reached the view.
     */
    fun start(view: TimingView, token: String = "token-1") {
        view.start(server.url, SOCKET_PATH, token)
        started += view
        val expected = payloads.fold(DataInfo()) { info, message -> updateDataInfoWith(mapTiming(message), info) }
        var released = false
        var landed = false
        // subscribed after the view's own observers, so it hears each message after them
        observers.add(ServiceLocator.timingRepository(server.url, SOCKET_PATH, token).obtainWelroLix()
            .subscribe { if (released && it == expected) landed = true })
        settle(300)
        released = true
        release.countDown()
        waitUntil(idleOnly = true) { landed }
    }

    /**
     * Runs the main looper until [condition] holds (the socket and the mapping run on other threads);
     * unless [idleOnly], its clock moves on a frame each turn so that layouts and animations end.
     */
    fun waitUntil(timeoutMs: Long = 20_000, idleOnly: Boolean = false, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (idleOnly) shadowOf(Looper.getMainLooper()).idle()
            else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper's clock on by [millis], so that the menu's animations end. */
    fun settle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The texts of every TextView below [root], in order. */
    fun texts(root: View): List<String> = when (root) {
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        is TextView -> listOf(root.text.toString())
        else -> emptyList()
    }
}

/*
 * Single-argument callbacks chosen by an integer case. They cover clearing the calendar status,
 * web-view seek, stop and teardown, quoting a video id, device-feature checks and fixed results.
 * Each case casts input to the type it expects and throws on a mismatch.
 */
package app.events.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.web.WebContentView
import com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.shared.results.BlazeResult

// Shared single-argument callback; the behaviour is selected by caseIndex.
class RacingSwitchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        // Clears the calendar status and keeps every other field.
        0 -> (input as RacingScreenState).copy(calendarStatus = null)
        1 -> {
            val scope = input as l4.f_2
            val parent = scope.c
            j3.b_2.m(scope.d, parent.d, 0.0f, 6)
            jb.e_2.A(scope.e, parent.e, 0.0f, 6)
            jb.e_2.A(scope.g, parent.g, 0.0f, 6)
            Unit
        }
        2 -> true
        3 -> {
            (input as q3.a0_2).a(q3.w_2.m, true)
            Unit
        }
        4 -> {
            // Holds the lock while it calls, in index order, every function in the list with the
            // same input.
            synchronized(g2.o.c) {
                val observers = g2.o.i as List<*>
                for (index in observers.indices) {
                    @Suppress("UNCHECKED_CAST")
                    (observers[index] as (Any?) -> Any?).invoke(input)
                }
            }
            Unit
        }
        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> 0.0f
        11 -> {
            val scope = input as r1.i1
            val context = r1.f_2.z(scope, LocalContext) as Context
            // The result depends on whether the device reports the leanback feature.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                h0.b_2.c
            } else {
                h0.e_2.b
            }
        }
        12 -> true
        13 -> {
            val value = input as c3.g0_2?
            !(value != null && value.a == 2)
        }
        14 -> Unit
        15 -> BlazeIxneRenContainer.a(input as BlazeResult)

        16, 17 -> {
            (input as WebContentView).seek(0L, 0L)
            Unit
        }

        18, 19 -> {
            (input as WebContentView).stop()
            Unit
        }

        // The WebView is destroyed before its reference is dropped, while it can still be reached.
        // Then the container's child views are removed.
        20, 21 -> {
            val view = input as WebContentView
            view.webView?.destroy()
            view.webView = null
            view.binding.container.removeAllViews()
            Unit
        }

        // Wraps the id in double quotes, so id abc becomes "abc" with its quotes.
        22 -> "\"" + (input as VideoModel).id + "\""

        23, 24 -> {
            (input as t9.u0_2).a = true
            Unit
        }

        25 -> c0.w_2.e(input as c0.w_2, 0)
        26 -> c0.w_2.f(input as c0.w_2, 0)
        27 -> c0.w_2.e(input as c0.w_2, 1)
        28 -> c0.w_2.f(input as c0.w_2, 1)
        else -> c0.w_2.e(input as c0.w_2, 0)
    }
}

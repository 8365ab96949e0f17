/*
 * Packs many small callbacks into one class. As an OkHttp Callback it resumes the continuation
 * held in arg with the response or the failure. As a one-argument function it switches on type,
 * casts target and arg to whatever that branch needs, and treats value as the branch's input. The
 * branches cover cancelling a call, indexing a list for a callback, taking an id under a lock,
 * stopping location updates, removing a waiter, copying screen state and handling key events.
 * Whoever creates an instance must pair type with matching target and arg types, or the casts
 * throw ClassCastException.
 */
package app.image2

import app.dispatch3.y_2
import android.location.LocationManager
import app.location.SingleLocationListener
import app.orientation.mode.Failure
import app.player4.BasePlayerViewModel
import app.player4.LandscapeVideoPlayerScreenState
import app.ui.gesture.x0_2
import app.workflow.k2_2
import app.workflow.m1_2
import java.io.IOException
import l4.r_2
import app.coroutine3.z5_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import r1.v0_2
import app.flow.d0_2
import app.flow.h0_2
import app.flow.k0_2
import zf0.m_2

// Shared function object; [type] selects which behaviour invoke() performs.
class DispatchingCallback(
        val type: Int,
        val target: Any?,
        val arg: Any?
) : Callback, Function1<Any?, Any?> {

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a canceled call is dropped, so this path never resumes the continuation for
        // it.
        if (!call.isCanceled()) {
            (arg as m_2<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * There is no cancel check here, so a response always resumes the continuation with success.
     */
    override fun onResponse(call: Call, response: Response) {
        (arg as m_2<Response>).resumeWith(Result.success(response))
    }

    override fun invoke(value: Any?): Any? {
        return when (type) {
            // Type 0 cancels the Call in target and ignores cause; any throwable from cancel is
            // swallowed, and the result is always Unit.
            0 -> {
                val cause = value as Throwable?
                try {
                    (target as Call).cancel()
                } catch (ignored: Throwable) {
                }
                Unit
            }
            1 -> {
                // Types 1 and 10 behave the same: value indexes arg's list and the element goes to
                // target, so value 2 forwards arg[2]; an out-of-range index throws.
                val index = (value as Number).toInt()
                (target as (Any?) -> Any?).invoke((arg as List<*>)[index])
            }
            2 -> {
                val invalid = value as g2.m_2
                val id: Long
                // The id is read and incremented while holding g2.o.c's monitor, so concurrent
                // callers each get a distinct id; if e is 5, this call uses 5 and leaves 6.
                synchronized(g2.o.c) {
                    id = g2.o.e
                    g2.o.e = 1 + id
                }
                val firstCallback = target as (Any?) -> Unit
                val secondCallback = arg as (Any?) -> Unit
                g2.c_2(id, invalid, firstCallback, secondCallback)
            }
            3 -> {
                // Type 3 clears every pending message on the listener's handler and then stops its
                // location updates; cause is not used.
                val cause = value as Throwable?
                val listener = target as SingleLocationListener
                listener.handler.removeCallbacksAndMessages(null)
                (arg as LocationManager).removeUpdates(listener)
                Unit
            }
            4 -> {
                // Type 4 makes four calls linking the scope's fields to target, scope.c and arg,
                // then applies "spread" and a vBias of 0.7.
                val scope = value as l4.f_2
                j3.b_2.m(scope.d, target as l4.i_2, 0f, 6)
                val anchor = scope.f
                val reference = scope.c
                j3.b_2.m(anchor, reference.f, 0f, 6)
                jb.e_2.A(scope.e, reference.e, 0f, 6)
                jb.e_2.A(scope.g, (arg as l4.g_2).e, 0f, 6)
                scope.i(r_2(null, "spread"))
                if (!0.7f.isNaN()) {
                    scope.b.w("vBias", 0.7f)
                }
                Unit
            }
            5 -> {
                // Types 5 and 6 pass both the index and the element; type 6 requires arg to be an
                // ArrayList.
                val index = (value as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(index, (arg as List<*>)[index])
            }
            6 -> {
                val index = (value as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(index, (arg as ArrayList<*>)[index])
            }
            7 -> {
                // Type 7 always returns false; it sets arg's value to false only when target's b()
                // returns false.
                val keyEvent = (value as a3.b_2).a
                if (!(target as z5_2).b()) (arg as v0_2<Boolean>).setValue(false)
                false
            }
            8 -> {
                // The waiter is removed while holding holder.c's monitor, so other code that locks
                // holder.c while changing the list does not modify it at the same time; cause is
                // not used.
                val cause = value as Throwable?
                val holder = target as y_2
                val lock = holder.c
                val continuation = arg as m_2<*>
                synchronized(lock) {
                    (holder.d as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            9 -> {
                // Type 9 returns a copy of the current state with false and the failure's value;
                // it throws if the current state is not a LandscapeVideoPlayerScreenState.
                val viewModel = target as BasePlayerViewModel<*, *>
                (viewModel.currentState() as LandscapeVideoPlayerScreenState)
                    .copy(false, (arg as Failure).value)
            }
            10 -> {
                val index = (value as Number).toInt()
                (target as (Any?) -> Any?).invoke((arg as List<*>)[index])
            }
            11 -> {
                val keyEvent = (value as a3.b_2).a
                val holder = target as k0_2
                // Type 11 reports true, after calling g(null) on arg, only when the holder is in
                // Selection, the key code is 4 and a3.d_2.c returns 1.
                if (
                    holder.a() == d0_2.Selection &&
                    keyEvent.keyCode == 4 &&
                    a3.d_2.c(keyEvent) == 1
                ) {
                    (arg as x0_2).g(null)
                    true
                } else {
                    false
                }
            }
            else -> {
                val keyEvent = (value as a3.b_2).a
                val eventState = target as n2.l_2
                val sourceDevice = keyEvent.getDevice()
                // The event is rejected with false when there is no device, the device lacks
                // source 513, a virtual device sends from any source other than 33554433, a3.d_2.c
                // is not 2, or the source is 257.
                if (
                    sourceDevice == null ||
                    !sourceDevice.supportsSource(513) ||
                    (sourceDevice.isVirtual() && keyEvent.getSource() != 33554433) ||
                    a3.d_2.c(keyEvent) != 2 ||
                    keyEvent.getSource() == 257
                ) {
                    false
                } else {
                    // The first matching code wins: codes 19 to 22 return the result of g with 5,
                    // 6, 3 and 4; code 23 runs holder.c's b() if it is set and returns true; any
                    // other code returns false.
                    when {
                        h0_2.l(19, keyEvent) ->
                            (eventState as n2.o).g(5, true)
                        h0_2.l(20, keyEvent) ->
                            (eventState as n2.o).g(6, true)
                        h0_2.l(21, keyEvent) ->
                            (eventState as n2.o).g(3, true)
                        h0_2.l(22, keyEvent) ->
                            (eventState as n2.o).g(4, true)
                        h0_2.l(23, keyEvent) -> {
                            val holder = arg as k0_2
                            val callback: k2_2? = holder.c
                            if (callback != null) (callback as m1_2).b()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }
}

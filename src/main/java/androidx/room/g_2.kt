/*
 * Packs many unrelated one-argument callbacks into one class: the kind fixed at construction picks
 * a branch of invoke, which casts the argument and the two captured values to the types that
 * branch expects. Branches cover cancellation cleanup, activity and permission results,
 * pointer-event filtering, lifecycle observer swaps, navigation options, channel draining and
 * completing a completer from a job's outcome. The three fields never change after construction,
 * and a kind that does not match the captured objects fails with a ClassCastException only when
 * invoke runs. Most branches return Unit, but a few return a newly built object.
 */
package androidx.room

import android.os.CancellationSignal
import android.os.Looper
import android.view.Choreographer
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.l0_2
import app.layout.f1_2
import app.layout.g1_2
import i3.e2_2
import i3.g0_2
import app.workflow.d3_2
import app.workflow.f3_2
import app.workflow.k1_2
import app.workflow.n0_2
import app.workflow.q0_2
import app.workflow.r0_2
import app.workflow.s0_2
import app.workflow.u1_2
import app.workflow.v1_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import p2.p0_2
import r1.l2_2
import s30.t1_2
import t9.j0_2
import t9.u0_2
import x5.i0_2
import zf0.c2_2

/**
 * One-argument callback whose behaviour is selected by [a], acting on the captured [b] and [c].
 */
class g_2 : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; the second constructor fixes it at 8, and any value not
     * handled by a branch from 0 to 23 falls to the last one.
     */
    @JvmField
    val a: Int

    /**
     * First captured value, whose type depends on a, e.g. a CancellationSignal for kind 0 or a
     * File for kind 22.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        a = kind
        b = first
        c = second
    }

    /**
     * Builds kind 8, storing the job in c and the producer in b, the reverse of the argument
     * order, because branch 8 reads c as the job it cancels and b as what it sends to.
     */
    constructor(job: c2_2, producer: bg0.e0_2) : super(1) {
        a = 8
        c = job
        b = producer
    }

    override fun invoke(arg: Any?): Any? {
        return when (a) {
            // Cancels the signal first, then the job with a null cause.
            0 -> {
                (b as CancellationSignal).cancel()
                (c as c2_2).cancel(null)
                Unit
            }
            1 -> {
                val result = arg as i.a_2
                val resultCode = result.a
                // A result code of -1 is Activity.RESULT_OK and forwards the code and data; any
                // other code, such as 0, finishes the activity instead.
                if (resultCode == -1) {
                    (b as ax.t_2).k().l(p30.j_2.a(1), resultCode, result.b)
                } else {
                    (c as FragmentActivity).finish()
                }
                Unit
            }
            2 -> {
                // The error may be null; only a bb.w_2 stops b with its a value, while c is
                // cancelled with false in every case.
                val error = arg as Throwable?
                if (error is bb.w_2) {
                    (b as ab.v_2).stop(error.a)
                }
                (c as i20.x_2).cancel(false)
                Unit
            }
            3 -> {
                (arg as f1_2).i(b as g1_2, 0, 0, (c as l0_2).c.k())
                Unit
            }
            4 -> {
                val event = arg as MotionEvent
                val filter = c as c3.d0_2
                // Action 0 is ACTION_DOWN, so only a down event stores the filter's verdict on the
                // target as Dispatching or NotDispatching; later events still run the filter, but
                // its result is dropped and the state chosen at the down event stays until the
                // next one.
                if (event.actionMasked == 0) {
                    val target = b as jb.n
                    target.b = if (filter.a.invoke(event) as Boolean) c3.b0_2.Dispatching
                    else c3.b0_2.NotDispatching
                } else {
                    filter.a.invoke(event)
                }
                Unit
            }
            5 -> {
                val permissions = b as ex.b_2
                // Stores c on the permission holder before handing the holder to `as`.t_2 with 2,
                // whose result becomes the return value.
                permissions.e = c as g.g_2
                `as`.t_2(permissions, 2)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val results = arg as Map<String, Boolean>
                val permissions = b as ex.b_2
                // Only names that are in both the result map and the holder's list, with a
                // non-null result, get c() called; unknown names are skipped, and the full map
                // goes to c either way.
                for (permission in results.keys) {
                    val state = permissions.a.firstOrNull { (it as ex.e_2).a == permission } as ex.e_2?
                    if (state != null && results[permission] != null) {
                        state.c()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (c as (Any?) -> Any?).invoke(results)
                Unit
            }
            7 -> {
                // The state's c() runs before the callback, and the callback gets the flag whether
                // it is true or false.
                val granted = arg as Boolean
                (b as ex.e_2).c()
                @Suppress("UNCHECKED_CAST")
                (c as (Any?) -> Any?).invoke(granted)
                Unit
            }
            8 -> {
                // The job is cancelled before the state is sent, so the send happens only after
                // cancellation has been requested.
                val state = arg as fb.c_2
                (c as c2_2).cancel(null)
                (b as bg0.d0_2).trySend_JP2dKIU(state)
                Unit
            }
            9 -> {
                (arg as f1_2).i(b as g1_2, 0, 0, (c as i2.w_2).N)
                Unit
            }
            10 -> {
                val shape = arg as i2.s_2
                (b as g0_2).d0(shape.d(c as i2.s_2))
                Unit
            }
            11 -> v1_2(b as d1.r_2, c0_2(c as n0_2, 17))
            12 -> {
                val owner = b as v1_2
                // Under the owner's lock, sets e, then for each of the first c entries of d takes
                // the referenced target; a live target with a pending b gets a(b) and b cleared,
                // so each pending value goes out once, and d.g() runs after the loop.
                synchronized(owner.c) {
                    owner.e = true
                    val refs = owner.d
                    val items = refs.a
                    val count = refs.c
                    for (index in 0 until count) {
                        val target = (items[index] as e2_2).get() as y3.m_2?
                        if (target != null) {
                            val current = target.b
                            if (current != null) {
                                target.a(current)
                                target.b = null
                            }
                        }
                    }
                    owner.d.g()
                }
                // Runs after the lock is released: clears the holder's reference, then calls
                // a.c().
                val holder = (c as n0_2).b
                holder.b.set(null)
                holder.a.c()
                Unit
            }
            13 -> {
                val dispatcher = b as q0_2
                val callback = c as r0_2
                // Removal happens while holding dispatcher.d, the same lock object kind 12 takes
                // on its owner.
                synchronized(dispatcher.d) {
                    dispatcher.f.remove(callback)
                }
                Unit
            }
            14 -> {
                ((b as s0_2).b as Choreographer).removeFrameCallback(c as r0_2)
                Unit
            }
            15 -> {
                val event = arg as k1_2
                val content = c as nf0.n
                val composition = b as f3_2
                // Does nothing once composition.c is set; otherwise it stores the content, and
                // then it either attaches the observer when no lifecycle is recorded yet, or hands
                // wrapped content to b when the lifecycle is at least CREATED.
                if (!composition.c) {
                    val owner = event.c
                    val view = event.a
                    val lifecycle = owner.lifecycle
                    composition.e = content
                    if (composition.d == null) {
                        // From another looper the attach is posted to the view, so composition.d
                        // is set right here only on the view's own looper.
                        if (Looper.myLooper() != view.handler.looper) {
                            view.post(d3_2(0, composition, lifecycle))
                        } else {
                            composition.d = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val target = composition.b
                        val wrapped = g3.c0_2(composition, event, content, 2)
                        target.A(b2.g_2(wrapped, true, -1723985096))
                    }
                }
                Unit
            }
            16 -> {
                val popup = b as j4.x_2
                popup.setPositionProvider(c as j4.a0_2)
                popup.p()
                j4.g_2()
            }
            17 -> {
                f1_2.v(arg as f1_2, b as g1_2, (c as p2.n).N)
                Unit
            }
            18 -> {
                f1_2.v(arg as f1_2, b as g1_2, (c as p0_2).Y)
                Unit
            }
            19 -> {
                val builder = arg as j0_2
                val controller = c as t9.f0_2
                val options = builder.a
                // Options e and f are reset to 0 before popUpTo is decided.
                options.e = 0
                options.f = 0
                val destination = b as t9.a0_2
                // If a hierarchy entry equals the current entry's destination, the loop stops with
                // no change; only a walk that finds no match sets the target from controller.k()
                // and popUpTo with b true, and builder.f set to false is then overwritten by
                // popUpTo.a.
                if (destination is t9.c0_2) {
                    val hierarchy = t9.y_2.b(destination).iterator()
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            builder.d = t1_2.C(controller.k()).f
                            builder.f = false
                            val popUpTo = u0_2()
                            popUpTo.b = true
                            builder.f = popUpTo.a
                            builder.g = popUpTo.b
                            break
                        }
                        val entry = hierarchy.next() as t9.a0_2
                        val current = controller.i()
                        if (entry == current?.b) {
                            break
                        }
                    }
                }
                Unit
            }
            20 -> {
                val controller = b as t9.f0_2
                val owner = c as LifecycleOwner
                val observer = controller.t
                // Passing the same owner twice changes nothing; otherwise the observer is removed
                // from the old owner's lifecycle, if there is one, so this branch leaves it
                // registered only on the new owner.
                if (owner != controller.p) {
                    controller.p?.lifecycle?.removeObserver(observer)
                    controller.p = owner
                    owner.lifecycle.addObserver(observer)
                }
                d0.k1_2(1)
            }
            21 -> c2.b_2(12, b as l2_2, c as u9.i_2)
            22 -> {
                // Reacts only when the reported name equals the file's name; a null argument never
                // matches.
                if (arg as String? == (b as File).name) {
                    val producer = c as bg0.d0_2
                    val sent = producer.d.trySend_JP2dKIU(Unit)
                    // When trySend fails, the suspending fallback runs inside runBlocking.
                    if (sent is bg0.v_2) {
                        val block = androidx.lifecycle.k_2(producer, null, 4)
                        (zf0.f0_2.J(cf0.j_2.a, block) as bg0.w_2).a
                    }
                }
                Unit
            }
            23 -> {
                val cause = arg as Throwable?
                (b as u1_2).invoke(cause)
                // b is notified with the cause first, then the queue is closed with h(false,
                // cause) before the drain below.
                val queue = (c as jb.i_2).d as bg0.o
                queue.h(false, cause)
                // Fails every message still queued once the channel is closed.
                do {
                    val message = bg0.w_2.b(queue.tryReceive_PtdJZtk())
                    // A null cause is replaced with a CancellationException, so every drained
                    // message is failed with a non-null throwable.
                    if (message != null) {
                        (message as i0_2).b.N(
                            cause
                                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        )
                    }
                } while (message != null)
                Unit
            }
            else -> {
                // A null cause means success, and the completer gets the job's p(); a
                // CancellationException calls b(), and any other throwable calls c(cause).
                val cause = arg as Throwable?
                val completer = b as k4.h_2
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.b()
                    } else {
                        completer.c(cause)
                    }
                } else {
                    completer.a((c as zf0.j0_2).p())
                }
                Unit
            }
        }
    }
}

/*
 * Packs many unrelated suspend lambdas into one class: caseIndex picks the body, receiver and
 * savedValue hold what that body captured or was invoked with, and label records where a suspended
 * body picks up again. A caller goes through invoke, which uses create to build a fresh instance
 * for this call and then starts that instance's invokeSuspend with Unit. Before a call that may
 * return the COROUTINE_SUSPENDED marker, each body sets label, and it returns that marker at once
 * if the call does. On resume, invokeSuspend is entered again with the call's result, and the
 * matching label branch carries on from there. A label a body does not expect makes it throw
 * IllegalStateException, and some bodies park a local in savedValue so it survives a suspension.
 */
package app.coroutine2

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.PendingSsoState
import com.fennovex.officialmotogp.sso_domain.entity.SsoState
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import app.coroutine3.o4_2
import app.coroutine3.o5_2
import app.coroutine3.z4_2

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which one runs.
 * [label] is the resume point, except for case 19 where it carries the requested page.
 */
class EventWidgetLoader : ef0.j_2, nf0.n {

    /**
     * Chooses both the body invokeSuspend runs and the way create copies this instance; it is set
     * once in each constructor and never changed afterwards.
     */
    val caseIndex: Int
    /**
     * Object the body works on, cast inside each case to the type that case expects, so a receiver
     * of the wrong type fails with ClassCastException at that cast.
     */
    val receiver: Any?
    var label: Int = 0
    /**
     * Holds the value a body was created or invoked with; some bodies overwrite it just before
     * suspending so a local survives until resume, and others set it to null.
     */
    var savedValue: Any? = null

    /**
     * Builds the case 19 body with the requested page stored in label; case 19 never suspends, so
     * label is never used there as a resume point.
     */
    constructor(page: Int, completion: cf0.d_2?, owner: ol.c_2) : super(2, completion) {
        caseIndex = 19
        receiver = owner
        label = page
    }

    /**
     * Builds a body whose savedValue is filled in later, when create copies the invocation
     * argument into it.
     */
    constructor(receiver: Any?, completion: cf0.d_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    /**
     * Builds a body that carries its captured value in savedValue from the start, which create
     * then copies as is.
     */
    constructor(savedValue: Any?, receiver: Any?, completion: cf0.d_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.savedValue = savedValue
        this.receiver = receiver
    }

    /**
     * Makes the instance that actually runs. For the indices listed first and for 19, the copy
     * takes the invocation argument as savedValue, so a case 12 copy invoked with an SsoState
     * works on that state. Other indices from 0 to 28 ignore the argument and keep the captured
     * savedValue. Any index outside 0 to 28, such as 35, becomes a case 29 copy, which
     * invokeSuspend runs in its else branch.
     */
    override fun create(value: Any?, completion: cf0.d_2): cf0.d_2 {
        return when (caseIndex) {
            2, 5, 8, 9, 12, 15, 16, 18, 27, 28 -> {
                val copy = EventWidgetLoader(receiver, completion, caseIndex)
                copy.savedValue = value
                copy
            }
            19 -> {
                // Passes label back through the page constructor, so the copy asks for the same
                // page as this instance.
                val copy = EventWidgetLoader(label, completion, receiver as ol.c_2)
                copy.savedValue = value
                copy
            }
            in 0..28 -> EventWidgetLoader(savedValue, receiver, completion, caseIndex)
            else -> {
                val copy = EventWidgetLoader(receiver, completion, 29)
                copy.savedValue = value
                copy
            }
        }
    }

    /**
     * Runs one call of the lambda on a fresh copy from create and never on this instance, so this
     * instance's label and savedValue stay untouched and the lambda can be invoked again.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = create(value, completion as cf0.d_2) as EventWidgetLoader
        return when (caseIndex) {
            // These bodies never complete normally.
            5, 7 -> {
                // The body's own return value is discarded here, and the caller always sees the
                // COROUTINE_SUSPENDED marker for these two indices.
                lambda.invokeSuspend(Unit)
                df0.a_2.COROUTINE_SUSPENDED
            }
            19 -> {
                // The case 19 body runs to its end within this call, and its result is replaced by
                // Unit.
                lambda.invokeSuspend(Unit)
                Unit
            }
            else -> lambda.invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches first on caseIndex and then on label. result is Unit on the first call from
     * invoke and the delivered value on resume; each branch passes it to aw.i_2.Y before doing
     * anything else.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        // Each suspending call's return value is compared with this marker to tell a suspension
        // apart from a call that finished at once.
        val suspended = df0.a_2.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val c = savedValue as u_2
                        // The sign handed to f4.q_2.f depends only on c.b: -1f when it is true and
                        // 1f when it is false.
                        val zIndex = if (c.b) -1f else 1f
                        val m0 = (receiver as i2_2).m0
                        val offset = f4.q_2.f(c.a, zIndex)
                        // Set before the call, so a resume after m0.b suspends lands in the label
                        // 1 branch and the body ends with Unit.
                        label = 1
                        if (m0.b(offset, false, this) == suspended) {
                            return suspended
                        }
                    }
                    // Resumed after m0.b, nothing is left to do, so the body returns Unit.
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // The body has two suspension points in a fixed order: it first joins this
                        // job and only after that calls d on receiver.
                        val job = savedValue as zf0.j1
                        label = 1
                        if (job.join(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    // Resuming after d completed means the body is done, so it returns Unit
                    // without calling d a second time.
                    2 -> {
                        aw.i_2.Y(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when join returned at once and after resuming from join, so d runs
                // once on either path.
                val next = receiver as o1_2
                label = 2
                if (next.d(this) == suspended) {
                    return suspended
                }
                Unit
            }
            2 -> {
                val collector = savedValue as cg0.n
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // Wraps receiver's c.a in zl.f_2 and emits that single value to the
                        // collector taken from savedValue.
                        val success = zl.f_2((receiver as hn.f_2).c.a)
                        savedValue = null
                        label = 1
                        if (collector.emit(success, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // Hands savedValue and a block built around receiver to pf0.a_2.t, then
                        // returns Unit once that call finishes or resumes.
                        val source = savedValue as i4.o
                        val block = androidx.room.c0_2(receiver as o2.c_2, 16)
                        label = 1
                        if (pf0.a_2.t(source, block, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // The list is created here and given to the collector together with
                        // receiver; this body itself never reads it after collect.
                        val collected = ArrayList<Any?>()
                        val flow = (savedValue as j0.i_2).a()
                        val collector = cg0.h0_2(6, collected, receiver as r1.v0_2)
                        label = 1
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val scope = savedValue as j3.v1_2
                        val owner = receiver as j3.n0_2
                        // Keeps scope in savedValue across the suspension below.
                        savedValue = scope
                        label = 1
                        val continuation = zf0.m_2(1, aw.p_2.L(this))
                        continuation.r()
                        // clock.a() runs before holder.b is replaced with a y3.z_2 built from
                        // holder and that same clock.
                        val holder = owner.b
                        val clock = holder.a
                        clock.a()
                        holder.b.set(y3.z_2(holder, clock))
                        // The block registered through t receives scope and owner; the body moves
                        // on only once this continuation is resumed.
                        continuation.t(androidx.room.g_2(12, scope, owner))
                        // When q returns the marker the body stays parked; when it resumes, the
                        // label 1 branch leads to the throw at the end, so a value is never
                        // returned.
                        if (continuation.q() == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A direct fall-through from label 0 and a resume through label 1 both end at this
                // throw.
                throw aa0.t_2(10)
            }
            6 -> {
                // Case 6 suspends in cg0.l1_2.o on recomposer.u and afterwards clears the view's
                // composition context, whether the wait ends normally or with an exception.
                val recomposer = savedValue as r1.s1_2
                val view = receiver as View

                fun releaseCompositionContext() {
                    // Clears the tag only while it still points at this recomposer, so a different
                    // recomposer stored on the view later is left in place.
                    if (j3.c3_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }

                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        try {
                            label = 1
                            // label is set inside the try before the call, so a throw from the
                            // call itself also clears the tag before it propagates.
                            val joined = cg0.l1_2.o(recomposer.u, b50.d_2(2, 4, null), this)
                            if (joined == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            releaseCompositionContext()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            // On resume the delivered outcome is checked inside the try, so a
                            // failed wait also clears the tag before rethrowing.
                            aw.i_2.Y(result)
                        } catch (e: Throwable) {
                            releaseCompositionContext()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Normal end after the wait, where the tag is cleared without any exception
                // involved.
                releaseCompositionContext()
                Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val flow = savedValue as cg0.u1_2
                        // Collects savedValue's flow with a collector built around receiver;
                        // whatever collect returns, the code after it ends in a throw.
                        val collector = aq.j_2(receiver as j3.d2_2, 4)
                        label = 1
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // As in case 5, a collect that finishes still reaches this throw rather than
                // returning.
                throw aa0.t_2(10)
            }
            8 -> {
                // The scope is recovered from savedValue on every resume, since it is the only
                // state this loop needs across suspensions.
                val scope: zf0.d0_2
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        scope = savedValue as zf0.d0_2
                    }
                    1 -> {
                        // Resumed after a frame, the same position check that follows the frame
                        // call inside the loop is done here, and then the loop runs again.
                        scope = savedValue as zf0.d0_2
                        aw.i_2.Y(result)
                        val popup = receiver as j4.x_2
                        val location = popup.e0
                        if (popup.isAttachedToWindow) {
                            // oldX and oldY are copied out first because getLocationOnScreen
                            // writes into the same array, popup.e0; a stored (100, 200) that
                            // becomes (100, 215) makes popup.n() run, while an unchanged position
                            // does nothing.
                            val oldX = location[0]
                            val oldY = location[1]
                            popup.L.getLocationOnScreen(location)
                            if (oldX != location[0] || oldY != location[1]) {
                                popup.n()
                            }
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Re-check the popup's screen position on every frame while the scope is active.
                while (zf0.f0_2.A(scope)) {
                    val frameCallback = j4.b_2.c
                    // Saved before each wait, so label 1 routes the resume to the check in the
                    // when above.
                    savedValue = scope
                    label = 1
                    if (context.get(j3.t1_2.a) != null) {
                        throw ClassCastException()
                    }
                    // frameCallback and this continuation go to r1.f_2.u(context).a; the code
                    // after this call runs in the loop only when it did not suspend, and otherwise
                    // the label 1 branch does that work.
                    if (r1.f_2.u(context).a(frameCallback, this) == suspended) {
                        return suspended
                    }
                    val popup = receiver as j4.x_2
                    val location = popup.e0
                    // A detached popup skips the check but the loop keeps going while
                    // zf0.f0_2.A(scope) is true, so checks resume once the popup is attached
                    // again.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.L.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.n()
                }
                Unit
            }
            9 -> {
                // Collects owner.N.a() with a collector built from owner and the scope passed in
                // as savedValue.
                val owner = receiver as l1.a_2
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val scope = savedValue as zf0.d0_2
                        val flow = owner.N.a()
                        val collector = cg0.h0_2(7, owner, scope)
                        label = 1
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // Drives the d0.d_2 found in savedValue's c toward 0f, with receiver as
                        // the animation spec.
                        val animatable = (savedValue as c3.y_2).c as d0.d_2
                        val animationSpec = receiver as d0.k_2
                        label = 1
                        if (d0.d_2.c(animatable, 0.0f, animationSpec, null, this, 12) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val animatable = savedValue as d0.d_2
                        // The target is read from receiver's value once, when the body starts, so
                        // a later change to that value does not affect this run.
                        val target = ((receiver as r1.l2_2).value as Number).toFloat()
                        label = 1
                        if (d0.d_2.c(animatable, target, null, null, this, 14) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            12 -> {
                val viewModel = receiver as lt.o1_2
                // Every run first pushes lt.n1_2 built from the state; only a PendingSsoState
                // whose shared pending flag is set goes on to the repository.
                val state = savedValue as SsoState
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        viewModel.m(lt.n1_2(state, 0))
                        // pending is read and cleared on PendingSsoState itself, so once case 12
                        // or case 15 clears it, a later run of either body returns early here.
                        if (state !is PendingSsoState || !PendingSsoState.pending) {
                            return Unit
                        }
                        val repository = viewModel.r
                        // Cleared before the suspending call, so a second run started while L is
                        // still in progress does not call L again.
                        PendingSsoState.pending = false
                        savedValue = null
                        label = 1
                        if (repository.L(state, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after L completed, whether it returned at once or resumed later.
                viewModel.l(lk.a_2(7))
                Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val flow = (savedValue as j0.i_2).a()
                        val collector = aq.j_2(receiver as g2.t_2, 5)
                        label = 1
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            14 -> {
                val snackbar = savedValue as o4_2?
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // Without a snackbar there is nothing to dismiss, so the body ends without
                        // waiting.
                        if (snackbar == null) {
                            return Unit
                        }
                        // The wait defaults to 4000 ms; on API 29 and later with an accessibility
                        // object present, j3.x0_2.a supplies the value, and Int.MAX_VALUE is
                        // widened to Long.MAX_VALUE instead of being read as about 24.8 days.
                        val accessibility = receiver as j3.g_2?
                        var millisecondValue = 4000L
                        if (accessibility != null) {
                            val context: AccessibilityManager = (accessibility as j3.h_2).a
                            if (Build.VERSION.SDK_INT >= 29) {
                                val recommended = j3.x0_2.a(context, 4000, 3)
                                millisecondValue = if (recommended == Int.MAX_VALUE) Long.MAX_VALUE else recommended.toLong()
                            }
                        }
                        label = 1
                        // Passes the chosen millisecond value to zf0.f0_2.o; once that returns or
                        // resumes, the dismissal below follows.
                        if (zf0.f0_2.o(millisecondValue, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // snackbar cannot be null here, because the null case returned before label was
                // ever set to 1.
                val continuation = snackbar!!.b
                // The isActive check keeps a continuation that has already completed from being
                // resumed a second time.
                if (continuation.isActive) {
                    continuation.resumeWith(z4_2.Dismissed)
                }
                Unit
            }
            15 -> {
                // Same pending-state handling as case 12, but no state is pushed first and the
                // body ends with viewModel.l(mq.a0_2(2)).
                val viewModel = receiver as mq.h0_2
                val state = savedValue as SsoState
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        if (state !is PendingSsoState || !PendingSsoState.pending) {
                            return Unit
                        }
                        val repository = viewModel.l
                        PendingSsoState.pending = false
                        savedValue = null
                        label = 1
                        if (repository.L(state, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.l(mq.a0_2(2))
                Unit
            }
            16 -> {
                // Case 16 returns the value of mt.c0_2.A directly, so a COROUTINE_SUSPENDED from
                // that call reaches the caller unchanged, and the label 1 branch hands back the
                // resumed result.
                val request = savedValue as ol.j_2
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val viewModel = receiver as mt.c0_2
                        val refresh = request.a
                        savedValue = null
                        label = 1
                        mt.c0_2.A(viewModel, refresh, this)
                    }
                    1 -> {
                        aw.i_2.Y(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            17 -> {
                // Case 17 pushes mt.b0_2(0) before the repository call, then pushes o5_2 built
                // from a zl.f_2 payload or mq.z_2 built from a zl.e_2 payload; any other outcome
                // type throws aa0.t_2(11).
                val viewModel = savedValue as mt.c0_2
                val response: Any?
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        viewModel.m(mt.b0_2(0))
                        val repository = viewModel.q
                        val query = receiver as String
                        label = 1
                        // The call built by a1.o for receiver's query string is passed to
                        // zf0.f0_2.n, whose value is the response; on resume the label 1 branch
                        // takes it from result instead.
                        response = zf0.f0_2.n(a1.o(repository, query, null, 14), this)
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        aw.i_2.Y(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = response as zl.g_2
                if (outcome is zl.f_2) {
                    viewModel.m(o5_2(outcome.a as et.e_2, 2))
                } else {
                    if (outcome !is zl.e_2) {
                        throw aa0.t_2(11)
                    }
                    viewModel.m(mq.z_2(outcome.a, 1))
                }
                Unit
            }
            18 -> {
                // Case 18 rebuilds savedValue's request with painter-specific settings, runs it,
                // and returns an ob state built from the outcome.
                var painter = receiver as ob.g_2
                val response: Any?
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val request = savedValue as yb.k_2
                        val imageLoader = painter.Q.value as nb.h_2
                        val builder = yb.k_2.a(request)
                        builder.d = iq.i_2(painter, 16)
                        builder.b()
                        val defined = request.E
                        // Each of the three settings below is filled in only when the request did
                        // not define it itself.
                        if (defined.a == null) {
                            builder.x = j.a_2(painter, 13)
                            builder.b()
                        }
                        if (defined.b == null) {
                            val contentScale = painter.L
                            // The scale becomes FIT for the two g3.h_2 values b and d and FILL for
                            // every other content scale.
                            builder.y = if (contentScale != g3.h_2.b && contentScale != g3.h_2.d) zb.g_2.FILL else zb.g_2.FIT
                        }
                        // Any precision other than EXACT is relaxed to INEXACT.
                        if (defined.g != zb.d_2.EXACT) {
                            builder.f = zb.d_2.INEXACT
                        }
                        val sizedRequest = builder.a()
                        // painter is parked in savedValue, and the label 1 branch reads it back
                        // after the image call resumes.
                        savedValue = painter
                        label = 1
                        val loader = imageLoader as nb.l_2
                        // Requests whose c is an ac.a_2 run through zf0.f0_2.n; all others go
                        // through zf0.f0_2.Q with fg0.o.a.e as its first argument.
                        response = if (sizedRequest.c is ac.a_2) {
                            zf0.f0_2.n(v2_2(sizedRequest, loader, null, 9), this)
                        } else {
                            zf0.f0_2.Q(fg0.o.a.e, nb.i_2(loader, sizedRequest, null, 2), this)
                        }
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        painter = savedValue as ob.g_2
                        aw.i_2.Y(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // yb.r_2 maps its payload through painter.j into ob.d_2, yb.f_2 does the same into
                // ob.b_2 with null when there is no drawable, and any other type throws
                // aa0.t_2(11); the built state is the body's return value.
                val imageResult = response as yb.l_2
                if (imageResult is yb.r_2) {
                    ob.d_2(painter.j(imageResult.a), imageResult)
                } else {
                    if (imageResult !is yb.f_2) {
                        throw aa0.t_2(11)
                    }
                    val drawable: Drawable? = imageResult.a
                    ob.b_2(if (drawable != null) painter.j(drawable) else null, imageResult)
                }
            }
            19 -> {
                // Case 19 runs without suspending and applies the outcome held in savedValue to
                // receiver's list and paging state.
                val viewModel = receiver as ol.c_2
                val hasMore = viewModel.o_2
                val currentPage = viewModel.n_2
                val outcome = savedValue as zl.g_2
                aw.i_2.Y(result)
                if (outcome is zl.f_2) {
                    val selectServiceFilterBottomSheetData = outcome.a as nk.n
                    val items = selectServiceFilterBottomSheetData.a
                    // The list from viewModel.p() is merged with the new items first, then
                    // filtered against that merged list with viewModel.z, keeping only items for
                    // which z returns false.
                    val assetList = ye0.m_2.i1(viewModel.p())
                    assetList.addAll(items)
                    val filtered = ArrayList<Any?>()
                    for (item in assetList) {
                        if (!viewModel.z(item, assetList)) {
                            filtered.add(item)
                        }
                    }
                    viewModel.u(filtered, selectServiceFilterBottomSheetData.a())
                    val current = (currentPage.value as Number).toInt()
                    val paging = selectServiceFilterBottomSheetData.b
                    // When the current page equals paging.a, more pages exist unless paging.c - 1
                    // equals it: with current 3 and paging.a 3, paging.c 4 gives false and
                    // paging.c 5 gives true. On any other page, more is true only if this response
                    // had items.
                    val more = if (current == paging.a) paging.c - 1 != current else !selectServiceFilterBottomSheetData.a.isEmpty()
                    hasMore.k(null, more)
                } else {
                    if (outcome !is zl.e_2) {
                        throw aa0.t_2(11)
                    }
                    viewModel.v(outcome.a)
                    // On the zl.e_2 branch, currentPage is set to the page held in label.
                    currentPage.k(null, label)
                    // If viewModel.l is true and the page is 0, y(true) runs and hasMore is left
                    // alone; otherwise hasMore is set to true.
                    if (viewModel.l && (currentPage.value as Number).toInt() == 0) {
                        viewModel.y(true)
                    } else {
                        hasMore.k(null, true)
                    }
                }
                Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // Emits receiver into savedValue's f; the body ends once emit returns or
                        // resumes.
                        val events = (savedValue as ol.g_2).f
                        val event = receiver as ol.a_2
                        label = 1
                        if (events.emit(event, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val channel = (savedValue as ol.g_2).h
                        // The event is built by calling receiver once, before sending, so a send
                        // that suspends does not call it again on resume.
                        val event = (receiver as Function0<*>).invoke()
                        label = 1
                        if (channel.send(event, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val pagerState = savedValue as q0.b_2
                        // The page number is read once from receiver's oq.a0_2 value and passed
                        // with the pager state to q0.z_2.g.
                        val page = ((receiver as r1.v0_2).value as oq.a0_2).a
                        label = 1
                        if (q0.z_2.g(pagerState, page, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            23 -> {
                val owner = savedValue as p3.c_2
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val animatable = owner.f
                        label = 1
                        // Passes the negative of animatable.b, so with b at 120f the argument is
                        // -120f. After the call finishes, owner.c.b's value is set to false and
                        // then receiver runs as a Runnable, in that order.
                        if (animatable.b(0.0f - animatable.b, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (owner.c.b as r1.e1_2).value = false
                (receiver as Runnable).run()
                Unit
            }
            24 -> {
                val activity = savedValue as f.o
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        // A new OTPublishersHeadlessSDK is built from the activity on each start
                        // of this body and goes into the block handed to androidx.lifecycle.a1_2.k
                        // with receiver's lifecycle and the RESUMED state.
                        val sdk = OTPublishersHeadlessSDK(activity)
                        val lifecycleOwner = receiver as androidx.lifecycle.y_2
                        val state = androidx.lifecycle.r_2.RESUMED
                        val block = or.p_2(sdk, activity, null, 1)
                        label = 1
                        if (androidx.lifecycle.a1_2.k(lifecycleOwner.lifecycle, state, block, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val pointerScope = savedValue as c3.a0_2
                        // Builds c1.c_2 around receiver and runs it through b3_2.e on the pointer
                        // scope held in savedValue.
                        val block = c1.c_2(receiver as q0.z_2, null, 3)
                        label = 1
                        if (b3_2.e(pointerScope, block, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            26 -> {
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val source = savedValue as r0.h_2
                        // Same shape as case 3, but receiver itself is passed to pf0.a_2.t instead
                        // of a block built around it.
                        val collector = receiver as al.h_2
                        label = 1
                        if (pf0.a_2.t(source, collector, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            27 -> {
                // Cases 27, 28 and the else branch share one shape: request page 0, then on zl.e_2
                // copy the state through b with the error payload, and on zl.f_2 drop items that A
                // reports against the page's own list and copy the rest in with the flag from
                // ol.c_2.q(page).
                val viewModel = receiver as rp.m_2
                val request = savedValue as ol.j_2
                val response: Any?
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        savedValue = null
                        label = 1
                        val repository = viewModel.p
                        // request was read into a local before savedValue was cleared, so refresh
                        // still comes from it.
                        val since = (viewModel.r.value as Number).toLong()
                        val refresh = request.a
                        response = repository.n(0, viewModel.w(), since, this, refresh)
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        aw.i_2.Y(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = response as zl.g_2
                // The state returned by b is the body's result on both branches.
                if (outcome is zl.e_2) {
                    rp.j_2.b(viewModel.g() as rp.j_2, false, 0, null, false, false, outcome.a, 87)
                } else {
                    if (outcome !is zl.f_2) {
                        throw aa0.t_2(11)
                    }
                    val page = outcome.a as nk.n
                    val items = page.a
                    val more = ol.c_2.q(page)
                    val state = viewModel.g() as rp.j_2
                    val unique = ArrayList<Any?>()
                    // An item is dropped when rp.m_2.A returns true for it against the full item
                    // list of this page.
                    for (item in items) {
                        if (!rp.m_2.A(item as nk.t_2, items)) {
                            unique.add(item)
                        }
                    }
                    rp.j_2.b(state, more, page.a(), unique, false, false, null, 112)
                }
            }
            28 -> {
                val viewModel = receiver as rp.z_2
                // Case 28 chooses its repository call from the current values of query and prefix
                // on the view model.
                val query = viewModel.s
                val request = savedValue as ol.j_2
                val response: Any?
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        savedValue = null
                        label = 1
                        val prefix = viewModel.t
                        // Only when T0 returns false for both query and prefix is the search call
                        // v used, with prefix and query joined in that order, so "ab" and "cd"
                        // give "abcd"; otherwise the paged call u runs with since and refresh.
                        if (!vf0.n.T0(query.value as CharSequence) && !vf0.n.T0(prefix.value as CharSequence)) {
                            val repository = viewModel.p
                            val prefixValue = prefix.value
                            val queryValue = query.value
                            val search = "" + prefixValue + queryValue
                            response = repository.v(search, 0, viewModel.w(), this)
                        } else {
                            val repository = viewModel.p
                            val since = (viewModel.r.value as Number).toLong()
                            val refresh = request.a
                            response = repository.u(0, viewModel.w(), since, this, refresh)
                        }
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        aw.i_2.Y(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = response as zl.g_2
                if (outcome is zl.e_2) {
                    rp.w_2.b(viewModel.g() as rp.w_2, false, 0, null, null, false, false, outcome.a, 351)
                } else {
                    if (outcome !is zl.f_2) {
                        throw aa0.t_2(11)
                    }
                    val page = outcome.a as nk.n
                    val items = page.a
                    val more = ol.c_2.q(page)
                    val state = viewModel.g() as rp.w_2
                    val unique = ArrayList<Any?>()
                    for (item in items) {
                        if (!rp.z_2.A(item as up.b_2, items)) {
                            unique.add(item)
                        }
                    }
                    // Unlike the error branch, the success state also takes query's current value,
                    // cast to String.
                    rp.w_2.b(state, more, page.a(), unique, query.value as String, false, false, null, 464)
                }
            }
            else -> {
                // Runs for every caseIndex outside 0 to 28, which create always turns into 29; it
                // follows case 27 but reads more filter values from the view model.
                val viewModel = receiver as rp.q0_2
                val request = savedValue as ol.j_2
                val response: Any?
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        savedValue = null
                        label = 1
                        val repository = viewModel.p
                        val since = (viewModel.r.value as Number).toLong()
                        val refresh = request.a
                        val flag = viewModel.v.value as Boolean
                        val firstValue = (viewModel.t.value as Number).toInt()
                        val secondValue = (viewModel.u.value as Number).toInt()
                        // The argument order swaps the two numbers: u's value comes before t's, so
                        // with t at 2 and u at 5 the call receives 5 and then 2.
                        response = repository.f(since, 0, viewModel.w(), secondValue, firstValue, flag, refresh, this)
                        if (response == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        aw.i_2.Y(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = response as zl.g_2
                if (outcome is zl.e_2) {
                    rp.m0_2.b(viewModel.g() as rp.m0_2, false, 0, null, false, false, outcome.a, 471)
                } else {
                    if (outcome !is zl.f_2) {
                        throw aa0.t_2(11)
                    }
                    val page = outcome.a as nk.n
                    val items = page.a
                    val more = ol.c_2.q(page)
                    val state = viewModel.g() as rp.m0_2
                    val unique = ArrayList<Any?>()
                    for (item in items) {
                        // Same filtering as case 27, using rp.q0_2.A on bt.h_2 items.
                        if (!rp.q0_2.A(item as bt.h_2, items)) {
                            unique.add(item)
                        }
                    }
                    rp.m0_2.b(state, more, page.a(), unique, false, false, null, 496)
                }
            }
        }
    }
}

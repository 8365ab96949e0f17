/*
 * Bundles seven two-argument callbacks into one class: kind picks the branch of invoke, and first
 * and second carry the values that branch casts to the types it needs. Every branch also casts
 * both invoke arguments, so a kind paired with the wrong values fails with a ClassCastException.
 * Kinds 0, 5, 6 and every other value forward the arguments to a single call. Kinds 1 and 2 step
 * through several objects with state checks, kind 3 sets a view background, and kind 4 sends an
 * update only when a check fails. invoke always returns Unit.
 */
package app.permission

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.fennovex.officialmotogp.R
import items.ItemLists
import kotlin.jvm.internal.Lambda
import player.ControlBindings
import com.bumptech.glide.UiHelperUtils

/**
 * The arity 2 passed to Lambda matches the two arguments invoke takes.
 */
class ContentLambda: Lambda<Any?>, nf0.n<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; any value outside 0 to 6 falls into the last branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    constructor(
        kind: Int,
        first: Any?,
        second: Any?

    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes kind last and stores the same three fields as the first constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        flags: Int,
        kind: Int

    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }



    override fun invoke(unit: Any?, interactionSources: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = unit as r1.l_2
                (interactionSources as Number).toInt()
                com.bumptech.glide.c_2.h(
                    first as PermissionState,
                    second as Lifecycle.Event,
                    composer,
                    r1.f_2.G(1)
                )
            }
            1 -> {
                val composer = unit as r1.l_2
                val changed = (interactionSources as Number).toInt()
                val composerImpl = composer as r1.g0_2
                // O gets bit 0 of changed and whether the low two bits differ from 2, so for
                // changed = 2 the second argument is false; when O returns false the whole body is
                // skipped and R() runs instead.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // active is read from the state held in first and passed to a0 and g before
                    // anything decides whether content runs.
                    val active = (first as g3.g0_2).g.value as Boolean
                    val content = second as nf0.n<Any?, Any?, Any?>
                    composerImpl.a0(active)
                    val activeChanged = composerImpl.g(active)
                    // When active, content runs with 0 as its second argument; otherwise, unless S
                    // is set, Q() runs when g reported no change, or the span between the reader's
                    // g and h positions is dropped.
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        if (composerImpl.l != 0) {
                            r1.m_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composerImpl.S) {
                            if (!activeChanged) {
                                composerImpl.Q()
                            } else {
                                // Drop the group's content and move the reader past it
                                val reader = composerImpl.G
                                val start = reader.g
                                val end = reader.h
                                val changeList = composerImpl.M
                                changeList.d(false)
                                changeList.b_4.c.E(v1.i_2.c)
                                r1.f_2.j(start, end, composerImpl.s)
                                composerImpl.G.t()
                            }
                        }
                    }
                    // Once the reader's i position reaches z, z is reset to -1 and y is cleared,
                    // before p(false) ends the step.
                    if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
                        composerImpl.z = -1
                        composerImpl.y = false
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
            }
            2 -> {
                val canvas = unit as p2.q_2
                val layer = interactionSources as s2.b_2
                val coordinator = first as i3.f1_2
                val layoutNode = coordinator.N
                // Canvas and layer are stored, and the observer call is made with second, only
                // when H() is true; j0 records the outcome, false after the call and true when it
                // was skipped.
                if (layoutNode.H()) {
                    coordinator.g0 = canvas
                    coordinator.f0 = layer
                    val snapshotObserver = (i3.j0_2.a(layoutNode) as j3.w_2).snapshotObserver
                    i3.f1_2.m0
                    snapshotObserver.a.c(coordinator, i3.d_2.d, second as i3.c1_2)
                    coordinator.j0 = false
                } else {
                    coordinator.j0 = true
                }
            }
            3 -> {
                val maxPosition = (unit as Number).toLong()
                val duration = (interactionSources as Number).toLong()
                val binding = first as ControlBindings
                val context = second as Context
                val view = binding.goToLiveView
                // The background changes only while the button is visible and duration is not
                // negative.
                if (view.visibility == View.VISIBLE && duration >= 0) {
                    // Inactive when maxPosition trails duration by more than 45000: with duration
                    // 600000, maxPosition 500000 is below 555000 and gets the inactive selector,
                    // while 560000 gets the active one, and a value exactly 45000 behind is
                    // active.
                    val bg = if (maxPosition < duration - 45000) {
                        UiHelperUtils.loadDrawable(context, R.drawable.bg_go_to_live_inactive_selector)
                    } else {
                        UiHelperUtils.loadDrawable(context, R.drawable.bg_go_to_live_active_selector)
                    }
                    view.background = bg
                }
            }
            4 -> {
                val position = (unit as Number).toInt()
                val data = interactionSources as q3.s_2
                val view = second as k2.d_2
                val state = first as j3.j2_2
                // view.i and view.G.trySend run only when state.b.c rejects data.f; when it
                // accepts, nothing happens.
                if (!state.b.c(data.f)) {
                    view.i(position, data)
                    view.G.trySend(Unit)
                }
            }
            5 -> {
                val composer = unit as r1.l_2
                // Mask 0xb keeps bits 0, 1 and 3, so changed values 2 and 6 both match; if A() is
                // then true, R() runs and the forwarded call is skipped.
                if (((interactionSources as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as r1.g0_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                (first as u9.l_2).H.invoke(
                    second as t9.k_2,
                    composer,
                    8
                )
            }
            6 -> {
                val composer = unit as r1.l_2
                (interactionSources as Number).toInt()
                ItemLists.ItemList(first as List<*>, second as Collection<*>, composer, r1.f_2.G(65))
            }
            else -> {
                val composer = unit as r1.l_2
                val changed = (interactionSources as Number).toInt()
                val entry = first as t9.k_2
                // Same 0xb check as kind 5; past it, entry.b cast to u9.h_2 has G invoked with
                // second, entry, the composer and 72.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as r1.g0_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                (entry.b as u9.h_2).G.invoke(
                    second as c0.p_2,
                    entry,
                    composer,
                    72
                )
            }
        }

        return Unit
    }
}

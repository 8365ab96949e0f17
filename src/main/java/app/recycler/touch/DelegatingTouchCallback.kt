/*
 * Wraps another k0_2 and forwards each overridden member to it, passing every argument through
 * unchanged and returning the wrapped result. Every override except r is final, so a subclass can
 * change how r behaves but cannot alter any other call; to change those, a different callback has
 * to be passed in as mCallback. Since the class is abstract, it is only used through subclasses.
 */
package app.recycler.touch

import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i2_2
import androidx.recyclerview.widget.k0_2

/**
 * A [k0_2] which simply delegates all overrides to a given [k0_2].
 */
abstract class DelegatingTouchCallback(val mCallback: k0_2) : k0_2() {

    /**
     * Left open so a subclass can run its own logic around or instead of forwarding; if an
     * override does not call through, mCallback never sees r.
     */
    override fun r(viewHolder: i2_2?, actionState: Int) = mCallback.r(viewHolder, actionState)

    final override fun i(recyclerView: RecyclerView, viewHolder: i2_2) = mCallback.i(recyclerView, viewHolder)

    final override fun d(actionState: Int, swipeState: Int) = mCallback.d(actionState, swipeState)

    /**
     * The drawing hooks o and n return nothing, so they forward in block bodies with the same
     * canvas, view, offsets and flags.
     */
    final override fun o(c: Canvas, recyclerView: RecyclerView?, viewHolder: i2_2, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        mCallback.o(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    final override fun n(c: Canvas, recyclerView: RecyclerView?, viewHolder: i2_2, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        mCallback.n(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    final override fun c(recyclerView: RecyclerView, viewHolder: i2_2) = mCallback.c(recyclerView, viewHolder)

    final override fun a(recyclerView: RecyclerView, current: i2_2, target: i2_2) = mCallback.a(recyclerView, current, target)

    final override fun b(
            selected: i2_2,
            dropTargets: MutableList<i2_2>,
            curX: Int,
            curY: Int
    ) = mCallback.b(selected, dropTargets, curX, curY)

    /**
     * A null target is forwarded as is; no check is made here.
     */
    final override fun q(recyclerView: RecyclerView, viewHolder: i2_2, fromPos: Int, target: i2_2?, toPos: Int, x: Int, y: Int) =
        mCallback.q(recyclerView, viewHolder, fromPos, target, toPos, x, y)

    final override fun m() = mCallback.m()

    final override fun l() = mCallback.l()

    final override fun h(viewHolder: i2_2) = mCallback.h(viewHolder)

    final override fun j(viewHolder: i2_2) = mCallback.j(viewHolder)

    final override fun k(
            recyclerView: RecyclerView,
            fullThreshold: Int,
            currentSpeed: Int,
            currentX: Int,
            duration: Long
    ) = mCallback.k(recyclerView, fullThreshold, currentSpeed, currentX, duration)

    final override fun f(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float) =
        mCallback.f(recyclerView, animationType, animateDx, animateDy)

    final override fun g() = mCallback.g()

    final override fun p(recyclerView: RecyclerView, viewHolder: i2_2, target: i2_2?) = mCallback.p(recyclerView, viewHolder, target)

    final override fun s(viewHolder: i2_2, direction: Int) = mCallback.s(viewHolder, direction)

}

/*
 * Takes each (value, velocity) pair of Floats, writes value into the j holder and velocity into
 * the k holder of state.a through l, then copies value into the shared FloatRef; both mode
 * branches do the same work.
 */
package app.coroutine3

import kotlin.jvm.internal.Ref

class AnimationValueUpdater(
    @JvmField val state: n1.j_2?,
    @JvmField val sliderValue: Ref.FloatRef?,
    @JvmField val mode: Int,
) : nf0.n {
    override fun invoke(first: Any?, second: Any?): Any? {
        val mode = this.mode
        // Both arguments must be Float, or the casts throw ClassCastException.
        val value = first as Float
        val velocity = second as Float
        when (mode) {
            0 -> {
                val animationState = state!!.a
                (animationState.j as r1.a1_2).l(value)
                (animationState.k as r1.a1_2).l(velocity)
                // FloatAnimationCoroutine shares this FloatRef with the updater, so it sees the
                // latest value written here.
                sliderValue!!.element = value
            }
            else -> {
                val animationState = state!!.a
                (animationState.j as r1.a1_2).l(value)
                (animationState.k as r1.a1_2).l(velocity)
                sliderValue!!.element = value
            }
        }
        return Unit
    }
}

/*
 * Runs one float animation as a suspending step. invoke copies owner, threshold and spec into a
 * fresh instance, stores the source state, target and velocity on it, and starts invokeSuspend.
 * The first step asks target.d(velocity) for the end value and starts from the owner's current
 * value. It then hands d0.e_2.c an AnimationValueUpdater in mode 0, which writes each reported
 * value into the source state and a shared FloatRef.
 */
package app.coroutine3

import kotlin.jvm.internal.Ref

class FloatAnimationCoroutine(
    @JvmField val owner: i4_2?,
    @JvmField val threshold: Float,
    @JvmField val spec: d0.a0_2?,
    completion: cf0.d_2?,
) : ef0.j_2(4, completion),
    nf0.p_2 {

    /**
     * step is 0 before the first run and 1 once d0.e_2.c has been called; resuming in any other
     * state throws.
     */
    @JvmField var step: Int = 0
    @JvmField var sourceState: n1.j_2? = null
    @JvmField var target: n1.h0_2? = null
    @JvmField var velocity: j4_2? = null

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val source = first as n1.j_2?
        val newTarget = second as n1.h0_2?
        val newVelocity = third as j4_2?
        val completion = fourth as cf0.d_2?
        val threshold = this.threshold
        val spec = this.spec
        val coroutine = FloatAnimationCoroutine(owner, threshold, spec, completion)
        coroutine.sourceState = source
        coroutine.target = newTarget
        coroutine.velocity = newVelocity
        return coroutine.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = df0.a_2.COROUTINE_SUSPENDED
        val currentStep = step
        if (currentStep != 0) {
            if (currentStep != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            aw.i_2.Y(result)
        } else {
            aw.i_2.Y(result)
            val source = this.sourceState
            val targetValue = target!!.d(this.velocity)
            // A NaN end value skips the animation, and the call returns Unit at once.
            if (!targetValue.isNaN()) {
                val animatedValue = Ref.FloatRef()
                val owner = this.owner
                // A NaN current value starts the animation from zero.
                animatedValue.element = if ((owner!!.c.j as r1.a1_2).k().isNaN()) 0.0f else (owner.c.j as r1.a1_2).k()
                val startValue = animatedValue.element
                val updater = AnimationValueUpdater(source, animatedValue, 0)
                // These fields are cleared before the call that may suspend; the updater already
                // holds source.
                this.sourceState = null
                target = null
                step = 1
                // On suspension the caller gets COROUTINE_SUSPENDED; a later resume enters with
                // step 1 and returns Unit after Y.
                if (d0.e_2.c(startValue, targetValue, this.threshold, spec, updater, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}

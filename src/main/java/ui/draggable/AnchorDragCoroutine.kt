/*
 * Runs three two-argument suspend lambdas as a label-driven state machine chosen by caseId. invoke
 * makes a fresh instance through create and runs invokeSuspend on it. Case 0 hands position to
 * g1.o.i, case 1 picks a settle value from a velocity and animates through AnchorSettleCoroutine,
 * and case 2 calls a function looked up from a configuration and returns a float. label, position
 * and target belong to each instance, so every invoke works on its own copy.
 */
package ui.draggable

/**
 * Suspend lambdas for anchored dragging; the body is selected by caseId.
 */
class AnchorDragCoroutine : ef0.j_2, nf0.n {

    /**
     * Resume point: 0 before the first suspension and 1 after it; any other value throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val caseId: Int

    @JvmField
    val target: Any?

    @JvmField
    var position: Float = 0.0f

    /**
     * Used for cases 0 and 1, which take position from the constructor rather than from the invoke
     * argument.
     */
    constructor(target: Any?, position: Float, continuation: cf0.d_2?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.target = target
        this.position = position
    }

    /**
     * Case 2 starts with position 0, and create later overwrites it with the first invoke
     * argument.
     */
    constructor(scope: p3.c_2, continuation: cf0.d_2?) : super(2, continuation) {
        caseId = 2
        target = scope
    }

    /**
     * Each call returns a new instance, so label restarts at 0. For case 2 the value becomes the
     * position; for example, 3 gives 3.0f.
     */
    override fun create(value: Any?, completion: cf0.d_2?): cf0.d_2 {
        return when (caseId) {
            0 -> AnchorDragCoroutine(target as g1.o, position, completion, 0)
            1 -> AnchorDragCoroutine(target as m1.i4_2, position, completion, 1)
            else -> {
                val next = AnchorDragCoroutine(target as p3.c_2, completion)
                next.position = (value as Number).toFloat()
                next
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseId) {
            // Cases 0 and 1 ignore the value of first, because create copies position from this
            // instance.
            0 -> (create(first, second as cf0.d_2?) as AnchorDragCoroutine).invokeSuspend(Unit)
            1 -> (create(first, second as cf0.d_2?) as AnchorDragCoroutine).invokeSuspend(Unit)
            else -> {
                val offset = (first as Number).toFloat()
                (create(offset, second as cf0.d_2?) as AnchorDragCoroutine).invokeSuspend(Unit)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val anchorState = target as g1.o
                        val velocity = position
                        // label is set to 1 before the call, so a suspended run that resumes takes
                        // the label 1 branch and returns Unit.
                        label = 1
                        if (anchorState.i(velocity, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            1 -> {
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val host = target as m1.i4_2
                        val velocity = position
                        label = 1
                        val animationState = host.c
                        val currentValue = (animationState.g as r1.e1_2).getValue()
                        // The settle value comes from e, using p(), the velocity and the current
                        // value. If d accepts it, the animation heads there; otherwise it heads
                        // back to currentValue.
                        val targetValue = animationState.e(animationState.p(), velocity, currentValue)
                        val postResult =
                            if ((animationState.d as Function1<Any?, Any?>).invoke(targetValue) as Boolean) {
                                animationState.d(
                                    targetValue,
                                    f0.i1.Default,
                                    AnchorSettleCoroutine(animationState, velocity, null, 1),
                                    this
                                )
                            } else {
                                animationState.d(
                                    currentValue,
                                    f0.i1.Default,
                                    AnchorSettleCoroutine(animationState, velocity, null, 1),
                                    this
                                )
                            }
                        if (postResult === suspended) {
                            return suspended
                        }
                    }

                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                val outerScope = target as p3.c_2
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val currentPosition = position
                        val config = outerScope.a.d
                        val key = q3.m_2.e
                        // A missing function under key q3.m_2.e throws instead of falling back to
                        // a default.
                        val function = config.a.g(key) as nf0.n?
                            ?: throw h0.e1_2.b("Required value was null.")
                        outerScope.a.d.c(q3.w_2.w)
                        // Packs (0, currentPosition) into one long as x and y halves.
                        val packed = (0.0f.toRawBits().toLong() shl 32) or
                            (currentPosition.toRawBits().toLong() and 0xFFFFFFFFL)
                        // For example, a currentPosition of 1.0f puts raw bits 0x3F800000 in the
                        // low half, while the high half stays 0 because 0.0f has all-zero bits.
                        label = 1
                        outcome = function.invoke(o2.b_2(packed), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only the low 32 bits of the returned value are turned back into a float, the
                // same half the position was packed into; the high half is dropped.
                val floatBits = ((outcome as o2.b_2).a and 0xFFFFFFFFL).toInt()
                Float.fromBits(floatBits)
            }
        }
    }
}

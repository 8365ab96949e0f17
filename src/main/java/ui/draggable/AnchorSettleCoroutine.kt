/*
 * Runs two four-argument suspend lambdas that move an anchored drag to the offset stored for a
 * target key. invoke builds a new instance per call, stores the scope, anchor set and key in the
 * mutable fields, and starts invokeSuspend. invokeSuspend looks up the offset, seeds a holder with
 * the current value and passes both, with threshold, to d0.e_2.c. Case 0 works with
 * MapDraggableAnchors and g1 types, and the other case works with n1 and jb types.
 */
package ui.draggable

/**
 * Suspend lambdas that animate an anchored drag to the position of a target anchor;
 * the body is selected by caseId.
 */
class AnchorSettleCoroutine(
    @JvmField val source: Any?,
    @JvmField val threshold: Float,
    continuation: cf0.d_2?,
    @JvmField val caseId: Int
) : ef0.j_2(4, continuation), nf0.p_2 {

    @JvmField
    var label: Int = 0

    /**
     * These fields carry the inputs from invoke to invokeSuspend; state and anchors are set to
     * null before suspending, so only the label 0 branch reads them.
     */
    @JvmField
    var key: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var anchors: Any? = null

    override operator fun invoke(scope: Any?, anchorSet: Any?, targetValue: Any?, continuation: Any?): Any? {
        return when (caseId) {
            0 -> {
                // A new instance per call keeps label at 0 and keeps the fields separate between
                // calls.
                val coroutine = AnchorSettleCoroutine(source as g1.o, threshold, continuation as cf0.d_2?, 0)
                coroutine.state = scope as g1.m_2
                coroutine.anchors = anchorSet as MapDraggableAnchors<*>
                coroutine.key = targetValue
                coroutine.invokeSuspend(Unit)
            }

            else -> {
                val coroutine = AnchorSettleCoroutine(source as jb.u_2, threshold, continuation as cf0.d_2?, 1)
                coroutine.state = scope as n1.j_2
                coroutine.anchors = anchorSet as n1.h0_2
                coroutine.key = targetValue
                coroutine.invokeSuspend(Unit)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                val dragState = source as g1.o
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val dragScope = state as g1.m_2
                        val targetOffset = (anchors as MapDraggableAnchors<Any?>).positionOf(key)
                        // A key with no anchor makes positionOf return NaN, and then nothing is
                        // animated and Unit returns at once; for example, anchors {A=0f} with key
                        // B.
                        if (!targetOffset.isNaN()) {
                            val previousValue = kotlin.jvm.internal.d0_2()
                            // A NaN current offset starts the animation from 0.0f instead, and
                            // that same start value seeds previousValue.
                            val startValue = if (dragState.j.k().isNaN()) 0.0f else dragState.j.k()
                            previousValue.a = startValue
                            val animationSpec = dragState.c
                            val block = aq.a0_2(27, dragScope, previousValue)
                            state = null
                            anchors = null
                            // label is set to 1 before the call, so a resume enters the label 1
                            // branch and ends with Unit.
                            label = 1
                            if (d0.e_2.c(startValue, targetOffset, threshold, animationSpec, block, this) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                val anchoredState = source as jb.u_2
                val suspended = df0.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        aw.i_2.Y(result)
                        val dragScope = state as n1.j_2
                        val targetOffset = (anchors as n1.h0_2).d(key)
                        // In this case the offset comes from d on n1.h0_2, and NaN likewise skips
                        // the animation.
                        if (!targetOffset.isNaN()) {
                            val previousValue = kotlin.jvm.internal.d0_2()
                            val startValue = if ((anchoredState.j as r1.a1_2).k().isNaN()) 0.0f
                            else (anchoredState.j as r1.a1_2).k()
                            previousValue.a = startValue
                            // The animation spec is reached through c and its b_4 field, and both
                            // are cast, so any other types there fail with ClassCastException.
                            val animationSpec = ((anchoredState.c as m1.j3_2).b_4 as m1.i4_2).b
                            val block = m1.g4_2(dragScope, previousValue, 1)
                            state = null
                            anchors = null
                            label = 1
                            if (d0.e_2.c(startValue, targetOffset, threshold, animationSpec, block, this) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> aw.i_2.Y(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}

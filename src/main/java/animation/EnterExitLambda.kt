/*
 * EnterSpec ignores its arguments and returns d0.e_2.q from 0.0f, 400.0f and a packed threshold;
 * ExitCheck is true only when both states are PostExit.
 */
package animation

class EnterExitLambda(val kind: Int) : nf0.n {
    override fun invoke(animatable: Any?, context: Any?): Any? {
        return if (kind == 0) {
            // visibility threshold of one unit in both dimensions
            val threshold = 1L
            // A 1 in each 32-bit half gives 0x0000000100000001.
            d0.e_2.q(0.0f, 400.0f, f4.l_2((threshold and 0xffffffffL) or (threshold shl 32)), 1)
        } else {
            val current = animatable as c0.q0_2
            val target = context as c0.q0_2
            current == target && target == c0.q0_2.PostExit
        }
    }

    companion object {
        val EnterSpec: EnterExitLambda = EnterExitLambda(0)
        val ExitCheck: EnterExitLambda = EnterExitLambda(1)
    }
}

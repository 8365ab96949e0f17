/*
 * One-argument functions that cast their argument and then discard it. Kinds 0 and 2 cast to
 * String and any other kind to Number, so an argument of the wrong type throws ClassCastException.
 */
package video.options

class IgnoreArgumentLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 2 -> p1 as String
            else -> (p1 as Number).toInt()
        }
    }

    companion object {
        val stringCheck = IgnoreArgumentLambda(0)
        val numberSink = IgnoreArgumentLambda(1)
        val stringCheckAlt = IgnoreArgumentLambda(2)
        val numberSinkAlt = IgnoreArgumentLambda(3)
    }
}

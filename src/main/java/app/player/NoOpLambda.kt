package app.player

class NoOpLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit.also {
            (p1 as Number).toInt()
        }
        // Every argument is rejected: null with a NullPointerException, anything else with a ClassCastException.
        else -> {
            if (p1 == null) {
                throw NullPointerException("videoTag")
            }
            throw ClassCastException()
        }
    }

    companion object {
        /**
         * NO_OP casts its argument to Number and returns Unit; anything that is not a Number
         * throws.
         */
        val NO_OP = NoOpLambda(0)
    }
}

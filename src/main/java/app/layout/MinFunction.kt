/*
 * A function reference to min from kotlin.math, shared through MIN. invoke truncates each Number
 * with toInt, so 1.5 and 1.9 give 1.
 */
package app.layout

class MinFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
),
    Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o2: Any?): Any? {
        return Math.min((o as Number).toInt(), (o2 as Number).toInt())
    }

    companion object {
        @JvmField
        val MIN = MinFunction(
            2,
            Class.forName("kotlin.math.MathKt"),
            "min",
            "min(II)I",
            1
        )
    }
}

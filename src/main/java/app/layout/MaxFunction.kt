/*
 * A two-argument function reference to max from kotlin.math over Ints. invoke converts both
 * arguments with toInt, so fractional Numbers are truncated before comparing: for example, 2.9 and
 * 2 give 2.
 */
package app.layout

class MaxFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
),
    Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o2: Any?): Any? {
        return Math.max((o as Number).toInt(), (o2 as Number).toInt())
    }

    companion object {
        @JvmField
        val MAX = MaxFunction(
            2,
            Class.forName("kotlin.math.MathKt"),
            "max",
            "max(II)I",
            1
        )
    }
}

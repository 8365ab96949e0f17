/*
 * IntMinFunction is a two-argument function reference that returns the smaller of two numbers.
 * MIN_FUNCTION is one shared instance, labelled as Rounding's min with arity 2.
 */
package app.coroutine3

import app.functions.Function2
import app.rounding.Rounding
import kotlin.jvm.internal.FunctionReferenceImpl

class IntMinFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are truncated to Int before the comparison, so 2.9 and 2.1 give 2. Arguments
     * that are not numbers throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any =
        java.lang.Math.min((first as Number).toInt(), (second as Number).toInt())

    companion object {
        @JvmField
        val MIN_FUNCTION = IntMinFunction(2, Rounding::class.java, "min", "min(II)I", 1)
    }
}

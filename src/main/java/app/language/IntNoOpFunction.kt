/*
 * Provides shared (Int) -> Unit callbacks that ignore their argument; invoking either kind does
 * nothing.
 */
package app.language

internal class IntNoOpFunction(private val kind: Int) : (Int) -> Unit {

    override fun invoke(value: Int) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
    companion object {
        val DISCARD_INT = IntNoOpFunction(0)
        val NOOP: IntNoOpFunction = IntNoOpFunction(1)
    }
}

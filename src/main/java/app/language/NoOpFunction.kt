/*
 * Provides shared () -> Unit callbacks; invoking either kind does nothing.
 */
package app.language

internal class NoOpFunction(private val kind: Int) : () -> Unit {

    companion object {
        val DISCARD_UNIT = NoOpFunction(0)
        val NOOP: NoOpFunction = NoOpFunction(1)
    }

    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}

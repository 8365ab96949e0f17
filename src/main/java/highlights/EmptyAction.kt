/*
 * Shared no-argument callbacks whose invoke returns without effect for every kind; HighlightsView
 * defaults onScreenClosed to INSTANCE_0.
 */
package highlights

class EmptyAction private constructor (private val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> return
            else -> return
        }
    }
    companion object {
        val INSTANCE_0 = EmptyAction(0)
        val INSTANCE_1 = EmptyAction(1)
    }
}

/*
 * Resolves a timeout in milliseconds lazily. The first resolve call runs the initializer and
 * stores its result in a state holder, which later calls read.
 */
package app.workflow

import app.ui.util.DeviceFingerprintUtils
import app.ui.util.MutableBooleanState

class LazyStateHolder : ResolvableState {

    @JvmField
    var initializer: (() -> Timeout?)? = null

    @JvmField
    var stateHolder: MutableBooleanState? = null

    @JvmField
    val initialized: MutableBooleanState = DeviceFingerprintUtils.createState(false)

    override fun resolve(): Long {
        // The initializer runs once; afterwards the resolved timeout is kept in state
        if (this.stateHolder == null) {
            val factory = this.initializer
            // A missing initializer, or one that returns null, falls back to Timeout.DEFAULT.
            val timeout = factory?.invoke() ?: Timeout.DEFAULT
            this.stateHolder = DeviceFingerprintUtils.createState(timeout)
            this.initializer = null
        }
        val holder = this.stateHolder!!
        return (holder.value as Timeout).millis
    }
}

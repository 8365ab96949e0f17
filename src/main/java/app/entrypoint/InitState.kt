/*
 * Models SDK initialization states; the shown InitializationError subtype carries a nullable error
 * and always reports not ready.
 */
package app.entrypoint

import com.ixsafen.fenrinex.shared.results.BlazeResult

/**
 * States of the SDK initialization.
 **/
internal abstract class InitState {
    abstract fun isReady(): Boolean

    data class InitializationError(val error: BlazeResult.Error?) : InitState() {
        override fun isReady(): Boolean = false
    }
}

/*
 * Awaits session setup with a timeout, resets HeldCampaign, then awaits its release. Any Throwable
 * goes to the global catcher.
 */
package app.session2

import app.lifecycle.bridge.SessionInitializer
import com.ixsafen.fenrinex.shared.FenriNex

suspend fun runWithErrorReport() {
    try {
        SessionInitializer.awaitWithTimeout()
        HeldCampaign.reset()
        HeldCampaign.awaitRelease()
    } catch (t: Throwable) {
        FenriNex.globalThrowableCatcher(t, null)
    }
}

/*
 * Forwards lifecycle callbacks of an owner to the PlayerController: Z calls onOwnerActive and f0
 * calls onOwnerInactive, while onStart, onStop and l do nothing. onDestroy passes this observer to
 * owner.lifecycle.c, clears the controller's attachment and then calls onOwnerDestroyed. Every
 * forwarding call reports throwables to the global catcher.
 */
package app.player.ui

import androidx.lifecycle.f_2
import androidx.lifecycle.y_2
import com.ixsafen.fenrinex.shared.FenriNex

class PlayerLifecycleObserver(private val presenter: PlayerController) : f_2 {
    override fun Z(owner: y_2) {
        try {
            presenter.onOwnerActive(owner)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onStart(owner: y_2) {
    }

    override fun onStop(owner: y_2) {
    }

    override fun f0(owner: y_2) {
        try {
            presenter.onOwnerInactive(owner)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun l(owner: y_2) {
    }

    override fun onDestroy(owner: y_2) {
        try {
            owner.lifecycle.c(this)
            // Cleared before onOwnerDestroyed runs, so that call already sees a null attachment.
            presenter.attachment = null
            presenter.onOwnerDestroyed(owner)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}

/*
 * Base for player screens. onCreate registers routerCallback with the system MediaRouter and
 * starts a coroutine that passes each dismiss event to bindState; onDestroy removes the callback
 * again. Volume key releases are consumed and reported to volumeKeyListener. Subclasses decide
 * which actions close the player by overriding shouldFinishOnAction. Throwables in these hooks go
 * to the global catcher instead of propagating.
 */
package app.player.ui

import app.player.PlayerAction
import android.media.MediaRouter
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui7.BindingActivity
import audio.getSystemVolume
import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.launch

abstract class BasePlayerActivity<B : ViewBinding>(bindingInflater: (LayoutInflater) -> B) : BindingActivity<B>(bindingInflater) {

    val routerCallback = MediaRouteCallback()

    var volumeKeyListener: ((Boolean) -> Unit)? = null

    /** Where the player's view hands the actions that it can't handle itself. */
    var actionDispatcher: ((PlayerAction) -> Boolean)? = null

    /** The arguments that the intent that started the player carries under [ARGS]. */
    @Suppress("DEPRECATION")
    inline fun <reified T : Parcelable?> parcel(): T? = intent.getParcelableExtra<Parcelable>(ARGS) as? T

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A null service or one of another type leaves router null, so no callback is added.
            val router: MediaRouter? = getSystemService(MEDIA_ROUTER_SERVICE) as? MediaRouter
            router?.addCallback(MediaRouter.ROUTE_TYPE_USER, routerCallback, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
        // Runs until lifecycleScope is cancelled on destroy, so dismiss events are only handled
        // while the activity exists.
        lifecycleScope.launch { DismissEventCollector(this@BasePlayerActivity).collectDismissEvents() }
    }

    override fun onDestroy() {
        try {
            (getSystemService(MEDIA_ROUTER_SERVICE) as? MediaRouter)?.removeCallback(routerCallback)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
        super.onDestroy()
    }

    final override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = try {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // The listener gets true only when the system volume reads 0 after release; both
                // keys return true even with no listener set.
                volumeKeyListener?.invoke(getSystemVolume() == 0)
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    } catch (e: Throwable) {
        FenriNex.globalThrowableCatcher.invoke(e, null)
        // A failure reports the key as unhandled.
        false
    }

    companion object {
        /** The extra of a player activity's intent that holds its arguments. */
        const val ARGS = "blaze_player_args"
    }

    /** Whether [action] closes this player. */
    open fun shouldFinishOnAction(action: PlayerAction): Boolean = false

    /** Handles [action]; true when it closed the player. */
    open fun bindState(action: PlayerAction): Boolean = shouldFinishOnAction(action).also { if (it) finish() }
}

package app.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * The node that [LambdaPairElement] makes: a key event goes to [firstHandler], the same event on its way
 * down to the focused node (the pre-key pass) to [secondHandler]. A handler returns whether it consumed the
 * event; with none set the event is not consumed.
 */
internal class HeldCampaign : Modifier.Node(), KeyInputModifierNode {
    var firstHandler: ((KeyEvent) -> Boolean)? = null
    var secondHandler: ((KeyEvent) -> Boolean)? = null

    override fun onKeyEvent(event: KeyEvent): Boolean = firstHandler?.invoke(event) ?: false

    override fun onPreKeyEvent(event: KeyEvent): Boolean = secondHandler?.invoke(event) ?: false
}

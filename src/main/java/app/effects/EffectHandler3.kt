/*
 * Dispatches mode events to navigators: Locked calls lock on the secondary navigator and Open
 * calls open on the primary one, both synchronously.
 */
package app.effects

import app.navigation.ModalNavigator
import kotlinx.coroutines.CoroutineScope

class EffectHandler3(
    val primaryNavigator: ModalNavigator,
    val secondaryNavigator: ModalNavigator,
) : (CoroutineScope, ModeEvent) -> Unit {
    override fun invoke(scope: CoroutineScope, effect: ModeEvent) {
        when (effect) {
            ModeEvent.Locked -> secondaryNavigator.lock()
            ModeEvent.Open -> primaryNavigator.open()
        }
    }
}

/*
 * Turns navigation effects into calls on the given nav controller; a Back effect pops its back
 * stack once.
 */
package bottomsheet

import androidx.navigation.NavHostController
import effects.NavigationEffect
import kotlinx.coroutines.CoroutineScope

class BottomSheetLambda(
    private val navController: NavHostController
) : (CoroutineScope, NavigationEffect) -> Unit {
    override fun invoke(scope: CoroutineScope, effect: NavigationEffect) {
        when (effect) {
            NavigationEffect.Back -> navController.popBackStack()
        }
    }
}

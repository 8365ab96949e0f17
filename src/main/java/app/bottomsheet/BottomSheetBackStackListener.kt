package app.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import t9.s0_2

/**
 * Callback for back-stack entries; mode chooses between syncing the whole set and handling one
 * entry.
 */
public class BottomSheetBackStackListener(
    navigator: BottomSheetNavigator,
    entriesState: MutableState<*>,
    mode: Int
) : Function1<NavBackStackEntry, Unit> {
    @JvmField
    public val mode: Int = mode
    @JvmField
    public val navigator: BottomSheetNavigator = navigator
    @JvmField
    public val entriesState: State<*> = entriesState

    // Mode 0 hands every entry of the state to the navigator state; other modes handle only the given entry.
    override fun invoke(entry: NavBackStackEntry) {
        if (mode != 0) {
            // An entry still present in the state set goes to b(); one no longer present goes to
            // c() with false.
            val contains = (entriesState.value as Set<*>).contains(entry)
            val sheetNavigator: s0_2 = navigator
            if (contains) {
                sheetNavigator.b().b(entry)
            } else {
                sheetNavigator.b().c(entry, false)
            }
        } else {
            val value = entriesState.value as Set<NavBackStackEntry>
            val backQueue = navigator.b()
            for (backStackEntry in value) {
                backQueue.b(backStackEntry)
            }
        }
    }
}

/*
 * Passes back-stack entries to the navigator's state object, reached through b(). The mode chosen
 * at construction decides which entries are passed, and a shared entry set decides which call each
 * one gets.
 */
package app.bottomsheet

import r1.l2_2
import r1.v0_2
import t9.k_2
import t9.s0_2

public class BottomSheetBackStackListener(
    navigator: BottomSheetNavigator,
    entriesState: v0_2<*>,
    mode: Int
) : Function1<k_2, Unit> {
    @JvmField
    public val mode: Int = mode
    @JvmField
    public val navigator: BottomSheetNavigator = navigator
    @JvmField
    public val entriesState: l2_2<*> = entriesState

    // Mode 0 hands every entry of the state to the navigator state; other modes handle only the given entry.
    override fun invoke(entry: k_2) {
        if (mode != 0) {
            // The state's value must be a Set at call time, or this cast throws
            // ClassCastException.
            val contains = (entriesState.value as Set<*>).contains(entry)
            val sheetNavigator: s0_2 = navigator
            // An entry that is in the set goes to b, and an entry that is not goes to c with
            // false. So the set's contents decide which state call each entry gets.
            if (contains) {
                sheetNavigator.b().b(entry)
            } else {
                sheetNavigator.b().c(entry, false)
            }
        } else {
            val value = entriesState.value as Set<k_2>
            val backQueue = navigator.b()
            for (backStackEntry in value) {
                backQueue.b(backStackEntry)
            }
        }
    }
}

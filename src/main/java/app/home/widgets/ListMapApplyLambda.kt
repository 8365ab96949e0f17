/*
 * Casts the argument it is invoked with to f1_2 and calls measurer.e with it and the list and map
 * captured at construction. The mode field only selects a when branch, and every branch, including
 * the else reached by 17 or any negative value, makes that same call with the same three values.
 * Results therefore depend on the argument and on what measurer.e does with the shared
 * collections, not on mode.
 */
package app.home.widgets

import app.layout.f1_2
import java.util.LinkedHashMap

/**
 * All four values are fixed at construction; the list and map are held by reference, so changes
 * made to them elsewhere are seen on the next invoke.
 */
class ListMapApplyLambda(
    val measurer: l4.w_2,
    val measurables: List<*>,
    val placements: LinkedHashMap<*, *>,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Any result of measurer.e is dropped, since invoke returns Unit; a null or non-f1_2 argument
     * fails the cast, and measurer.e is not called.
     */
    override fun invoke(value: Any?) {
        // Example: mode 5 takes the branch labelled 5 and mode 40 takes else, yet both pass the
        // same scope, list and map to measurer.e.
        when (mode) {
            0 -> {
                val scope = value as f1_2
                // These locals refer to the same list and map objects as the fields; nothing is
                // copied.
                val measurables = this.measurables
                val placements = this.placements
                // Because the fields are star-projected, this class cannot add typed entries to
                // placements; only code holding the map with a concrete type can.
                measurer.e(scope, measurables, placements)
            }
            1 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            2 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            3 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            4 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            5 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            6 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            7 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            8 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            9 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            10 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            11 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            12 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            13 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            14 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            15 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            16 -> {
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
            else -> {
                // Reached by any mode outside 0 to 16, such as 17 or -1, and identical to the
                // numbered branches.
                val scope = value as f1_2
                val measurables = this.measurables
                val placements = this.placements
                measurer.e(scope, measurables, placements)
            }
        }
    }

}

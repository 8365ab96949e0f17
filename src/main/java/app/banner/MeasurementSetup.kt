/*
 * Chooses its result from variant. With 0 it wraps the platform MeasurementManager for the
 * context. With 1 or 2 it throws. With any other value it builds a new NavController and, when the
 * argument is a Bundle, restores the controller's saved state from the keys under the
 * android-support-nav:controller prefix.
 */
package app.banner

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import navhost.NavControllerFactory

/**
 * Lambda whose result is chosen by [variant]: a measurement manager wrapper, a platform stub,
 * or a navigation controller restored from a saved bundle.
 */
class MeasurementSetup(val context: Context, val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> MeasurementManagerImpl(MeasurementManager.get(context))
            1, 2 -> throw RuntimeException("Stub!")
            else -> {
                // A null argument skips restoration and returns the factory's controller as built;
                // a non-Bundle argument fails the cast.
                val bundle = arg as Bundle?
                val controller: NavController = NavControllerFactory.createNavController(context)
                val backStackStates = controller.o
                if (bundle != null) {
                    // The class loader is set before any parcelable is read, so the stored
                    // parcelable arrays can be unmarshalled with the class loader from
                    // controller.a_5.
                    bundle.classLoader = controller.a_5.classLoader
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    // The map of saved back stacks is emptied first, so restored entries replace
                    // earlier ones rather than merging with them.
                    backStackStates.clear()
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and string ids are paired by position, and only when both
                    // keys are present; ids needs at least as many entries as destIds, or
                    // ids[index] throws. Example: destIds [3, 7] with ids ["a", "b"] stores n[3] =
                    // "a" and n[7] = "b".
                    if (destIds != null && ids != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.n[destId] = ids[index]
                            index++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each listed id has its own key with the id appended; ids without an
                            // array are skipped, and every element must be a
                            // NavBackStackEntryState or the cast throws.
                            val states = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (states != null) {
                                val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                                for (state in states) {
                                    deque.addLast(state as NavBackStackEntryState)
                                }
                                backStackStates[id] = deque
                            }
                        }
                    }
                    // A missing key reads as false.
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                controller
            }
        }
    }
}

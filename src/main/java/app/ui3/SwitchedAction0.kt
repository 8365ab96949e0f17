/*
 * Runs one of two deferred actions chosen by kind, and reads its six untyped slots only when
 * invoked. Kind 0 copies the slots into the fields of a c_2. If b or c changed while an entry f is
 * held, it unregisters that entry and calls a(). Any other kind reads the location and
 * notification-permission states, then either requests permissions or hands the navigator to the
 * location-disabled path.
 */
package app.ui3

import app.analytics3.EventDispatcher
import app.coroutines2.ChildJob
import app.fonts.LocationEnabledState
import app.modal.feature.ModalRequest
import app.modal.feature.RouteNavigator
import app.notifications.NotificationPermissionsScreenState
import app.ui.util.ArgumentResolver
import app.ui3.c_2
import app.ui3.h_2
import app.ui3.l_2
import r1.l2_2
import r1.v0_2

/**
 * Each slot must hold the type its branch casts to; a wrong type makes that cast throw when invoke
 * runs, not at construction.
 */
class SwitchedAction0(
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val p4: Any?,
    @JvmField val p5: Any?,
    @JvmField val p6: Any?,
    @JvmField val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val pair = p1 as c_2
                val target = p2 as l_2
                val value = p3 as h_2?
                val key = p4 as String
                @Suppress("UNCHECKED_CAST")
                val data = p6 as Array<Any?>
                var changed = false
                // Identity check: a new h_2 instance counts as a change even if it equals the old
                // one, and a null replacing a non-null b counts too.
                if (pair.b !== value) {
                    pair.b = value
                    changed = true
                }
                // Structural equality: an equal string from a different instance leaves changed
                // false.
                if (pair.c != key) {
                    pair.c = key
                    changed = true
                }
                // a, d and e are overwritten on every call but never set changed, so updating them
                // alone never forces re-registration.
                pair.a = target
                pair.d = p5
                pair.e = data
                // A changed registry or key drops the current entry so it is registered again.
                if (pair.f != null && changed) {
                    (pair.f as ChildJob).unregister()
                    pair.f = null
                    // a() runs only after f is cleared; when f was already null, nothing is
                    // unregistered or rerun even if b or c changed.
                    pair.a()
                }
            }
            else -> {
                val context = p1 as f.o
                val permissionsScreen = p2 as ModalRequest
                val eventDispatcher = p3 as EventDispatcher
                val navigator = p4 as RouteNavigator
                val locationPermissionState: l2_2<*> = p5 as v0_2<*>
                val permissionsScreenState = p6 as l2_2<*>
                // Both state values are read at invoke time, so the check, the launcher and the
                // permissions use whatever the states hold at that moment.
                if ((locationPermissionState.value as LocationEnabledState).enabled) {
                    ArgumentResolver.requestPermissions(
                        (permissionsScreenState.value as NotificationPermissionsScreenState).permissionLauncher,
                        (permissionsScreenState.value as NotificationPermissionsScreenState).permissions,
                        context,
                        permissionsScreen,
                        eventDispatcher
                    )
                } else {
                    ArgumentResolver.onLocationDisabled(navigator)
                }
            }
        }
    }
}

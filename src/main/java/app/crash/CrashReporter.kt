/*
 * When enabled, adds each reported object to a set that holds its members weakly, and forwards the
 * throwable only if a further check passes; isShielded tests membership in that set.
 */
package app.crash

import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(obj: Any, throwable: Throwable?) {
        if (enabled) {
            shieldedObjects.add(obj)
            if (zv.n0_2.c()) {
                tv.a_2.r(throwable)
                z20.b_2.l(throwable, uw.b_2.CrashShield).b()
            }
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return obj in shieldedObjects
    }
}

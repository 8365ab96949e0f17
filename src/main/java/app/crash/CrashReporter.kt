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
            if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                com.facebook.internal.instrument.ExceptionAnalyzer.execute(throwable)
                com.facebook.internal.instrument.InstrumentData.Builder.build(throwable, com.facebook.internal.instrument.InstrumentData.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return obj in shieldedObjects
    }
}

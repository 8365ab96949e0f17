/*
 * Builds a Handler for a given Looper, and when the object is first initialized it tries to build
 * one for the main looper. On API 28 and later it calls createAsync by reflection. On older
 * releases it calls a reflective three-argument constructor with no callback and true, and it uses
 * a plain Handler when that constructor is missing. A throwable during the init-time build is
 * turned into a failure value and does not escape object initialization.
 */
package app.async.tasks

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import appevents.ResultFactory
import java.lang.reflect.Constructor
import result.Failure

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    val mode: Int
        get() = 0

    init {
        // a failure while creating the main handler is kept as a failure value and dropped
        var main: DefaultScopeType? = null
        run {
            val result: Any? = try {
                DefaultScopeType(createMainHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                ResultFactory.failure(e)
            }

            if (result !is Failure) {
                main = result as DefaultScopeType?
            }
        }

    }

    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val createAsync =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsync.invoke(null, looper) as Handler
        } else {
            var constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor falls back here; other reflection errors from the
                // lookup or from newInstance propagate to the caller.
                return Handler(looper)
            }

            constructor.newInstance(looper, null, java.lang.Boolean.TRUE)
        }
    }
}

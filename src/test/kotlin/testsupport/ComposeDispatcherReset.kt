// Between two tests Robolectric drops the main looper's messages. Compose's main dispatcher (AndroidUiDispatcher.Main,
// one for all the tests of a run) notes that it has asked for a message and a frame, and asks again only once they have
// come: when a test ended with Compose work pending (a failed test, a running animation), every later test's
// composition would stand still. Robolectric resets each shadow provider after each test; this one provides no shadows
// and forgets those two requests, so that the next dispatch asks again (registered in META-INF/services).
package testsupport

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ComposeDispatcherReset : ShadowProvider {
    override fun reset(classTracker: ClassTracker) {
        val name = "androidx.compose.ui.platform.AndroidUiDispatcher"
        if (!classTracker.isClassLoaded(name)) return
        val type = (classTracker as ClassLoader).loadClass(name)
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        fun field(field: String) = type.getDeclaredField(field).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()
}

/**
 * For a test that starts the program: an earlier test's coroutine (a delay that ends, an answer that comes) may hand
 * the dispatcher work from another thread after [ComposeDispatcherReset] ran and before the looper was emptied, so
 * that it waits again for a message and a frame that are gone, and the new screens' effects and recompositions would
 * never run. It forgets both requests and asks again, through a dispatch of its own, for what it holds.
 */
fun restartComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(field: String) = AndroidUiDispatcher::class.java.getDeclaredField(field).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext) {}
}

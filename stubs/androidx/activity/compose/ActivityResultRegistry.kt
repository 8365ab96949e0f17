// Stand-in for activity-compose's rememberLauncherForActivityResult (not served; accompanist-permissions calls it):
// while in the composition, the contract is registered with the ActivityResultRegistry of the Activity that shows
// it (LocalContext), and each result goes to the latest onResult.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = remember { UUID.randomUUID().toString() }
    var context: Context? = LocalContext.current
    while (context is ContextWrapper && context !is ActivityResultRegistryOwner) {
        context = context.baseContext
    }
    val registry = checkNotNull(context as? ActivityResultRegistryOwner) {
        "the composition's context is no activity with a result registry"
    }.activityResultRegistry
    val launcher = remember { ManagedActivityResultLauncher(currentContract) }
    DisposableEffect(registry, key, contract) {
        val registered = registry.register(key, contract) { currentOnResult.value(it) }
        launcher.registered = registered
        onDispose { registered.unregister() }
    }
    return launcher
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val currentContract: State<ActivityResultContract<I, O>>,
) : ActivityResultLauncher<I>() {
    internal var registered: ActivityResultLauncher<I>? = null

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        checkNotNull(registered) { "launched before it was registered" }.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("unregistered when it leaves the composition")
    }

    override fun getContract(): ActivityResultContract<I, *> = currentContract.value
}

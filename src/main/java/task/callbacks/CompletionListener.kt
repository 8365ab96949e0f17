/*
 * Handles four kinds of task completion with one listener; `kind` decides how `target` is cast and
 * used. A `target` whose type does not match its `kind` throws `ClassCastException` when the task
 * completes.
 */
package task.callbacks

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.model.TaskResult
import app.service.IntentCompletion
import app.service.PendingRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

/** Task completion callback shared by several call sites; [kind] selects what is done with [target]. */
class CompletionListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnCompleteListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Kind 0 stores the result only on success and keeps the earlier value on failure. Kind 1
        // hands the intent over. Kind 2 completes the request with null. Any other kind cancels
        // the future without interrupting it.
        when (kind) {
            0 -> {
                val state = target as MutableState<TaskResult?>
                if (task.isSuccessful) {
                    state.value = task.result as TaskResult?
                }
            }
            1 -> IntentCompletion.complete(target as Intent)
            2 -> (target as PendingRequest).completion.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}

/*
 * Routes a dialog's cancel event to one of three actions, picked by kind, on a target that must be
 * of that kind's type.
 */
package app.player

import android.content.DialogInterface
import app.dialog.DialogArgument
import app.dialog.DialogHelper
import app.tasks.CancelableTask
import com.fennovex.videoplayerlibrary.view.VideoPlayerView

class CancelListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // A kind that does not match the target's actual type fails with ClassCastException at the
        // cast.
        when (kind) {
            0 -> (target as VideoPlayerView).hideSystemUi()
            1 -> (target as CancelableTask).cancel()
            else -> DialogHelper.onDialogCancel(target as DialogArgument, dialogInterface)
        }
    }
}

/*
 * Routes a dialog button click to one of three handlers, chosen by the integer kind given at
 * construction, after casting the stored target to the type that kind expects.
 */
package app.listeners

import android.content.DialogInterface
import ui.sheet.SheetDialogFragment

class DialogClickDispatcher: DialogInterface.OnClickListener {

    val target: Any?
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val fragment = target as ContentSheetFragment
                // Rebuilds the sheet's content view and puts it on the dialog if one exists, then
                // re-renders the saved state only when that state is non-null.
                val view = fragment.createContentView(false)
                fragment.dialog?.setContentView(view)
                val state = fragment.contentState
                if (state != null) {
                    fragment.render(state)
                }
            }
            1 -> com.onesignal.notifications.internal.registration.impl.a_2.b.e(
                target as com.onesignal.notifications.internal.registration.impl.a_2,
                dialogInterface,
                i
            )
            else -> (target as SheetDialogFragment?)?.dismiss()
        }
    }
}

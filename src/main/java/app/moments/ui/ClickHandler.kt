/*
 * Dispatches a view click by the integer given at construction, casting the target to match. With
 * 0 it animates the view and asks the hosting fragment's view model to handle the click, and with
 * 1 it cancels a task. With 2 it clears a text field, with 3 it calls t, and with any other value
 * it toggles a field between hidden and visible password text.
 */
package app.moments.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.ixsafen.fenrinex.shared.FenriNex
import tasks.CancelableTask
import utils.animateAndVibrate

internal class ClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as IxneRenViewHolder
                view.animateAndVibrate()
                val fragment = holder.host as MomentsFragment
                try {
                    fragment.viewModel.handleClick()
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
            }

            1 -> {
                val task = target as CancelableTask
                task.cancel()
            }

            2 -> {
                val clearable = target as w10.c_2
                // When the field is null, nothing happens, and p is not called either.
                clearable.i?.let { editText ->
                    editText.text?.clear()
                    clearable.p()
                }
            }

            3 -> (target as w10.h_2).t()
            else -> {
                val toggle = target as w10.q_2
                // The selection end is saved before the transformation is swapped and restored
                // afterwards; it is -1 when there is no selection, and the check below skips that
                // case.
                toggle.f?.let { editText ->
                    val selection = editText.selectionEnd
                    // Switch between hidden and visible password text
                    if (toggle.f?.transformationMethod is PasswordTransformationMethod) {
                        toggle.f?.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // Restore selection if it was valid
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }

                    toggle.p()
                }
            }
        }
    }
}

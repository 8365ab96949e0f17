package com.ixsafen.fenrinex.extentions

import android.view.View
import com.ixsafen.fenrinex.utils.models.ActionCancellable
import com.ixsafen.fenrinex.utils.models.Cancellable

/**
 * Runs [block] now when the view is attached to a window, else once it is attached; the
 * [Cancellable] calls off a run that has not happened yet.
 */
fun View.runOnAttach(block: () -> Unit): Cancellable {
    if (isAttachedToWindow) {
        block()
        return ActionCancellable {}
    }
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            removeOnAttachStateChangeListener(this)
            block()
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    }
    addOnAttachStateChangeListener(listener)
    return ActionCancellable { removeOnAttachStateChangeListener(listener) }
}

/*
 * Wraps an Android KeyEvent, passing equality, hashing and text through to it; a wrapper equals
 * only another wrapper with an equal event.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(val event: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        val this_ = this.event
        val that_ = if (other is KeyEventWrapper) other.event else null
        return that_ != null && this_ == that_
    }

    override fun hashCode(): Int {
        return this.event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=${this.event})"
    }
}

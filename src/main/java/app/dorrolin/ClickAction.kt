/*
 * A no-argument function that calls the callback with its stored value: kind 0 passes the value
 * itself, other kinds pass the ObjectRef's element.
 */
package app.dorrolin

import app.home.model.QuickLinkEntity
import kotlin.jvm.internal.Ref

internal class ClickAction<T>(
    private val callback: (T) -> Unit,
    private val kind: Int,
    private val value: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> callback(value as QuickLinkEntity as T)
            else -> callback((value as Ref.ObjectRef<*>).element as T)
        }
    }
}

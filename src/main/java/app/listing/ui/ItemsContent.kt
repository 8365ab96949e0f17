/*
 * Adapts a ComposableLambda to the indexed lazy-items signature. It reads the LazyItemScope,
 * index, Composer and change bits from its four arguments, fills the scope and index bits the
 * caller left open, then looks the item up by index and calls content with scope, item, composer
 * and flags. Kind 0 and every other kind run the same steps.
 */
package app.listing.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Indexed lazy item slot that renders [content] for the item at the given index. */
class ItemsContent(
    val content: ComposableLambda,
    val items: List<*>,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = p2 as Int
        val composer = p3 as Composer
        val changed = p4 as Int
        return when (kind) {
            0 -> {
                var flags: Int
                // Resolve the scope and index change bits when the caller left them open.
                if ((changed and 6) == 0) {
                    flags = (if ((composer as Composer).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                // Example: changed 0x80 with scope and index unchanged gives 0x80 or 2 or 16 =
                // 0x92 = 146, so shouldCompose is false and the item is skipped only while
                // composer.skipping is true.
                val shouldCompose = (flags and 0x93) != 146
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    // index must be within items, or List.get throws IndexOutOfBoundsException.
                    val item = items[index]
                    // Only the scope bits (mask 0xe) are forwarded; the index bits filled in above
                    // never reach content.
                    content.invoke(scope, item, composer, flags and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if ((composer as Composer).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val shouldCompose = (flags and 0x93) != 146
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    val item = items[index]
                    content.invoke(scope, item, composer, flags and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

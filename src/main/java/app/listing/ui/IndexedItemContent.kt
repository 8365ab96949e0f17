package app.listing.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope

/** Lazy list and grid item slots that render [content]; [kind] picks the slot shape. */
class IndexedItemContent(
    val content: ComposableLambda,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kinds 0 to 3 share one body and ignore p1. Kind 4 and the rest read p1 as a scope, each
        // expecting a different scope type.
        return when (kind) {
            0 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // The mask 0x81 keeps bits 0 and 7. The result equals 128 only when bit 7 is set
                // and bit 0 is clear.
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    // content receives only the composer and a fixed flag value of 0.
                    content.invoke(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p3 as Composer
                var changed = p4 as Int
                // Resolve the scope change bits when the caller left them open.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                // The mask 0x83 keeps bits 0, 1 and 7. The result equals 130 (0x82) only when bit
                // 0 is clear and bits 1 and 7 are set.
                val shouldCompose = (changed and 0x83) != 130
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    // Forwards only bits 0xe, the scope bits resolved above.
                    content.invoke(scope, composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Same as kind 4 except that p1 is cast to o0.j_2, so a scope of any other type
                // throws ClassCastException.
                val scope = p1 as o0.j_2
                val composer = p3 as Composer
                var changed = p4 as Int
                // When bits 6 are unset, 4 or 2 is added depending on the check on scope.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x83) != 130
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    content.invoke(scope, composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/*
 * Adapts a b2.g_2 content lambda to a four-argument function that reads the composer from p3 and
 * change bits from p4; p2 is never read. Kinds 0 to 3 take identical steps and pass content two
 * arguments. Kind 4 and any higher kind also read a scope from p1, fill its change bits when
 * needed, and pass content three arguments.
 */
package app.listing.ui

import r1.g0_2

/** Lazy list and grid item slots that render [content]; [kind] picks the slot shape. */
class IndexedItemContent(
    val content: b2.g_2,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * p3 must be the g0_2 implementation and p4 an Int in every kind, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p3 as r1.l_2
                val changed = p4 as Int
                // Example: changed 128 gives 128 and 0x81 = 128, so shouldCompose is false; 129 or
                // 0 gives true. Only bit 0 of changed is passed to O with it.
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            1 -> {
                val composer = p3 as r1.l_2
                val changed = p4 as Int
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            2 -> {
                val composer = p3 as r1.l_2
                val changed = p4 as Int
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            3 -> {
                val composer = p3 as r1.l_2
                val changed = p4 as Int
                val shouldCompose = (changed and 0x81) != 128
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    content.invoke(composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            4 -> {
                // p1 must be an n0.d_2 for kind 4; kind 5 and above cast it to o0.j_2 instead.
                val scope = p1 as n0.d_2
                val composer = p3 as r1.l_2
                var changed = p4 as Int
                // Resolve the scope change bits when the caller left them open.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as g0_2).f(scope)) 4 else 2)
                }
                // Example: changed 0x80 with f(scope) false becomes 0x82, and 0x82 and 0x83 = 130,
                // so shouldCompose is false; with f(scope) true it becomes 0x84 and gives true.
                val shouldCompose = (changed and 0x83) != 130
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // Only bits 1 to 3 of changed (mask 0xe) reach content, holding the 2 or 4 set
                    // above; bits 0 and 7 are dropped.
                    content.invoke(scope, composer, changed and 0xe)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            else -> {
                val scope = p1 as o0.j_2
                val composer = p3 as r1.l_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    // Same resolution as kind 4: value 4 when f(scope) is true, else 2, applied
                    // only when the caller set neither bit.
                    changed = changed or (if ((composer as g0_2).f(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x83) != 130
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    content.invoke(scope, composer, changed and 0xe)
                } else {
                    composerImpl.R()
                }
                Unit
            }
        }
    }
}

/*
 * Adapts content and keyIndexMap to i0_2: a, b and c read straight from them, and e prefers a
 * mapped key over content.l. d composes one item through p0.q_2.b with a k_2 lambda built for that
 * index. It then registers an aq.f_2 so the recompose scope can call d again with the same
 * arguments. Equality and hashing rest only on content.
 */
package app.transition

import app.animation.i0_2
import r1.g0_2
import r1.n1_2

class LazyItemProvider(
    val state: y_2,
    val content: j_2,
    val itemScope: d_2,
    val keyIndexMap: a9.s_2
) : i0_2 {
    override fun a(): Int {
        return content.k().b
    }

    override fun d(index: Int, key: Any, composer: r1.l_2, changed: Int) {
        val composerImpl: g0_2 = composer as g0_2
        composerImpl.Z(-462424778)

        // Each argument adds one of two bits to the caller's changed value: 4 or 2 for index, 32
        // or 16 for key, and 256 or 128 for this.
        val dirty = (if (composerImpl.d(index)) 4 else 2) or
                changed or
                (if (composerImpl.h(key)) 32 else 16) or
                (if (composerImpl.f(this)) 256 else 128)

        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            p0.q_2.b(
                key, index, state.r, b2.h_2.e(-824725566, composerImpl, k_2(this, index, 0)), composerImpl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composerImpl.R()
        }

        val scope: n1_2? = composerImpl.r()
        if (scope != null) {
            // This is stored after the body, so a later rerun replays d with the original changed
            // value rather than dirty.
            scope.d = aq.f_2(this, index, key, changed, 21)
        }
    }

    override fun b(i: Int): Any? {
        return content.j(i)
    }

    override fun c(o: Any): Int {
        return keyIndexMap.C(o)
    }

    /**
     * Keys held in keyIndexMap take priority; content.l(i) supplies the key only when the map
     * returns null.
     */
    override fun e(i: Int): Any {
        val k = keyIndexMap.D(i)
        if (k == null) {
            return content.l(i)
        }

        return k
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        return content == other.content
    }

    override fun hashCode(): Int = content.hashCode()
}

/*
 * Wraps a two-argument function and, by kind, either checks and copies its list result, forwards
 * it to a ktor helper, or runs it as nested content. Kind 0 calls the function with the c_2 scope
 * and checks each non-null item against the scope's b. Kinds 1 and 2 pass the function as the
 * first argument of UtilsKt.b or StringValuesKt.b. Every other kind follows one fixed sequence on
 * the composer: build a modifier, call b0, then k(factory) or l0, then set values through
 * r1.f_2.E. It then invokes the wrapped function with (c, 0) and closes with p(true).
 */
package app.ui3

import app.ui3.c_2
import i2.p_2
import io.ktor.client.engine.UtilsKt
import io.ktor.util.StringValuesKt
import l0.q_2
import l0.s0_2
import app.functions.n
import r1.g0_2

/**
 * function is fixed at construction. In kind 0 it must return a List; kinds 1 and 2 forward it,
 * and the rest invoke it inside the layout sequence.
 */
class SwitchedLambda2(@JvmField val kind: Int, @JvmField val function: n) : n {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val saveScope = p1 as c_2
            // The function receives the same scope and p2; a non-List result makes the cast throw.
            val result = function.invoke(saveScope, p2) as List<*>
            result.forEachIndexed { index, item ->
                if (item != null) {
                    saveScope.b?.let { saver ->
                        require(saver.d(item)) {
                            "item at index $index can't be saved: $item"
                        }
                    }
                }
            }
            // Returns a new ArrayList copy with null items kept, or null for an empty result.
            // Example: [x, null] with d(x) true yields a two-element list.
            if (result.isNotEmpty()) ArrayList(result) else null
        }
        1 -> {
            val s = p1 as String
            @Suppress("UNCHECKED_CAST")
            val list = p2 as List<String>
            UtilsKt.b(function, s, list)
        }
        2 -> {
            val s = p1 as String
            @Suppress("UNCHECKED_CAST")
            val list = p2 as List<String>
            StringValuesKt.b(function, s, list)
        }
        3 -> {
            val c = p1 as r1.l_2
            val i = p2 as Int
            val composer = c as g0_2
            // i = 3 gives O(1, true) and i = 2 gives O(0, false); when O returns false the whole
            // emission is skipped and R() is called.
            if (composer.O(i and 1, (i and 3) != 2)) {
                // Kind 3 sizes p_2.a with m1.i_2.f and aligns it with i2.d_2.M; the other layout
                // kinds differ from it only in this modifier.
                val modifier = l0.f_2.A(p_2.a, m1.i_2.f)
                val alignment = i2.d_2.M
                val aligned = modifier.d(s0_2(alignment))
                val measurePolicy = q_2.d(i2.d_2.a, false)
                val compositeKeyHash = r1.f_2.t(c)
                val localMap = composer.l()
                val materialized = i2.a_2.c(aligned, c)
                val factory = i3.g_2.b
                composer.b0()
                // S picks between k(factory) and l0(); either way the E calls that follow run
                // next, before the wrapped content.
                if (composer.S) composer.k(factory) else composer.l0()
                r1.f_2.E(measurePolicy, i3.g_2.f, c)
                r1.f_2.E(localMap, i3.g_2.e, c)
                val setCompositeKeyHash = i3.g_2.g
                // s is called whenever S is true or L() differs from the hash computed above, so
                // an unchanged hash with S false skips it.
                if (composer.S || composer.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, c)
                // The wrapped function runs after b0 and the E calls and before p(true), so
                // whatever it emits falls between them.
                function.invoke(c, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            Unit
        }
        4 -> {
            val c = p1 as r1.l_2
            val i = p2 as Int
            val composer = c as g0_2
            if (composer.O(i and 1, (i and 3) != 2)) {
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    m0.a_2.a("invalid weight; must be greater than zero")
                }
                // Kind 4 builds its modifier from l0.i1 with weight 1.0 and false, sized by
                // m1.i_2.h and aligned with i2.d_2.L.
                val modifier = l0.f_2.A(
                    l0.i1(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false),
                    m1.i_2.h
                )
                val alignment = i2.d_2.L
                val aligned = modifier.d(s0_2(alignment))
                val measurePolicy = q_2.d(i2.d_2.a, false)
                val compositeKeyHash = r1.f_2.t(c)
                val localMap = composer.l()
                val materialized = i2.a_2.c(aligned, c)
                val factory = i3.g_2.b
                composer.b0()
                if (composer.S) composer.k(factory) else composer.l0()
                r1.f_2.E(measurePolicy, i3.g_2.f, c)
                r1.f_2.E(localMap, i3.g_2.e, c)
                val setCompositeKeyHash = i3.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, c)
                function.invoke(c, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            Unit
        }
        5 -> {
            val c = p1 as r1.l_2
            val i = p2 as Int
            val composer = c as g0_2
            if (composer.O(i and 1, (i and 3) != 2)) {
                // Kinds 5, 6 and the fallback are identical: no alignment, and p_2.a is
                // materialized unchanged.
                val measurePolicy = q_2.d(i2.d_2.a, false)
                val compositeKeyHash = r1.f_2.t(c)
                val localMap = composer.l()
                val materialized = i2.a_2.c(p_2.a, c)
                val factory = i3.g_2.b
                composer.b0()
                if (composer.S) composer.k(factory) else composer.l0()
                r1.f_2.E(measurePolicy, i3.g_2.f, c)
                r1.f_2.E(localMap, i3.g_2.e, c)
                val setCompositeKeyHash = i3.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, c)
                function.invoke(c, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            Unit
        }
        6 -> {
            val c = p1 as r1.l_2
            val i = p2 as Int
            val composer = c as g0_2
            if (composer.O(i and 1, (i and 3) != 2)) {
                val measurePolicy = q_2.d(i2.d_2.a, false)
                val compositeKeyHash = r1.f_2.t(c)
                val localMap = composer.l()
                val materialized = i2.a_2.c(p_2.a, c)
                val factory = i3.g_2.b
                composer.b0()
                if (composer.S) composer.k(factory) else composer.l0()
                r1.f_2.E(measurePolicy, i3.g_2.f, c)
                r1.f_2.E(localMap, i3.g_2.e, c)
                val setCompositeKeyHash = i3.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, c)
                function.invoke(c, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            Unit
        }
        else -> {
            // Reached for any kind above 6 or below 0.
            val c = p1 as r1.l_2
            val i = p2 as Int
            val composer = c as g0_2
            if (composer.O(i and 1, (i and 3) != 2)) {
                val measurePolicy = q_2.d(i2.d_2.a, false)
                val compositeKeyHash = r1.f_2.t(c)
                val localMap = composer.l()
                val materialized = i2.a_2.c(p_2.a, c)
                val factory = i3.g_2.b
                composer.b0()
                if (composer.S) composer.k(factory) else composer.l0()
                r1.f_2.E(measurePolicy, i3.g_2.f, c)
                r1.f_2.E(localMap, i3.g_2.e, c)
                val setCompositeKeyHash = i3.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, c)
                function.invoke(c, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            Unit
        }
    }
}

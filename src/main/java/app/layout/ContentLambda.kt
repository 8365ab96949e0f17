/*
 * Runs one of several composable bodies picked by kind, casting the three stored untyped values as
 * that kind needs, so a mismatch fails with ClassCastException at invoke. Kinds 0 and 1 just
 * forward to z_2.a or j3.l1_2.a. Kinds 2, 3 and any higher value build content inline on the
 * r1.g0_2 composer.
 */
package app.layout

import app.workflow.e3
import app.workflow.f3_2
import kotlin.jvm.internal.Lambda
import l0.j2_2
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.q5_2

/**
 * The three values are stored as given, and kind selects the branch, with every value above 3
 * taking the else branch.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(2), nf0.n<Any?, Any?, Any?> {

    // the leading value is not read
    constructor(reserved: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(
        first, second, third, kind
    )

    override fun invoke(o: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as r1.l_2
                (o2 as Number).toInt()
                z_2.a(
                    first as i2.s_2,
                    second as b2.g_2,
                    third as r0_2,
                    composer,
                    r1.f_2.G(49)
                )
            }
            1 -> {
                val composer = o as r1.l_2
                (o2 as Number).toInt()
                // Likewise, j3.l1_2.a always gets r1.f_2.G(1).
                j3.l1_2.a(
                    first as i3.o1_2,
                    second as j3.t0_2,
                    third as nf0.n<*, *, *>,
                    composer,
                    r1.f_2.G(1)
                )
            }
            2 -> {
                val composer = o as r1.l_2
                val intValue: Int = (o2 as Number).toInt()
                val target = first as f3_2
                val composerImpl = composer as r1.g0_2
                // The body runs only if O accepts bit 0 of the flags and whether the low two bits
                // differ from 2; otherwise R() runs.
                if (composerImpl.O(intValue and '\u0001'.code, (intValue and 3) != 2)) {
                    val modifier = target.a
                    val changed = composerImpl.h(target)
                    var composable = composerImpl.L()
                    val Empty = r1.k_2.a
                    // e3 with index 0 is rebuilt and stored with i0 only when h reports that
                    // target changed or L() returns r1.k_2.a; otherwise the stored lambda is
                    // reused, and the block below repeats this for index 1.
                    if (changed || composable === Empty) {
                        composable = e3(target, null, 0)
                        composerImpl.i0(composable)
                    }
                    r1.f_2.h(
                        modifier,
                        composable as nf0.n<*, *, *>,
                        composer
                    )
                    val changed2 = composerImpl.h(target)
                    var composable2 = composerImpl.L()
                    if (changed2 || composable2 === Empty) {
                        composable2 = e3(target, null, 1)
                        composerImpl.i0(composable2)
                    }
                    r1.f_2.h(
                        modifier,
                        composable2 as nf0.n<*, *, *>,
                        composer
                    )
                    // After both lambdas are drawn, layoutFunction gets the same modifier, third
                    // as content and flags 0.
                    val layoutFunction = second as j3.k1_2
                    val text = third as nf0.n<*, *, *>
                    layoutFunction.a(
                        modifier,
                        text,
                        composer,
                        0
                    )
                } else {
                    composerImpl.R()
                }
            }
            3 -> {
                val composer3 = o as r1.l_2
                val i3 = (o2 as Number).toInt()
                val item = first as ro.a_2
                // Example: flags 6 have low bits 2, so if A() is true only R() runs; flags 7 have
                // low bits 3 and always build the row.
                if ((i3 and 3) == 2 && (composer3 as r1.g0_2).A()) {
                    (composer3 as r1.g0_2).R()
                } else {
                    val composer2 = composer3 as r1.g0_2
                    composer2.X(-1784887107)
                    val icon = item.a()
                    val baseModifier = i2.p_2.a
                    // Each branch makes a second X call with its own key, paired with p(false) at
                    // 170, while the X at 149 pairs with 193, so the calls match with or without
                    // an icon.
                    if (icon == null) {
                        composer2.X(-1784879390)
                    } else {
                        composer2.X(-1784879389)
                        // The value from item.a() is converted with toInt and passed to fc.a_2.G,
                        // and third labels the icon through z_2.m.
                        val iconId = icon.toInt()
                        val iconModifier = z_2.m(j2_2.l(baseModifier, 24), third as String)
                        val painter = fc.a_2.G(iconId, 0, composer3)
                        val colorsKey = m1.m0_2.a
                        m1.k1_2.a(
                            painter,
                            null,
                            iconModifier,
                            (composer2.j(colorsKey) as m1.l0_2).a,
                            composer3,
                            56,
                            0
                        )
                    }
                    composer2.p(false)
                    // second labels the text through z_2.m, and the remaining arguments come from
                    // values read with j.
                    val textModifier = z_2.m(baseModifier, second as String)
                    q5_2.c(
                        item.text.c(composer3),
                        textModifier,
                        (composer2.j(m1.m0_2.a) as m1.l0_2).q,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer2.j(f6_2.a) as e6_2).j,
                        composer3,
                        0,
                        24960,
                        110584
                    )
                    composer2.p(false)
                }
            }
            else -> {
                val composer = o as r1.l_2
                val intValue: Int = (o2 as Number).toInt()
                val scope = second as l4.m_2
                // This is the same early exit as kind 3, and it returns before first is written.
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as r1.g0_2
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                (first as r1.v0_2<Unit>).value = Unit
                // scope.b is saved before j() and compared at the end; if this run changed it,
                // r1.f_2.i is called with third.
                val previousState: Int = scope.b
                scope.j()
                val composer2 = composer as r1.g0_2
                composer2.X(305611360)
                val contextSnapshot = scope.i().a as l4.m_2
                // The three h() results are used rotated: firstRef pairs with a lambda keyed on
                // thirdRef, thirdRef with one keyed on secondRef, and secondRef with rs.e_2.b.
                val firstRef = contextSnapshot.h()
                val secondRef = contextSnapshot.h()
                val thirdRef = contextSnapshot.h()
                // f keys the cache on thirdRef, so hp.q0_2 with tag 3 is rebuilt only when
                // thirdRef changed or L() returns r1.k_2.a.
                val changed = composer2.f(thirdRef)
                var composable = composer2.L()
                val Empty = r1.k_2.a
                if (changed || composable === Empty) {
                    composable = hp.q0_2(thirdRef, 3)
                    composer2.i0(composable)
                }
                val function = composable as Function1<*, *>
                val baseModifier = i2.p_2.a
                l0.q_2.a(
                    pl.e_2.z(
                        l4.m_2.g(baseModifier, firstRef, function),
                        true,
                        0L,
                        t0.g_2.b(12),
                        2
                    ),
                    composer,
                    0
                )
                val changed3 = composer2.f(secondRef)
                var composable3 = composer2.L()
                if (changed3 || composable3 === Empty) {
                    composable3 = hp.q0_2(secondRef, 4)
                    composer2.i0(composable3)
                }
                l0.q_2.a(
                    pl.e_2.z(
                        l4.m_2.g(baseModifier, thirdRef, composable3 as Function1<*, *>),
                        true,
                        0L,
                        null,
                        6
                    ),
                    composer,
                    0
                )
                // There is no key here: rs.e_2.b is stored once, when L() returns r1.k_2.a, and is
                // reused afterwards.
                var composable4 = composer2.L()
                if (composable4 === Empty) {
                    composable4 = rs.e_2.b
                    composer2.i0(composable4)
                }
                l0.q_2.a(
                    pl.e_2.z(
                        l4.m_2.g(baseModifier, secondRef, composable4 as Function1<*, *>),
                        true,
                        0L,
                        null,
                        6
                    ),
                    composer,
                    0
                )
                // p(false) pairs with X(305611360) above, bracketing the three rows.
                composer2.p(false)
                if (scope.b != previousState) {
                    r1.f_2.i(
                        third as Function0<*>,
                        composer
                    )
                }
            }
        }
        return Unit
    }
}

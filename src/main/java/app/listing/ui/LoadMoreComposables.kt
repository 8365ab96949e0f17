/*
 * Groups nine behaviours around one action lambda, chosen by kind. Kinds 0 and 1 are load-more
 * ActionButton calls and kind 3 is a FloatingButton. Kind 5 draws m1.s_2.h with action or r3_2.a,
 * depending on a loading flag. Kind 6 is a measure step that uses action as a height source. Kinds
 * 2, 4, 7 and the default build modifiers that wrap action in a click callback. The meaning of p1
 * to p3 changes per kind. Kinds 2, 4, 5, 7 and the default pair each X call with a p(false) on the
 * same path, so keep that pairing when editing.
 */
package app.listing.ui

import actions.ActionCallback
import app.home.widgets.ClickCallback
import buttons.ActionButton
import com.fennovex.officialmotogp.R
import app.dispatch5.a1_2
import app.dispatch5.d1_2
import fab.FloatingButton
import app.layout.q0_2
import app.layout.t0_2
import icons.IconSingletons
import l0.j2_2
import p2.s_2.j
import app.coroutine3.g1_2
import app.coroutine3.h1
import app.coroutine3.l0_2
import app.coroutine3.m0_2
import app.coroutine3.r3_2
import r1.g0_2
import r1.m2_2

/** Load-more, click and layout lambdas bound to [action]; [kind] selects which one runs. */
class LoadMoreComposables(
    val kind: Int,
    val action: Function0<*>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read for every kind. empty is compared with L results, and a match leads
        // to a new value being built and passed to i0.
        val modifier = i2.p_2.a
        val empty = r1.k_2.a
        return when (kind) {
            0 -> {
                val composer = p2 as r1.l_2
                val changed = p3 as Int
                // Example: changed 16 gives 16 and 0x11 = 16, so shouldCompose is false; 17 or 0
                // gives true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    ActionButton(c00.b_2.h(R.string.load_more_listing), null, false, null, null, action, composer, 0, 62)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            1 -> {
                val composer = p2 as r1.l_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // Differs from kind 0 only in passing j2_2.t(modifier) instead of null and in
                    // the flag arguments 48 and 60.
                    ActionButton(c00.b_2.h(R.string.load_more_listing), j2_2.t(modifier), false, null, null, action, composer, 48,
                        60)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            2 -> {
                val composerImpl = p2 as g0_2
                composerImpl.X(41363246)
                val actionChanged = composerImpl.f(action)
                var onClick = composerImpl.L()
                // A new ClickCallback(9, action) is built and stored when f(action) is true or L
                // returned the empty marker; otherwise the earlier callback is reused.
                if (actionChanged || onClick === empty) {
                    onClick = ClickCallback(9, action)
                    composerImpl.i0(onClick)
                }
                // Builds on the fixed modifier, not p1; kind 7 and the default build on p1
                // instead.
                val result = f0.o.j(modifier, false, null, onClick as Function0<*>, 15)
                composerImpl.p(false)
                result
            }
            3 -> {
                val composer = p2 as r1.l_2
                // Kind 3 reads no change bits and always calls FloatingButton with
                // l0.f_2.D(modifier, 8f, 0.0f, 2).
                FloatingButton(48, l0.f_2.D(modifier, 8f, 0.0f, 2), action, composer)
                Unit
            }
            4 -> {
                val composerImpl = p2 as g0_2
                composerImpl.X(-756081143)
                val indication = composerImpl.j(a1_2.a) as d1_2?
                var interactionSource: j0.j_2? = null
                // Without an indication a remembered interaction source is supplied instead.
                if (indication != null) {
                    composerImpl.X(-1604682242)
                } else {
                    composerImpl.X(-1604549624)
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = j0.j_2()
                        composerImpl.i0(remembered)
                    }
                    interactionSource = remembered as j0.j_2
                }
                // This p(false) pairs with the X of whichever branch ran; the final p(false) pairs
                // with the X at the start.
                composerImpl.p(false)
                // Exactly one of interactionSource and indication is non-null when f0.o.h is
                // called.
                val result = f0.o.h(i2.p_2.a, interactionSource, indication, true, null, null, action)
                composerImpl.p(false)
                result
            }
            5 -> {
                // Here p1 is the loading flag, and g(loading) supplies its change bits when the
                // caller left bits 1 and 2 clear.
                val loading = p1 as Boolean
                val composer = p2 as r1.l_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as g0_2).g(loading)) 4 else 2)
                }
                // Example: changed 0x10 with g(loading) false becomes 0x12 = 18, so shouldCompose
                // is false; 0x11 or g(loading) true gives true.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // action is passed only in the not-loading branch; both branches start from a
                    // modifier sized with 32f.
                    if (!loading) {
                        composerImpl.X(891112485)
                        val sizedModifier = j2_2.l(modifier, 32f)
                        val shape = t0.g_2.a
                        val colorSchemeLocal: m2_2 = m0_2.a
                        val colors: g1_2 = h1.c((composerImpl.j(colorSchemeLocal) as l0_2).a, (composerImpl.j(colorSchemeLocal) as l0_2).b, j, composer, 8)
                        m1.s_2.h(action, sizedModifier, false, colors, shape, IconSingletons.buttonIcon, composer, 1572912, 20)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(891869505)
                        r3_2.a(l0.f_2.B(j2_2.l(modifier, 32f), 2f), (composerImpl.j(m0_2.a) as l0_2).a, 3f, 0L, 0, 0.0f, composer, 390, 56)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
                Unit
            }
            6 -> {
                val scope = p1 as t0_2
                val measurable = p2 as q0_2
                val constraints = p3 as f4.a_2
                // In kind 6, action must return an f4.f_2, whose field a is the height limit; any
                // other result throws ClassCastException.
                val maxHeight = (action.invoke() as f4.f_2).a
                val constraintsValue = constraints.a
                // A NaN height leaves the measured height unconstrained at zero before clamping.
                val height = f4.b_2.f(if (!f4.f_2.b(maxHeight, Float.NaN)) scope.H(maxHeight) else 0, constraintsValue)
                // The child is measured with f4.a_2.a built from the original constraints.a and
                // height; placement then uses the child's own width and height.
                val placeable = measurable.Q(f4.a_2.a(constraints.a, 0, 0, height, 0, 11))
                val width = placeable.a
                val placeableHeight = placeable.b
                val placement = e1.i_2(placeable, 9)
                scope.Y(width, placeableHeight, ye0.s_2.a, placement)
            }
            7 -> {
                val target = p1 as i2.s_2
                val composerImpl = p2 as g0_2
                composerImpl.X(2115963733)
                var remembered = composerImpl.L()
                // The j0.j_2 is created once and stored through i0; unlike onClick, it is not
                // rebuilt when action changes.
                if (remembered === empty) {
                    remembered = j0.j_2()
                    composerImpl.i0(remembered)
                }
                val interactionSource = remembered as j0.j_2
                val actionChanged = composerImpl.f(action)
                var onClick = composerImpl.L()
                if (actionChanged || onClick === empty) {
                    // Kind 7 uses ActionCallback(1, action) and passes an interaction source to
                    // f0.o.i; the default uses ActionCallback(14, action) with f0.o.j and no
                    // source.
                    onClick = ActionCallback(1, action)
                    composerImpl.i0(onClick)
                }
                val result = f0.o.i(target, interactionSource, null, false, null, onClick as Function0<*>, 20)
                composerImpl.p(false)
                result
            }
            else -> {
                val target = p1 as i2.s_2
                val composerImpl = p2 as g0_2
                composerImpl.X(83764065)
                val actionChanged = composerImpl.f(action)
                var onClick = composerImpl.L()
                if (actionChanged || onClick === empty) {
                    onClick = ActionCallback(14, action)
                    composerImpl.i0(onClick)
                }
                // Same steps as kind 2, but builds on p1 with an ActionCallback rather than on the
                // fixed modifier with a ClickCallback.
                val result = f0.o.j(target, false, null, onClick as Function0<*>, 15)
                composerImpl.p(false)
                result
            }
        }
    }
}

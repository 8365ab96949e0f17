/*
 * Adds horizontal swipe handling to a widget when its layout shows more than one item, and
 * otherwise passes the incoming value through. The scroll callback is a SwitchFunction with
 * selector 0 bound to the widget's recycler view, so drag deltas go straight to that view's
 * scrolling. The effect value, built from context, density and an optional configuration, is
 * passed both into the scrollable wrapper and to the outer call.
 */
package app.widgets3

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

/**
 * Used as a three-argument function whose first argument and result share a type, so it can stand
 * in wherever a value of that type is transformed with a composer.
 */
class BlazeWidgetModifier(
	val layout: BlazeWidgetLayout,
	val widget: BlazeBaseWidget,
) : Function3<i2.s_2, r1.l_2, Int, i2.s_2> {
	override operator fun invoke(p1: i2.s_2, composer: r1.l_2, p3: Int): i2.s_2 {
		val modifier = p1
		val localComposer = composer as r1.g0_2
		localComposer.X(2084228322)
		// A single-item layout gets no swipe handling
		if (layout.maxDisplayItemsCount == 1) {
			// Every X call in this method is followed by a p(false) on each path, so this early
			// return makes that call before leaving.
			localComposer.p(false)
			return modifier
		}
		val widgetRecyclerView = widget.widgetRecyclerView
		f0.l_2.a
		val context = localComposer.j(LocalContext) as Context
		val density = localComposer.j(j3.l1_2.h) as f4.c_2
		val overscrollConfiguration = localComposer.j(f0.o1_2.a) as f0.n1_2?
		val composer2 = r1.k_2.a
		val overscrollEffect: f0.p1_2?
		if (overscrollConfiguration == null) {
			localComposer.X(-1555403601)
			localComposer.p(false)
			overscrollEffect = null
		} else {
			localComposer.X(-1555370896)
			// Uses the non-short-circuit `or`, so all three f calls run on every pass even when an
			// earlier one is true.
			val f = localComposer.f(context) or localComposer.f(density) or localComposer.f(overscrollConfiguration)
			var remembered = localComposer.L()
			// A new effect is built when any f check is true or L returns the composer2 sentinel;
			// otherwise the value from L is reused.
			if (f || remembered === composer2) {
				val effect = f0.j_2(context, density, overscrollConfiguration.a, overscrollConfiguration.b)
				localComposer.i0(effect)
				remembered = effect
			}
			overscrollEffect = remembered as f0.j_2
			localComposer.p(false)
		}
		val effect = overscrollEffect ?: h0.u1_2.a
		val horizontal = h0.l1_2.Horizontal
		localComposer.X(33059452)
		// Same rebuild pattern, keyed only on the recycler view, so a new SwitchFunction is made
		// when that view changes.
		val f2 = localComposer.f(widgetRecyclerView)
		var value = localComposer.L()
		if (f2 || value === composer2) {
			value = SwitchFunction(widgetRecyclerView, 0)
			localComposer.i0(value)
		}
		@Suppress("UNCHECKED_CAST")
		val onScroll = value as Function1<Float, Float>
		localComposer.p(false)
		val scrollableModifier = f0.q1_2.a(
			h0.a2_2.b(modifier, h0.b3_2.i(onScroll, localComposer), horizontal, effect, false, false, null, 248),
			effect,
		)
		localComposer.p(false)
		return scrollableModifier
	}
}

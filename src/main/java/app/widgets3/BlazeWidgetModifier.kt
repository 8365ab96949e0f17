package app.widgets3

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

class BlazeWidgetModifier(
	val layout: BlazeWidgetLayout,
	val widget: BlazeBaseWidget,
) : Function3<Modifier, Composer, Int, Modifier> {
	override operator fun invoke(p1: Modifier, composer: Composer, p3: Int): Modifier {
		val modifier = p1
		val localComposer = composer as Composer
		// Every X(...) call in this method is paired with a p(false) on every path, including the
		// early return below.
		localComposer.startReplaceGroup(2084228322)
		// A single-item layout gets no swipe handling
		if (layout.maxDisplayItemsCount == 1) {
			localComposer.endReplaceGroup()
			return modifier
		}
		val widgetRecyclerView = widget.widgetRecyclerView
		f0.l_2.a
		val context = localComposer.consume(LocalContext) as Context
		val density = localComposer.consume(LocalDensity) as Density
		val overscrollConfiguration = localComposer.consume(f0.o1_2.a) as f0.n1_2?
		val composer2 = Composer.Empty
		val overscrollEffect: f0.p1_2?
		if (overscrollConfiguration == null) {
			localComposer.startReplaceGroup(-1555403601)
			localComposer.endReplaceGroup()
			overscrollEffect = null
		} else {
			localComposer.startReplaceGroup(-1555370896)
			val f = localComposer.changed(context) or localComposer.changed(density) or localComposer.changed(overscrollConfiguration)
			var remembered = localComposer.rememberedValue()
			// The effect is rebuilt when any f(...) check is true or the slot holds Composer.Empty.
			// Otherwise the stored one is reused.
			if (f || remembered === composer2) {
				val effect = f0.j_2(context, density, overscrollConfiguration.a, overscrollConfiguration.b)
				localComposer.updateRememberedValue(effect)
				remembered = effect
			}
			overscrollEffect = remembered as f0.j_2
			localComposer.endReplaceGroup()
		}
		// Without an overscroll configuration, h0.u1_2.a is used instead.
		val effect = overscrollEffect ?: h0.u1_2.a
		val horizontal = Orientation.Horizontal
		localComposer.startReplaceGroup(33059452)
		val f2 = localComposer.changed(widgetRecyclerView)
		var value = localComposer.rememberedValue()
		if (f2 || value === composer2) {
			// Selector 0 is the recycler scroll branch, recreated only when the f check on
			// widgetRecyclerView is true.
			value = SwitchFunction(widgetRecyclerView, 0)
			localComposer.updateRememberedValue(value)
		}
		@Suppress("UNCHECKED_CAST")
		val onScroll = value as Function1<Float, Float>
		localComposer.endReplaceGroup()
		val scrollableModifier = f0.q1_2.a(
			h0.a2_2.b(modifier, h0.b3_2.i(onScroll, localComposer), horizontal, effect, false, false, null, 248),
			effect,
		)
		localComposer.endReplaceGroup()
		return scrollableModifier
	}
}

package app.events.ui

import com.fennovex.officialmotogp.R
import app.effects.l1_2
import app.coroutine2.a2_2
import app.coroutine2.b3_2
import app.flow.d1_2
import app.flow.e1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds one of two composable lambdas. value and extra carry that kind's captured arguments, which
 * invoke casts back.
 */
class ComposeLambdaHolder private constructor(
	val kind: Int,
	val flag: Boolean,
	val value: Any?,
	val extra: Any?
) : Function3 {
	// kind 0 draws a section header, kind 1 builds a scrollable modifier.
	constructor(state: e1_2, flag: Boolean, interactionSource: MutableInteractionSource) : this(1, flag, state, interactionSource)

	constructor(flag: Boolean, data: List<*>, header: vr.y_2) : this(
		0,
		flag,
		data,
		header
	)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			0 -> {
				val data = value as List<*>
				val header = extra as vr.y_2
				val composer = p2 as Composer
				val changed = p3 as Int
				// False only when changed and 0x11 equals 16. For example, 16 gives false, while
				// 17 or 0 gives true.
				val shouldRun = (changed and 0x11) != 16
				val changedBit = changed and 1
				val composerImpl = composer as Composer
				if ((shouldRun || !composerImpl.skipping)) {
					val status = (data.first() as vr.x_2).c
					val title: ql.r_2
					if (vr.a0_2.b(status)) {
						composerImpl.startReplaceGroup(-108048363)
						composerImpl.endReplaceGroup()
						title = c00.b_2.i(header.b)
					} else {
						// This title reads a string resource through the composer, so it is
						// resolved before p(false) closes the group.
						composerImpl.startReplaceGroup(-108045472)
						title = c00.b_2.i(stringResource(R.string.postponed_section_header))
						composerImpl.endReplaceGroup()
					}
					var onClick = composerImpl.rememberedValue()
					// The click lambda is built only when L() returns the Composer.Empty sentinel, then
					// handed to i0.
					if (onClick === Composer.Empty) {
						onClick = l1_2(26)
						composerImpl.updateRememberedValue(onClick)
					}
					jl.d_2.c(flag, title, onClick as () -> Unit, null, composer, 3456)
				} else {
					composerImpl.skipToGroupEnd()
				}
				return Unit
			}

			else -> {
				val state = value as e1_2
				val orientationState = state.f
				val interactionSource = extra as MutableInteractionSource
				val composer = p2 as Composer
				val composerImpl = composer as Composer
				composerImpl.startReplaceGroup(-2137546592)
				val isRtl = composerImpl.consume(LocalLayoutDirection) == LayoutDirection.Rtl
				// Vertical always reverses. Horizontal reverses only in left-to-right layouts, so
				// horizontal RTL gives false.
				val reverseDirection = (orientationState.value as Orientation) == Orientation.Vertical || !isRtl
				val stateChanged = composerImpl.changed(state)
				var onDelta = composerImpl.rememberedValue()
				val empty = Composer.Empty
				if (stateChanged || onDelta === empty) {
					onDelta = ri.a_2(state, 18)
					composerImpl.updateRememberedValue(onDelta)
				}
				val deltaState = b3_2.i(onDelta as (Float) -> Float, composerImpl)
				// `or` runs both f calls even when the first is true, unlike ||.
				val keysChanged = composerImpl.changed(deltaState) or composerImpl.changed(state)
				var scrollState = composerImpl.rememberedValue()
				if (keysChanged || scrollState === empty) {
					scrollState = d1_2(deltaState, state)
					composerImpl.updateRememberedValue(scrollState)
				}
				val orientation = orientationState.value as Orientation
				// Disabled when flag is false or state.b.k() is exactly 0.
				val enabled = flag && state.b.k() != 0.0f
				val modifier = a2_2.b(
					Modifier,
					scrollState as d1_2,
					orientation,
					null,
					enabled,
					reverseDirection,
					interactionSource,
					160
				)
				composerImpl.endReplaceGroup()
				return modifier
			}
		}
	}
}

/*
 * Implements one three-argument callback whose kind, fixed by the constructor used, picks one of
 * two bodies. Kind 0 reads the status of an element taken from the list by ye0.m_2.v0. It then
 * picks a title from the header or from a string resource, and passes it, the flag and a click
 * lambda cached through the composer to jl.d_2.c. Kind 1 works out direction and enabled state
 * from the e1_2 state and the layout direction, caches two objects keyed on that state, and
 * returns the modifier built by a2_2.b.
 */
package app.events.ui

import com.fennovex.officialmotogp.R
import app.effects.l1_2
import app.coroutine2.a2_2
import app.coroutine2.b3_2
import app.flow.d1_2
import app.flow.e1_2

/**
 * Kind is never passed in by callers; the two public constructors set it to 1 or 0 and fix which
 * types value and extra hold, and invoke casts them back the same way.
 */
class ComposeLambdaHolder private constructor(
	val kind: Int,
	val flag: Boolean,
	val value: Any?,
	val extra: Any?
) : nf0.o {
	// kind 0 draws a section header, kind 1 builds a scrollable modifier.
	constructor(state: e1_2, flag: Boolean, interactionSource: j0.j_2) : this(1, flag, state, interactionSource)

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
				val composer = p2 as r1.l_2
				val changed = p3 as Int
				// Example: changed 16 (0x10) gives shouldRun false, while 0, 1 or 17 give true;
				// this and bit 0 go to O, and when O returns false only R is called.
				val shouldRun = (changed and 0x11) != 16
				val changedBit = changed and 1
				val composerImpl = composer as r1.g0_2
				if (composerImpl.O(changedBit, shouldRun)) {
					val status = (ye0.m_2.v0(data) as vr.x_2).c
					val title: ql.r_2
					if (vr.a0_2.b(status)) {
						composerImpl.X(-108048363)
						composerImpl.p(false)
						title = c00.b_2.i(header.b)
					} else {
						composerImpl.X(-108045472)
						title = c00.b_2.i(fh0.b_2.U(R.string.postponed_section_header, composer))
						composerImpl.p(false)
					}
					var onClick = composerImpl.L()
					if (onClick === r1.k_2.a) {
						onClick = l1_2(26)
						composerImpl.i0(onClick)
					}
					jl.d_2.c(flag, title, onClick as () -> Unit, null, composer, 3456)
				} else {
					composerImpl.R()
				}
				return Unit
			}

			else -> {
				val state = value as e1_2
				val orientationState = state.f
				val interactionSource = extra as j0.j_2
				val composer = p2 as r1.l_2
				val composerImpl = composer as r1.g0_2
				composerImpl.X(-2137546592)
				val isRtl = composerImpl.j(j3.l1_2.n) == f4.m_2.Rtl
				// True for vertical orientation in either layout direction, and for horizontal
				// when the layout is not right-to-left; horizontal with Rtl gives false.
				val reverseDirection = (orientationState.value as h0.l1_2) == h0.l1_2.Vertical || !isRtl
				val stateChanged = composerImpl.f(state)
				var onDelta = composerImpl.L()
				val empty = r1.k_2.a
				if (stateChanged || onDelta === empty) {
					onDelta = ri.a_2(state, 18)
					composerImpl.i0(onDelta)
				}
				val deltaState = b3_2.i(onDelta as (Float) -> Float, composerImpl)
				val keysChanged = composerImpl.f(deltaState) or composerImpl.f(state)
				var scrollState = composerImpl.L()
				if (keysChanged || scrollState === empty) {
					scrollState = d1_2(deltaState, state)
					composerImpl.i0(scrollState)
				}
				val orientation = orientationState.value as h0.l1_2
				// The modifier is disabled whenever flag is false or state.b.k() is exactly 0.0f.
				val enabled = flag && state.b.k() != 0.0f
				val modifier = a2_2.b(
					i2.p_2.a,
					scrollState as d1_2,
					orientation,
					null,
					enabled,
					reverseDirection,
					interactionSource,
					160
				)
				composerImpl.p(false)
				return modifier
			}
		}
	}
}

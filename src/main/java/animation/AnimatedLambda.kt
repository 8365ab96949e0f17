@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AnimatedLambda(
    val visible: Boolean?,
    val modifier: Modifier,
    val enterExit: d0.a0_2,
    val label: String,
    val composer: ComposableLambda,
    val changedFlags: Int,
    val changedBits: Int
) : Function2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Bit 0 is set on changedFlags, while changedBits is passed on unchanged.
        val flags = updateChangedFlags(changedFlags or 1)
        c0.g0_2.f(visible, modifier, enterExit, label, this.composer, composer as Composer, flags, changedBits)
        return Unit
    }
}

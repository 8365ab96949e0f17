package app.player.ui2

import kotlin.jvm.internal.Ref

// Sets the shared flag depending on which callback this instance stands for.
class BooleanFlagSetter(
    val kind: Int,
    val flag: Ref.BooleanRef,
) : Function0<Unit> {
    override fun invoke() {
        // Kinds 0 and 1 set the flag; kind 2, kind 3 and any other value clear it.
        when (kind) {
            0 -> flag.element = true
            1 -> flag.element = true
            2 -> flag.element = false
            3 -> flag.element = false
            else -> flag.element = false
        }
    }
}

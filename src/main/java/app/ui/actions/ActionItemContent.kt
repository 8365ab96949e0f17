/*
 * Holds four content functions in one class, picked by kind: a menu item rendered from a drag
 * state's content, an icon drawn from a Drawable, an icon taken from a RemoteAction, or a padded
 * and sized image for an event. Each branch takes a composer as the second argument and an int of
 * flags as the third. It decides from those flags, through O, whether to draw, and calls R when it
 * does not. The captured value must have the type its kind expects, or the cast throws. Every
 * branch returns Unit.
 */
package app.ui.actions

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import i2.ComposeTextDefaults
import l0.CardScope
import l0.SizeModifiers
import app.functions.TernaryFunction
import p2.PackedValue
import app.compose2.loadSizedImage
import r1.Composer
import r1.ComposerImpl
import app.event.EventEntity
import x0.DragState

class ActionItemContent(
    val captured: Any,
    val kind: Int
) : TernaryFunction {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val packed = (p1 as PackedValue).packed
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // Mark whether the packed argument changed since the last composition
                if ((flags and 6) == 0) {
                    // Sets bit 4 or bit 2 depending on what e returns for packed, and only when
                    // neither bit was set by the caller.
                    flags = flags or if ((composer as ComposerImpl).e(packed)) 4 else 2
                }
                // The flag is false only when the bits under 0x13 equal exactly 18: flags 18 gives
                // false, while flags 20 gives 16 and so true.
                val changed = (flags and 0x13) != 18
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(flags and 1, changed)) {
                    // The passed flags are shifted left by 3 and masked with 0x70, so flags 20
                    // becomes 160 and 0x70, which is 32.
                    MenuItemRenderer.render(
                        (captured as DragState).content,
                        packed, composer,
                        (flags shl 3) and 0x70
                    )
                } else {
                    composerImpl.R()
                }
            }
            1 -> {
                (p1 as PackedValue).packed
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Only the bits under 0x11 count here, and the flag is false only when they equal
                // 16.
                val changed = (flags and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(flags and 1, changed)) {
                    val icon = captured as Drawable

                    IconRenderer.drawDrawable(icon, composer, 48)
                } else {
                    composerImpl.R()
                }
            }
            2 -> {
                (p1 as PackedValue).packed
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val changed = (flags and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(flags and 1, changed)) {
                    // RemoteAction.getIcon returns an Icon, so this branch draws through drawIcon,
                    // not drawDrawable.
                    val icon = (captured as RemoteAction).icon

                    IconRenderer.drawIcon(icon, composer, 48)
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                (p1 as CardScope).let {
                    val composer = p2 as Composer
                    val flags = (p3 as Number).toInt()
                    val changed = (flags and 0x11) != 16
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.O(flags and 1, changed)) {
                        // The modifier pads ComposeTextDefaults.base by 16 and then sizes it to 24
                        // before the event image is loaded into it.
                        loadSizedImage(
                            (captured as EventEntity).image,
                            SizeModifiers.withSize(SizeModifiers.withPadding(ComposeTextDefaults.base, 16), 24),
                            null, null, null, null, false,
                            false, false, null, null, 0.0f, null, null, null, null,
                            composer, 48, 0, 1048572
                        )
                    } else {
                        composerImpl.R()
                    }
                }
            }
        }
        return Unit
    }
}

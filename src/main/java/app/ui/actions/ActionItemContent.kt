package app.ui.actions

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import l0.CardScope
import app.functions.TernaryFunction
import p2.PackedValue
import app.compose2.loadSizedImage
import androidx.compose.runtime.Composer
import app.event.EventEntity
import x0.DragState
import androidx.compose.ui.Modifier
import l0.SizeModifiers

class ActionItemContent(
    val captured: Any,
    val kind: Int
) : TernaryFunction {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // The kind fixes the type of captured: DragState, Drawable, RemoteAction, then
        // EventEntity. Any mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val packed = (p1 as PackedValue).packed
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // Mark whether the packed argument changed since the last composition
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as Composer).changed(packed)) 4 else 2
                }
                // changed is false only with bits 1 and 4 set and bit 0 clear. For example, 16
                // becomes 18 when e is false (unchanged) but 20 when true (20 and 0x13 is 16).
                val changed = (flags and 0x13) != 18
                val composerImpl = composer as Composer
                // When O returns false, R is called instead of rendering.
                if ((changed || !composerImpl.skipping)) {
                    MenuItemRenderer.render(
                        (captured as DragState).content,
                        packed, composer,
                        (flags shl 3) and 0x70
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                (p1 as PackedValue).packed
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // changed is false only with bit 4 set and bit 0 clear, for example 16. A value of
                // 17 gives true.
                val changed = (flags and 0x11) != 16
                val composerImpl = composer as Composer
                if ((changed || !composerImpl.skipping)) {
                    val icon = captured as Drawable

                    IconRenderer.drawDrawable(icon, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                (p1 as PackedValue).packed
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val changed = (flags and 0x11) != 16
                val composerImpl = composer as Composer
                if ((changed || !composerImpl.skipping)) {
                    val icon = (captured as RemoteAction).icon

                    IconRenderer.drawIcon(icon, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                (p1 as CardScope).let {
                    val composer = p2 as Composer
                    val flags = (p3 as Number).toInt()
                    val changed = (flags and 0x11) != 16
                    val composerImpl = composer as Composer
                    if ((changed || !composerImpl.skipping)) {
                        // The image is padded by 16 and sized 24.
                        loadSizedImage(
                            (captured as EventEntity).image,
                            SizeModifiers.withSize(SizeModifiers.withPadding(Modifier.base, 16), 24),
                            null, null, null, null, false,
                            false, false, null, null, 0.0f, null, null, null, null,
                            composer, 48, 0, 1048572
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}

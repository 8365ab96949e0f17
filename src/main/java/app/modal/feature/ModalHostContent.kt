/*
 * Acts as a composable lambda that takes inner padding and renders modal content, either through a
 * full-screen path or by calling the content lambda directly. It follows Compose's changed-bit
 * scheme: the incoming int carries per-parameter change flags, and these decide whether the body
 * runs or is skipped.
 */
package app.modal.feature

import androidx.compose.runtime.Composer
import app.ui.layout.InnerPadding
import com.bumptech.glide.c_2
import app.modal.navigation.ModalNavigator
import r1.v0_2

class ModalHostContent(
    val fullScreen: Boolean,
    val modalData: CardStyle,
    val modalContent: (InnerPadding, CardStyle, Composer, Int) -> Unit,
    val navigator: ModalNavigator,
    val state: ModalContentState,
    val scope: v0_2,
    val flags: Int
): (InnerPadding, Composer, Int) -> Unit {

    override fun invoke(innerPadding: InnerPadding, composer: Composer, i: Int) {
        var i2: Int = i
        // record whether innerPadding changed unless the caller already did
        if (i and 6 == 0) {
            // Mask 6 covers the padding's two state bits. Here 4 marks the padding as changed and
            // 2 marks it as unchanged.
            i2 = i2 or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // The body runs unless the bits under mask 19 equal 18. Bit 0 is handed to shouldExecute.
        if (composer.shouldExecute(i2 and 19 != 18, i2 and 1)) {
            if (this.fullScreen) {
                // Distinct group keys keep the two branches' slot-table state apart, so toggling
                // fullScreen does not reuse the other branch's groups.
                composer.startReplaceGroup(-1009510267)

                // Padding bits 1–3 shift left by 15 into bits 16–18 (mask 458752), the slot of the
                // sixth argument. For example, i2 = 4 becomes 131072. Bit 3 of flags is forwarded
                // unchanged.
                c_2.j(
                    this.modalData,
                    this.modalContent,
                    this.navigator,
                    this.state,
                    this.scope,
                    innerPadding,
                    composer,
                    i2 shl 15 and 458752 or (this.flags and 8),
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1009498418)
                // Padding is the first argument here, so its bits stay under mask 14. Bit 3 of
                // flags is shifted by 3, so 8 becomes 64, in the second argument's slot.
                this.modalContent.invoke(innerPadding, this.modalData, composer, i2 and 14 or (this.flags and 8 shl 3))
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return
    }
}

/*
 * Implements three one-argument actions selected by kind and driven by two flags. Kind 0 writes
 * selection-handle semantics. Kind 1 passes the flags, a StringBuilder target and a byte to
 * CodecsKt.d and returns its result. Any other kind updates a player's skip buttons.
 */
package app.ui.gesture

import android.widget.ImageView
import app.home.widgets.ImageTinter
import app.selection.HandleKind
import app.semantics.SemanticsReceiver
import app.player.ui2.ActionEvent
import ce.VideoPlayerBinding
import io.ktor.http.CodecsKt

class SelectionAndButtonsAction : Function1<Any?, Any?> {
    val kind: Int
    val firstFlag: Boolean
    val target: Any?
    val secondFlag: Boolean

    constructor(kind: Int, target: Any?, firstFlag: Boolean, secondFlag: Boolean) {
        this.kind = kind
        this.firstFlag = firstFlag
        this.target = target
        this.secondFlag = secondFlag
    }

    /**
     * Shorthand for kind 0, with a handle position provider as target.
     */
    constructor(positionProvider: HandlePositionProvider, firstFlag: Boolean, secondFlag: Boolean) {
        kind = 0
        target = positionProvider
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val positionProvider = target as HandlePositionProvider
                val semantics = p1 as SemanticsReceiver
                // firstFlag picks SelectionStart or SelectionEnd and secondFlag picks a Left or
                // Right anchor; the last argument is true only when the position is specified.
                val position = positionProvider.position()
                // both packed halves NaN means the position is unspecified
                semantics.set(SelectionHandleKeys.infoKey,
                    HandleSemanticsInfo(if (firstFlag) HandleKind.SelectionStart else HandleKind.SelectionEnd,
                        position,
                        if (secondFlag) HandleAnchor.Left else HandleAnchor.Right,
                        (0x7fffffff7fffffffL and position) != 9205357640488583168L))
                return Unit
            }
            1 -> return CodecsKt.d(firstFlag, target as StringBuilder, secondFlag, p1 as Byte)
            else -> {
                val act = target as ActionEvent
                val block = p1 as VideoPlayerBinding
                val btnNext: ImageView = block.skipNextButton
                val btnPrev: ImageView = block.skipPrevButton
                // Each flag sets one button's selected state. The custom image is looked up
                // through a null-safe chain, so a missing style, buttons entry or image passes
                // null to applyCustomImage.
                btnPrev.isSelected = firstFlag
                ImageTinter.applyCustomImage(btnPrev,
                    act.playerStyle()?.buttons?.previous?.customImage)
                btnNext.isSelected = secondFlag
                ImageTinter.applyCustomImage(btnNext,
                    act.playerStyle()?.buttons?.next?.customImage)
                return Unit
            }
        }
    }
}

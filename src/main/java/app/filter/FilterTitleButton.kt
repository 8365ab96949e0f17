@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.filter

import app.action.ClickLambda
import app.player.container.TitleTextLambda
import app.ui.util.ClickableModifiers
import com.fennovex.officialmotogp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.border
import androidx.compose.ui.draw.alpha

public class FilterTitleButton(
    @JvmField val borderColor: Long,
    @JvmField val shape: Shape,
    @JvmField val backgroundColor: Long,
    @JvmField val tintColor: Long,
    @JvmField val expanded: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val title: String,
    @JvmField val textPadding: PaddingValues,
    @JvmField val textStyle: TextStyle,
) : Function2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        val composerImpl = composer as Composer
        if (((changed and 3) != 2 || !composerImpl.skipping)) {
            val modifierCompanion = Modifier
            val filled = modifierCompanion.wrapContentSize()
            val buttonShape = shape
            val bordered = ((filled.border(1.dp, borderColor, buttonShape)).clip(buttonShape)).background(backgroundColor, buttonShape)
            // The tint at 0.5 alpha is passed along with expanded and the shape.
            val halfTint = tintColor.copy(alpha = 0.5F)
            val decorated = bordered.d(modifierCompanion.composed(o1.a_2(expanded, halfTint, buttonShape, 1)))
            val clickAction = ClickLambda(2, onClick)
            val isEnabled = enabled
            // The second argument is 1.0 when enabled and 0.3 when disabled.
            val boxModifier = ClickableModifiers.enabledClickable(decorated, isEnabled, clickAction).alpha(
                if (isEnabled) 1.0F else 0.3F
            )
            val boxPolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            // The box and the row each open with b0 and are closed by the two p(true) calls at the
            // end.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            val rowModifier = modifierCompanion.padding(contentPadding)
            val rowPolicy = lowered(composer) { rowMeasurePolicy(Arrangement.spacedBy(4.dp), androidx.compose.ui.Alignment.CenterVertically) }
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // Titles longer than 16 characters are cut and end with an ellipsis
            var text = title
            // A 20-character title keeps its first 16 characters plus the three_dots string; a
            // 16-character title stays whole.
            if (text.length > 16) {
                // Both branches pair X with p(false), so the calls stay balanced whichever branch
                // runs.
                composerImpl.startReplaceGroup(1723932502)
                text = text.substring(0, 16) + stringResource(R.string.three_dots)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1884048442)
                composerImpl.endReplaceGroup()
            }
            var layoutCallback = composerImpl.rememberedValue()
            // The callback is created once and then always reused, because no input is checked for
            // change.
            if (layoutCallback === Composer.Empty) {
                layoutCallback = d0.r1_2(19)
                composerImpl.updateRememberedValue(layoutCallback)
            }
            val padding = textPadding
            c0.m_2.b(
                text, null, layoutCallback as Function1<*, *>, Alignment.CenterStart, null, null,
                lowered(composer) { rememberComposableLambda(767688406, true, TitleTextLambda(1, padding, textStyle)) },
                composer, 1576320, 50
            )
            // The chevron uses the same textPadding as the title, with size 18.
            val iconModifier = (modifierCompanion.padding(padding)).size(18.dp)
            m1.k1_2.a(fc.a_2.G(R.drawable.ic_chevron_down, 0, composer), null, iconModifier, 0L, composer, 56, 8)
            // The first call closes the row and the second closes the box.
            composerImpl.endNode()
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}

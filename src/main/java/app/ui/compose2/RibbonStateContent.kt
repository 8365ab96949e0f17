/*
 * Composes a ribbon from start and end icons, a tinted box, an optional extra and a body, each
 * tagged with a layout id taken from a text field. Before composing, it writes Unit into
 * visibleState on every pass that is not skipped. The start and end icons flip vertically unless
 * their position is TOP.
 */
package app.ui.compose2

import com.fennovex.officialmotogp.R
import composablelambda.ComposableLambda
import draw.Scales
import foundation.Backgrounds
import foundationlayout.Boxes
import foundationlayout.SizeModifiers
import graphics.Shapes
import app.coroutine3.IconComposable
import resources.Painters
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import ui.Modifier
import ui.ModifierCompanion
import uilayout.LayoutIds

class RibbonStateContent(
    private val visibleState: MutableState<Unit>,
    private val text: String,
    private val backgroundColor: Long,
    private val startPosition: RibbonPosition,
    private val isLive: Boolean,
    private val iconTint: Long,
    private val endText: String,
    private val endBackground: Long,
    private val endPosition: RibbonPosition,
    private val bottomText: String?,
    private val showExtra: Boolean,
    private val extraContent: (Modifier, Composer, Int) -> Unit,
    private val extraText: String?,
    private val extraPadding: Float,
    private val bodyContent: ComposableLambda,
    private val bodyText: String?,
    private val bodyPadding: Float,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits equal 2 and the composer is skipping; returning early
        // here keeps a skipped pass from writing the state below.
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Writing the state marks that the content has been composed.
        visibleState.value = Unit
        val composerImpl = composer as ComposerImpl
        // Closed by the last end(false), after the extra group's own end.
        composerImpl.startReplaceGroup(55088831)
        val modifier = ModifierCompanion.INSTANCE
        val shape = Shapes.RectangleShape
        // A startPosition other than TOP gives scale -1, which mirrors the piece vertically.
        val startModifier = Scales.scale(
            Backgrounds.background(LayoutIds.layoutId(modifier, text), backgroundColor, shape),
            1.0f,
            if (startPosition == RibbonPosition.TOP) 1.0f else -1.0f,
        )
        // isLive picks the live decoration drawable instead of the ribbon start.
        IconComposable.icon(
            Painters.painterResource(
                if (isLive) R.drawable.ic_event_item_live_decoration else R.drawable.ic_kind_gp_ribbon_start,
                0,
                composer,
            ),
            null,
            startModifier,
            iconTint,
            composer,
            56,
            0,
        )

        val endModifier = Scales.scale(
            Backgrounds.background(LayoutIds.layoutId(modifier, endText), endBackground, shape),
            1.0f,
            if (endPosition == RibbonPosition.TOP) 1.0f else -1.0f,
        )
        // The end piece always uses the ribbon end drawable and is tinted like the start.
        IconComposable.icon(
            Painters.painterResource(R.drawable.ic_kind_gp_ribbon_end, 0, composer),
            null,
            endModifier,
            iconTint,
            composer,
            56,
            0,
        )

        // bottomText is nullable, so this box's layout id can be null.
        Boxes.box(Backgrounds.background(LayoutIds.layoutId(modifier, bottomText), iconTint, shape), composer, 0)

        if (showExtra) {
            // Both branches open a keyed group, so the single end(false) closes exactly one and
            // the extra-present and extra-absent compositions stay distinct.
            composerImpl.startReplaceGroup(56080644)
            val extraModifier = SizeModifiers.width(LayoutIds.layoutId(modifier, extraText), extraPadding)
            extraContent.invoke(extraModifier, composer, 0)
        } else {
            composerImpl.startReplaceGroup(50021725)
        }
        composerImpl.end(false)

        // The body is composed in every pass, after the optional extra.
        val bodyModifier = SizeModifiers.width(LayoutIds.layoutId(modifier, bodyText), bodyPadding)
        bodyContent.invoke(bodyModifier, composer, 0)
        composerImpl.end(false)
    }
}

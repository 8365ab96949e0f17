@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.notifications

import app.components.ComponentsKt
import app.text.UiTextFactory
import app.theme.AppColors
import app.ui.helpers.ViewUtils
import com.fennovex.officialmotogp.R
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Content of the get started constraint layout: background image, overlay box and the
 * scrollable column with logo, title, description and the get started button.
 */
class GetStartedContent(
    private val constraintUpdateHolder: MutableState,
    private val scope: l4.m_2,
    private val onKeyboardClosed: () -> Unit,
    private val styleXml: Float,
    private val debug: PaddingValues,
    private val onAction: (Any?) -> Unit,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits equal 2 and the composer reports it may skip, nothing is emitted.
        // The cached layout from the last pass stays as it was.
        if ((changed and 3) == 2) {
            val skipComposer = composer as Composer
            if (skipComposer.skipping) {
                com.fennovex.officialmotogp.R()
                return
            }
        }
        constraintUpdateHolder.value = Unit
        // This snapshot of scope.b is taken before the constraints are built. The check at the end
        // compares against it to detect changes made during this pass.
        val layoutStateKey: Int = scope.b
        scope.j()
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-1516033399)

        val contentManager = scope.i().a as l4.m_2
        val layoutRef0: l4.g_2 = contentManager.h()
        val layoutRef1: l4.g_2 = contentManager.h()
        val layoutRef2: l4.g_2 = contentManager.h()
        val chainRef: l4.h_2 = scope.e(arrayOf<l4.v_2>(layoutRef2), styleXml)

        val empty = Composer.Empty
        // Constraint blocks are stored across passes. Seeing the empty marker means this is the
        // first pass, so the shared block is stored once and reused after that.
        var backgroundConstraints = composerImpl.rememberedValue()
        if (backgroundConstraints === empty) {
            backgroundConstraints = GetStartedConstraintLambda.fillParentConstraints
            composerImpl.updateRememberedValue(backgroundConstraints)
        }
        val modifier = Modifier
        val backgroundModifier = l4.m_2.g(modifier, layoutRef0, backgroundConstraints as (l4.f_2) -> Unit)
        val backgroundPainter = painterResource(R.drawable.onboarding_get_started_background)
        val contentScale = ContentScale.FillBounds
        composejava.lowered(composer) { androidx.compose.foundation.Image(backgroundPainter, null, backgroundModifier, contentScale = contentScale) }

        val chainChanged = composerImpl.changed(chainRef)
        var overlayConstraints = composerImpl.rememberedValue()
        // The overlay block captures chainRef, so it is rebuilt whenever chainRef differs from the
        // one seen on the last pass. Otherwise it would keep anchoring to a stale reference.
        if (chainChanged || overlayConstraints === empty) {
            overlayConstraints = SpreadConstraintLambda(chainRef, 0)
            composerImpl.updateRememberedValue(overlayConstraints)
        }
        composejava.lowered(composer) { androidx.compose.foundation.layout.Box(
            l4.m_2.g(modifier, layoutRef1, overlayConstraints as (l4.f_2) -> Unit).background(
                AppColors.scrim
            )
        ) }

        var contentConstraints = composerImpl.rememberedValue()
        if (contentConstraints === empty) {
            contentConstraints = GetStartedConstraintLambda.topToParentConstraints
            composerImpl.updateRememberedValue(contentConstraints)
        }
        val contentModifier = l4.m_2.g(modifier, layoutRef2, contentConstraints as (l4.f_2) -> Unit)
        val columnEModifier = ((contentModifier.padding(debug)).consumeWindowInsets(debug)).background(AppColors.background, RectangleShape)

        // The same 24f sets both the horizontal padding and the column spacing, so the two change
        // together.
        val spacing = 24f
        val columnModifier = (columnEModifier.padding(spacing.dp, 16f.dp)).verticalScroll(composejava.lowered(composer) { androidx.compose.foundation.rememberScrollState() }, true)
        val safeDrawing = l0.e_2.e(composer).g
        val insetSides = WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
        val insetsModifier = columnModifier.windowInsetsPadding(safeDrawing.only(insetSides))

        // column node: measure policy, locals and modifier are written straight into the composer
        val measurePolicy = composejava.lowered(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.CenterHorizontally) }
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composer.materialize(insetsModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

        val logoModifier = modifier.width(141f.dp)
        composejava.lowered(composer) { androidx.compose.foundation.Image(
            fc.a_2.G(R.drawable.ic_app_logo_on_dark, 0, composer),
            "MotoGP Logo",
            logoModifier
        ) }

        val typographyLocal = TypographyKt.a
        val texStylee = ViewUtils.displayTitle(composerImpl.consume(typographyLocal) as Typography)
        val titlePrimatyText: String =
            stringResource(R.string.onboarding_get_started_title).uppercase(Locale.ROOT)
        composejava.lowered(composer) { androidx.compose.material3.Text(
            titlePrimatyText,
            style = texStylee
        ) }

        val texXStylee = ViewUtils.bodyDescription(composerImpl.consume(typographyLocal) as Typography)
        val descriptionOnInfoPlatesSmall: String =
            stringResource(R.string.onboarding_get_started_description)
        composejava.lowered(composer) { androidx.compose.material3.Text(
            descriptionOnInfoPlatesSmall,
            style = texXStylee
        ) }

        val txtBtn = UiTextFactory.fromResource(R.string.onboarding_btn_get_started)
        val columnKModifier = (modifier.fillMaxWidth(1.0f)).padding(bottom = ColorPrimary.dp)
        val action = onAction
        // Rebuilt when onAction changes. Otherwise the stored wrapper would keep calling the
        // previous callback.
        val actionChanged = composerImpl.changed(action)
        var onClick = composerImpl.rememberedValue()
        if (actionChanged || onClick === empty) {
            onClick = EventType(action, 0)
            composerImpl.updateRememberedValue(onClick)
        }
        ComponentsKt.primaryButton(
            txtBtn,
            columnKModifier,
            false,
            null,
            null,
            onClick as () -> Unit,
            composer,
            48,
            60
        )
        composerImpl.endNode()
        composerImpl.endReplaceGroup()

        // helpers changed while building the constraints: let the layout recompute them
        if (scope.b != layoutStateKey) {
            composejava.lowered(composer) { androidx.compose.runtime.SideEffect(onKeyboardClosed) }
        }
    }
}

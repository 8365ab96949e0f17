/*
 * Builds the get-started screen inside a ConstraintLayout content pass. It creates three refs: a
 * cropped full-bleed background image, a scrim box and a scrollable column, with a barrier above
 * the column marking where the scrim ends. Constraint blocks and the click handler are cached in
 * the composer's remembered slots and rebuilt only when the anchor or action they capture changes.
 * The column node is emitted by hand, with its measure policy, locals and modifier written through
 * Updater. The logo, title, description and button composed between startReusableNode and endNode
 * become its children. At the end, a change in the scope's helper hash runs onKeyboardClosed as a
 * side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.placeholder.TextValue
import app.theme.AppColors
import buttons.PrimaryButton
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.onboarding.screens.OnboardingAction
import java.util.Locale

/**
 * Content of the get started constraint layout: background image, overlay box and the
 * scrollable column with logo, title, description and the get started button.
 */
class GetStartedContent(
    private val constraintUpdateHolder: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onKeyboardClosed: () -> Unit,
    private val styleXml: Float,
    private val debug: PaddingValues,
    private val onAction: (Any?) -> Unit,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed describe this call; the value 2 means nothing changed, so if
        // the composer is also skipping, the whole group is skipped and the previous UI stays.
        if ((changed and 3) == 2) {
            val skipComposer = composer
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        constraintUpdateHolder.value = Unit
        // This snapshot of scope.helpersHashCode is taken before the constraints are built. The check at the end
        // compares against it to detect changes made during this pass.
        val layoutStateKey: Int = scope.helpersHashCode
        // Resets the scope's reference and helper bookkeeping, so createRefs hands out the same
        // three refs in the same order on each recomposition.
        scope.reset()
        val composerImpl = composer
        // Paired with endReplaceGroup at the end; every group and node started in between must
        // close before it.
        composerImpl.startReplaceGroup(-1516033399)

        val contentManager = scope.createRefs()
        val backgroundRef: ConstrainedLayoutReference = contentManager.component1()
        val overlayRef: ConstrainedLayoutReference = contentManager.component2()
        val contentRef: ConstrainedLayoutReference = contentManager.component3()
        // Barrier along the top of the content column, offset by styleXml in dp; the scrim's
        // bottom is linked to it.
        val chainRef: HorizontalAnchor = scope.createTopBarrier(contentRef, margin = styleXml.dp)

        val empty = Composer.Empty
        // rememberedValue returns Composer.Empty only while the slot has never been written, so
        // the constant block is stored once and read back on later passes; the slots must be read
        // in the same order on every pass.
        var backgroundConstraints = composerImpl.rememberedValue()
        if (backgroundConstraints === empty) {
            backgroundConstraints = GetStartedConstraintLambda.fillParentConstraints
            composerImpl.updateRememberedValue(backgroundConstraints)
        }
        val modifier = Modifier
        // The remembered value is cast back to a ConstrainScope receiver block; mode 0 of
        // GetStartedConstraintLambda makes the image match the parent in width and height.
        val backgroundModifier = with(scope) { modifier.constrainAs(backgroundRef, backgroundConstraints as ConstrainScope.() -> Unit) }
        val backgroundPainter = composer.composed(-1516033398) { painterResource(R.drawable.onboarding_get_started_background) }
        // Crop scales the image uniformly until it covers the whole parent and clips the overflow,
        // so no empty bands appear on any aspect ratio.
        val contentScale = ContentScale.Crop
        composer.composed(-1516033397) { Image(backgroundPainter, null, backgroundModifier, contentScale = contentScale) }

        // changed compares chainRef with the value stored on the previous pass and records the new
        // one; a different barrier object forces a fresh SpreadConstraintLambda, so the scrim
        // follows the current anchor.
        val chainChanged = composerImpl.changed(chainRef)
        var overlayConstraints = composerImpl.rememberedValue()
        if (chainChanged || overlayConstraints === empty) {
            overlayConstraints = SpreadConstraintLambda(chainRef, 0)
            composerImpl.updateRememberedValue(overlayConstraints)
        }
        // Mode 0 of SpreadConstraintLambda stretches this box at full width from the parent top
        // down to the barrier, and the scrim colour is painted over the background image in that
        // area.
        composer.composed(-1516033396) { Box(
            with(scope) { modifier.constrainAs(overlayRef, overlayConstraints as ConstrainScope.() -> Unit) }.background(
                AppColors.scrim
            )
        ) }

        var contentConstraints = composerImpl.rememberedValue()
        if (contentConstraints === empty) {
            // Mode 1 links only the column's bottom to the parent bottom, so the column sits at
            // the foot of the screen and its top moves with its content height.
            contentConstraints = GetStartedConstraintLambda.topToParentConstraints
            composerImpl.updateRememberedValue(contentConstraints)
        }
        val contentModifier = with(scope) { modifier.constrainAs(contentRef, contentConstraints as ConstrainScope.() -> Unit) }
        // The caller's padding is applied and then marked as consumed, so the insets padding
        // further down does not add the same space a second time.
        val columnEModifier = contentModifier.padding(debug).consumeWindowInsets(debug).background(
            AppColors.background,
            RectangleShape
        )

        val spacing = 24f
        // Inner padding is 24 dp horizontally and 16 dp vertically; the same 24 dp also spaces the
        // column's children, and the second argument keeps scrolling enabled.
        val columnModifier = columnEModifier.padding(spacing.dp, 16f.dp).verticalScroll(
            composer.composed(-1516033395) { rememberScrollState() },
            true
        )
        val safeDrawing = composer.composed(-1516033394) { WindowInsets.safeDrawing }
        val insetSides = WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
        // Safe-drawing insets are applied only on the left, right and bottom sides; the top edge
        // gets no inset padding.
        val insetsModifier = columnModifier.windowInsetsPadding(safeDrawing.only(insetSides))

        // column node: measure policy, locals and modifier are written straight into the composer
        val measurePolicy = composer.composed(-1516033393) { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.CenterHorizontally) }
        // The key hash and the current composition locals are captured before the node starts, and
        // are written onto it below.
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composer.materialize(insetsModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // inserting is true when this part of the tree is new, so a node is built; otherwise the
        // existing node is reused, and the Updater writes below apply only the values that differ.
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
        composer.composed(-1516033392) { Image(
            painterResource(R.drawable.ic_app_logo_on_dark),
            "MotoGP Logo",
            logoModifier,
        ) }

        val typographyLocal = LocalTypography
        val texStylee = composerImpl.consume(typographyLocal).onboardingTitle
        val titlePrimatyText: String =
            composer.composed(-1516033391) { stringResource(R.string.onboarding_get_started_title) }.uppercase(Locale.ROOT)
        composer.composed(-1516033390) { Text(
            titlePrimatyText, style = texStylee
        ) }

        val texXStylee = composerImpl.consume(typographyLocal).onboardingDescription
        val descriptionOnInfoPlatesSmall: String =
            composer.composed(-1516033389) { stringResource(R.string.onboarding_get_started_description) }
        composer.composed(-1516033388) { Text(
            descriptionOnInfoPlatesSmall, style = texXStylee
        ) }

        val txtBtn = TextValue(resId = R.string.onboarding_btn_get_started)
        // The space under the button: its value is in no file.
        val columnKModifier = modifier.fillMaxWidth(1.0f).padding(bottom = 16.dp)
        val action = onAction
        val actionChanged = composerImpl.changed(action)
        var onClick = composerImpl.rememberedValue()
        if (actionChanged || onClick === empty) {
            // The lambda captures action, so it is rebuilt whenever onAction differs from the last
            // pass; otherwise the cached instance keeps PrimaryButton's onClick stable.
            onClick = { action(OnboardingAction.GetStarted) }
            composerImpl.updateRememberedValue(onClick)
        }
        composer.composed(-1516033387) { PrimaryButton(
            txtBtn,
            columnKModifier,
            onClick = onClick as () -> Unit
        ) }
        // Closes the column node; every child emitted since startReusableNode belongs to it.
        composerImpl.endNode()
        composerImpl.endReplaceGroup()

        // helpers changed while building the constraints: let the layout recompute them
        if (scope.helpersHashCode != layoutStateKey) {
            // SideEffect runs onKeyboardClosed after this composition is applied, not during it,
            // and is emitted only on passes where the hash differs.
            composer.composed(-1516033386) { SideEffect(onKeyboardClosed) }
        }
    }
}

/*
 * Composes the row content of a Circuit Mode button from three parts: a coloured icon that slides
 * in while the button is disabled, a bold label taking the remaining width, and a trailing icon
 * shown only while enabled. The enabled flag drives both visibility blocks and the label colour.
 * Both blocks share the exit transition and the changed flags.
 */
package app.ui.compose2

import animation.Animations
import animation.EnterTransitions
import animation.ExitTransition
import buttoncontent.ButtonIconContent
import composablelambda.ComposableLambdas
import font.FontWeight
import foundationlayout.Paddings
import foundationlayout.RowScope
import intl.LocaleList
import intl.LocaleProvider
import material.Typographies
import material.Typography
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import text.StringCase
import text.TextStyle
import textstyle.TextAlign
import textui.TextComponents
import theme.AppColors
import theme.AppFonts
import ui.Alignments
import ui.ModifierCompanion
import uilambdas.ComposeLambdas
import units.TextUnits

class CircuitModeButtonContent(
    private val elevation: Int,
    private val index: Int,
    private val contentColor: Long,
    private val enabled: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Adds the "scope changed" bits when the caller did not provide them.
        val dirty = if ((flags and 6) == 0) {
            // changed(scope) adds 4 when the scope differs from the previous composition and 2
            // when it is the same, so flags 0 with an unchanged scope become 2.
            flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        } else {
            flags
        }
        val composerImpl = composer as ComposerImpl
        // The second argument is false only when bits 1 and 4 are set and bit 0 is clear, as with
        // dirty 18; dirty 2 or 20 gives true.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val enabled = this.enabled
            var slideOffset = composerImpl.rememberedValue()
            // The offset lambda is created once and kept in the slot table, so later compositions
            // reuse the same instance.
            if (slideOffset === ComposerConstants.Empty) {
                slideOffset = ComposeLambdas(19)
                composerImpl.updateRememberedValue(slideOffset)
            }
            @Suppress("UNCHECKED_CAST")
            val enterTransition = EnterTransitions.slideInHorizontally(1, slideOffset as (Int) -> Int)
            val exitTransition = ExitTransition.None
            val visibleColor = contentColor
            // The elevation field is passed as AnimatedIconContent's changedFlags.
            val iconContent = ComposableLambdas.rememberComposableLambda(
                1090493438,
                composer,
                AnimatedIconContent(scope, enabled, visibleColor, elevation),
            )
            // Keeps dirty bits 1 to 3 and adds fixed bits, so dirty 6 becomes 0x180c06.
            val changedFlags = (dirty and 0xe) or 0x180c00
            // Visible when not enabled, the opposite of the trailing block, so at most one icon is
            // targeted as visible at a time.
            Animations.animatedVisibility(
                scope,
                !enabled,
                null,
                enterTransition,
                exitTransition,
                null,
                iconContent,
                composer,
                changedFlags,
            )

            // Weight 1 makes the label fill the width left beside the icons.
            val labelModifier = scope.weight(
                Paddings.paddingSymmetric(
                    scope.align(ModifierCompanion.INSTANCE, Alignments.CenterVertically),
                    4f,
                    0.0f,
                    2,
                ),
                1.0f,
            )
            val defaultLocales = LocaleList.DEFAULT
            val label = StringCase.withLocaleList("Circuit Mode", LocaleProvider.INSTANCE.current())
            composerImpl.consume(Typographies.LocalTypography) as Typography
            val fontFamily = AppFonts.primary
            val fontWeight = FontWeight.Bold
            val fontSize = TextUnits.sp(5)
            val lineHeight = TextUnits.sp(5)
            val labelStyle = TextStyle(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, lineHeight, null, 16646105)
            // The label colour switches to the inactive app colour while the button is disabled.
            TextComponents.text(
                label,
                labelModifier,
                if (!enabled) AppColors.Inactive else visibleColor,
                0L,
                null,
                null,
                0L,
                TextAlign(5),
                0L,
                2,
                false,
                2,
                0,
                null,
                labelStyle,
                false,
                composer,
                0,
                3120,
                185848,
            )

            Animations.animatedVisibility(
                scope,
                enabled,
                null,
                EnterTransitions.slideInHorizontally(3, null),
                exitTransition,
                null,
                ComposableLambdas.rememberComposableLambda(-1612250827, composer, ButtonIconContent(scope, index, 1)),
                composer,
                changedFlags,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}

/*
 * Implements one three-argument function whose constructor-fixed kind picks one of many bodies.
 * Most bodies take a UiComposer as the second argument. Some emit content such as text, icons,
 * spacers, spinners and a card row, guarded by shouldExecute. Others return a modifier built
 * inside a replace group. Kinds 21 to 23 forward straight to HttpRequestRetryConfig, and every
 * kind outside 0 to 28 measures a child through a ResourceResolver and lays it out. Callers must
 * pass arguments of the types each kind casts to.
 */
package app.bridge

import app.collections.EmptyMapHolder
import app.color.ColorUtils
import app.color.ShapeDefaults
import app.compose2.shimmerPlaceholder
import app.coroutine3.ColorScheme
import app.coroutine3.ColorSchemeKey
import app.coroutine3.IconComposable
import app.coroutine3.LocalThemeColors
import app.coroutine3.ProgressIndicatorComposable
import app.coroutine3.TextComposable
import app.coroutine3.TextStyleSet
import app.dispatch5.ModifierUtils
import app.draw.ModifierBuilders
import app.foundation.BoxMeasurePolicies
import app.foundation.ButtonScope
import app.foundation.LayoutComposables
import app.foundation.SizeModifiers
import app.functions.Function3
import app.graphics.ArgumentResolver
import app.home.widgets.NamWidgetComposables
import app.layout.LayoutMeasurer
import app.layout.ResourceResolver
import app.modal.feature.ModalNavArguments
import app.modifier.AlignmentKey
import app.modifier.ComposeTextDefaults
import app.modifier.Modifier2
import app.nav.modal.NavGraphComposables
import app.navigation.ItemValue
import app.placement.PlacementBlock
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.screen.ActionDispatcher
import app.text.IntValue
import app.theme2.ThemeColors
import app.transition.LazyItemScope
import app.ui.broadcast.CountdownText
import app.ui.helpers.ViewUtils
import app.unit.PackedSize
import app.util4.UtilityBase
import com.fennovex.officialmotogp.R
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import ui.composables.CardPalette
import ui.composables.CardParams
import ui.spinner.LoadingSpinner

// Shared three-argument lambda; kind selects which body runs.
public class BlazeWidgetContext(@JvmField public val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch starts by casting its three arguments to the types that kind expects, so a
     * mismatched argument throws ClassCastException before any composer call is made. Even a cast
     * whose result is dropped, such as arg3 as Int, still throws when arg3 is not an Int.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Kinds 0 to 28 have their own bodies; any other value, including negatives, falls through
        // to the layout body in the else branch.
        when(kind) {
            0 -> {
                val p1 = arg1 as ButtonScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                // The second argument to shouldExecute is false only when bits 0x11 of p3 equal
                // exactly 16. For example, p3 = 16 gives 0 and false, while p3 = 17 gives 1 and
                // true. When shouldExecute returns false, the else branch calls skipToGroupEnd
                // instead of emitting the text.
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    // The label comes from a string resource and the color from the ColorScheme
                    // read through consume. Both therefore follow whatever values are provided
                    // above this call rather than being fixed here.
                    val text = UtilityBase.stringResource(R.string.profile_delete_account_active_subscriptions_cta, p2)
                    TextComposable.Text(
                        text,
                        null,
                        (composerImpl.consume(LocalThemeColors.key) as ColorScheme).ctaTextColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.captionStyle,
                        p2,
                        0,
                        12582912,
                        131066
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val p1 = arg1 as ButtonScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    val modifierBase = ComposeTextDefaults.instance
                    // The icon is sized 19 from ComposeTextDefaults.instance rather than from p1,
                    // so the ButtonScope argument does not affect layout in this body.
                    val iconModifier = SizeModifiers.size(modifierBase, 19)
                    IconComposable.Icon(
                        ArgumentResolver.painterResource(R.drawable.ic_facebook_icon, 0, p2),
                        null,
                        iconModifier,
                        ThemeColors.ColorWhite,
                        p2,
                        440,
                        0
                    )
                    // A 10-unit spacer separates the icon from the label. Icon, spacer and text
                    // are emitted in that order, and that order is their order in the button row.
                    LayoutComposables.Spacer(SizeModifiers.spacing(modifierBase, 10), p2)
                    // The label is a literal string rather than a resource. Its style is derived
                    // from the TextStyleSet read through consume, with no color of its own.
                    TextComposable.Text(
                        "Continue with Facebook",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        ViewUtils.createSmallTextStyle(composerImpl.consume(ColorSchemeKey.key) as TextStyleSet),
                        p2,
                        6,
                        0,
                        131070
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val p1 = arg1 as ButtonScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    val modifierBase = ComposeTextDefaults.instance
                    val iconModifier = SizeModifiers.size(modifierBase, 19)
                    // This body draws the logo through ModifierUtils.image, passing null for the
                    // optional arguments, where kind 1 uses IconComposable.Icon with a white tint.
                    ModifierUtils.image(ArgumentResolver.painterResource(R.drawable.ic_google_logo, 0, p2), null, iconModifier, null, null, 0.0f, null, p2, 440, 120)

                    LayoutComposables.Spacer(SizeModifiers.spacing(modifierBase, 10), p2)

                    // The style is computed before Text is called, and the label color is fixed to
                    // ColorUtils.black instead of a theme color.
                    val style = ViewUtils.createSmallTextStyle(composerImpl.consume(ColorSchemeKey.key) as TextStyleSet)
                    TextComposable.Text(
                        "Continue with Google",
                        null,
                        ColorUtils.black,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p2,
                        390,
                        0,
                        131066
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                // Each modifier-returning kind brackets its work in startReplaceGroup and
                // endGroup. The endGroup call has to follow on every path before returning, or the
                // composer's group nesting is left unbalanced. The fixed integer is the group key
                // passed to the composer.
                composerImpl.startReplaceGroup(-351994232)
                // The incoming modifier p1 is extended by shimmerPlaceholder with the flag true
                // and the remaining defaults shown, and that modifier is the branch's return
                // value.
                val result = shimmerPlaceholder(p1, true, 0L, null, 6)
                composerImpl.endGroup(false)
                return result
            }
            4 -> {
                val p1 = arg1 as LazyItemScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    // This body ignores the LazyItemScope and emits the loading skeleton with a
                    // fixed first argument of 0.
                    NamWidgetComposables.LoadingSkeleton(0, p2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val p1 = arg1 as LazyItemScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    // This body emits only a 16-unit spacer, built on
                    // ComposeTextDefaults.instance.
                    LayoutComposables.Spacer(SizeModifiers.spacing(ComposeTextDefaults.instance, 16), p2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(-1508336096)
                // The result is an aspect-ratio modifier with ratio 0.75f built on
                // ComposeTextDefaults.instance. It is not chained onto p1.
                val result = LayoutComposables.aspectRatio(ComposeTextDefaults.instance, 0.75f, false)
                composerImpl.endGroup(false)
                return result
            }
            7 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(-352918014)
                // SizeModifiers.fullWidth is appended after everything already in p1, so earlier
                // modifiers in p1 apply first.
                val result = p1.then(SizeModifiers.fullWidth)
                composerImpl.endGroup(false)
                return result
            }
            8 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(32877610)
                // A shadow is added to p1 with the fixed values 6 and 30 and a null third
                // argument.
                val result = ModifierBuilders.shadow(p1, 6, null, 30)
                composerImpl.endGroup(false)
                return result
            }
            9 -> {
                val p1 = arg1 as ButtonScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    val text = UtilityBase.stringResource(R.string.sso_reset_password, p2)
                    // Both the caption style and the link color are read through consume, so this
                    // text follows the theme provided above it.
                    val style = ViewUtils.createCaptionStyleDefault(composerImpl.consume(ColorSchemeKey.key) as TextStyleSet)
                    TextComposable.Text(
                        text,
                        null,
                        (composerImpl.consume(LocalThemeColors.key) as ColorScheme).linkTextColor,
                        0L,
                        null,
                        null,
                        0L,
                        IntValue(5),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        style,
                        p2,
                        0,
                        24960,
                        109562
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(-1558963740)
                // Each of kinds 10, 11 and 12 calls rememberScrollState inside its own replace
                // group with a distinct key, so the remembered state is tied to that group. The
                // state is then applied to p1 as a vertical scroll with the flag true.
                val result = ModifierUtils.verticalScroll(p1, ModifierUtils.rememberScrollState(composerImpl), true)
                composerImpl.endGroup(false)
                return result
            }
            11 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(2128512214)
                val result = ModifierUtils.verticalScroll(p1, ModifierUtils.rememberScrollState(composerImpl), true)
                composerImpl.endGroup(false)
                return result
            }
            12 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(-598731676)
                val result = ModifierUtils.verticalScroll(p1, ModifierUtils.rememberScrollState(composerImpl), true)
                composerImpl.endGroup(false)
                return result
            }
            13 -> {
                val p1 = arg1 as LazyItemScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    // The progress indicator is drawn in ThemeColors.ColorError, with zero or null
                    // for the other explicit arguments.
                    ProgressIndicatorComposable.ProgressIndicator(null, ThemeColors.ColorError, 0.0f, 0L, 0, 0.0f, p2, 0, 61)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val p1 = arg1 as CardParams
                val p2 = arg2 as UiComposer
                var p3 = arg3 as Int
                // When bits 6 of p3 are empty, the composer is asked whether p1 changed: 4 is ORed
                // in if it did, 2 if not. For example, p3 = 16 with an unchanged p1 becomes 18.
                if ((p3 and 6) == 0) {
                    p3 = p3 or if ((p2 as UiComposerImpl).changed(p1)) 4 else 2
                }
                val composerImpl = p2 as UiComposerImpl
                // This kind masks with 0x13 and compares to 18. Continuing the example, 18 gives
                // false, while a changed p1 (p3 = 20) gives 16 and true.
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x13) != 18)) {
                    // The modifier chain is built inside out: vertical padding on
                    // ComposeTextDefaults.instance comes first, then full width, then a fixed row
                    // height, then a background in p1.color with the default shape. Reordering
                    // these calls changes the chain.
                    BoxMeasurePolicies.Box(
                        ModifierUtils.background(
                            SizeModifiers.height(
                                SizeModifiers.fillWidth(
                                    LayoutComposables.padding(ComposeTextDefaults.instance, 0.0f, CardPalette.verticalPadding, 1),
                                    1.0f
                                ),
                                CardPalette.rowHeight
                            ),
                            p1.color,
                            ShapeDefaults.defaultShape
                        ),
                        p2,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // The modal dialog function is read before the arguments are cast, and nothing
                // here checks shouldExecute. The call is therefore made every time this body runs.
                val modalDialog = NavGraphComposables.navigationModalDialog
                val p1 = arg1 as ItemValue
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                modalDialog.invoke(
                    p1,
                    ModalNavArguments(
                        p1.arguments()?.getString("modal_destination_route"),
                        p1.arguments()?.getString("modal_destination_key")
                    ),
                    p1.arguments(),
                    p2,
                    p3 and 0xe
                )
                return Unit
            }
            // Kinds 16 to 20 and 24 only consult shouldExecute and emit nothing in either outcome.
            // Apart from the cast types, their bodies are identical.
            16 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (!composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (!composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (!composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (!composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (!composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // The return value of HttpRequestRetryConfig.c is passed back unchanged. This kind
                // and kind 23 take a request and its response.
                return HttpRequestRetryConfig.c(arg1 as HttpRetryShouldRetryContext, arg2 as HttpRequest, arg3 as HttpResponse)
            }
            22 -> {
                // This kind instead takes the request builder and the Throwable that was raised,
                // forwarding them to HttpRequestRetryConfig.b.
                return HttpRequestRetryConfig.b(arg1 as HttpRetryShouldRetryContext, arg2 as HttpRequestBuilder, arg3 as Throwable)
            }
            23 -> {
                return HttpRequestRetryConfig.h(arg1 as HttpRetryShouldRetryContext, arg2 as HttpRequest, arg3 as HttpResponse)
            }
            24 -> {
                val p1 = arg1 as ButtonScope
                val p2 = arg2 as UiComposer
                val p3 = arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                if (!composerImpl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                arg3 as Int
                val composerImpl = p2 as UiComposerImpl
                composerImpl.startReplaceGroup(-1451927755)
                // p1 is wrapped to its content size, aligned by AlignmentKey.defaultAlignment,
                // with a fixed last argument of 2.
                val result = SizeModifiers.wrapContentSize(p1, AlignmentKey.defaultAlignment, 2)
                composerImpl.endGroup(false)
                return result
            }
            26 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                var p3 = arg3 as Int
                if ((p3 and 6) == 0) {
                    // This uses the same changed-bit step as kind 14, so the spinner body runs
                    // through the 0x13 versus 18 check with bit 2 or 4 already set.
                    p3 = p3 or if ((p2 as UiComposerImpl).changed(p1)) 4 else 2
                }
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x13) != 18)) {
                    // Only bits 1 to 3 of p3 are forwarded as the spinner's first argument, and p1
                    // becomes the spinner's modifier.
                    LoadingSpinner.Spinner(p3 and 0xe, 2, 0L, p1, p2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val p1 = arg1 as Modifier2
                val p2 = arg2 as UiComposer
                var p3 = arg3 as Int
                if ((p3 and 6) == 0) {
                    p3 = p3 or if ((p2 as UiComposerImpl).changed(p1)) 4 else 2
                }
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x13) != 18)) {
                    IconComposable.Icon(
                        ArgumentResolver.painterResource(R.drawable.ic_finished_flag, 0, p2),
                        null,
                        p1,
                        ThemeColors.ColorWhite,
                        p2,
                        0x38 or ((p3 shl 6) and 0x380),
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val p1 = arg1 as String
                val p2 = arg2 as UiComposer
                var p3 = arg3 as Int
                if ((p3 and 6) == 0) {
                    p3 = p3 or if ((p2 as UiComposerImpl).changed(p1)) 4 else 2
                }
                val composerImpl = p2 as UiComposerImpl
                if (composerImpl.shouldExecute(p3 and 1, (p3 and 0x13) != 18)) {
                    // The String argument and the masked bits 1 to 3 of p3 go straight to
                    // CountdownText.Content.
                    CountdownText.Content(p1, p2, p3 and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // In this body arg1 is the LayoutMeasurer that performs the layout, arg2 is the
                // ResourceResolver to measure, and arg3 is the packed size whose raw value is the
                // measuring input.
                val p1 = arg1 as LayoutMeasurer
                // The measured result p4 sets the layout's width and height and is also wrapped by
                // the PlacementBlock. Measuring therefore has to happen before layout is called.
                val p4 = (arg2 as ResourceResolver).measure((arg3 as PackedSize).value)
                val width = p4.width
                val height = p4.height
                val placement = ActionDispatcher(8)
                val placementBlock = PlacementBlock(p4, 7)
                // The layout receives the measured width and height, an empty map from
                // EmptyMapHolder, and the two helper objects built above. Its result is returned
                // unchanged.
                return p1.layout(width, height, EmptyMapHolder.empty, placement, placementBlock)
            }
        }
    }
}

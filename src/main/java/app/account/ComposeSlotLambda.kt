/*
 * Runs one of many small Compose content bodies, or two plain functions, chosen by the integer
 * given to the constructor, behind a single four-argument function type. Composable cases read p3
 * as the Composer and p4 as an Int of change bits, and most ignore p1 and p2. Several cases record
 * whether the inner padding (p1) and a destination (p2) changed, skip their work when the composer
 * allows it, and otherwise build a padded modifier and host that destination. Some also remember a
 * callback across recompositions. The only state is the immutable selector, so one instance always
 * runs the same body.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui6.ButtonsKt
import cards.CardLayout
import app.util2.CtaStyleUtils
import dates.TextLine
import effects.ModalResultEffect
import app.events.ui.EventsScreenKt
import flows.FlowDestination
import flows.FlowDestinationHandler
import app.results.ComposeScreensKt
import host.HostDestination
import locals.LocalNavController
import modal.ModalDestination
import modal.ModalNavGraph
import app.notifications.NotificationPermissionsKt
import app.notifications.OnboardingScreensKt
import app.notifications.PermissionsScreen
import placeholder.ShimmerPlaceholder
import results.ResultsScreen
import screens.ScreenContainerKt
import app.webview3.SettingsScreenKt
import shared.SharedUtils
import bottomsheet.BottomSheetScreens
import app.sso.SsoNavigation
import app.sso.SsoRoute
import app.standings2.StandingsTable
import theme.ColorPalette
import app.theme2.ThemeColors
import webview.WebViewDestination
import app.webview2.WebViewNavigation

/**
 * Composable lambda bodies sharing one class; [selector] picks the body to run.
 */
class ComposeSlotLambda(@JvmField val selector: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on selector and casts the arguments to the types that case expects, so a caller
     * passing other types, or null for a non-null cast, gets an exception from the cast.
     * Composable cases return Unit, while cases 4 and 17 return whatever their callee returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (selector) {
            0 -> {
                val inner = p1 as PaddingValues
                val initDestination = p2 as ModalDestination
                val content = p3 as Composer
                val changedFlags = (p4 as Int)
                var flags = changedFlags
                // Bits 1–2 describe the first parameter and bits 4–5 the second. When the caller
                // left them at zero, the composer is asked, and 0b0100 or 0b100000 is recorded for
                // changed, 0b0010 or 0b010000 for unchanged.
                if (changedFlags and 0b0110 == 0) {
                    flags = flags or (if (content.changed(inner)) 0b0100 else 0b0010)
                }
                if (changedFlags and 0b00110000 == 0) {
                    flags = flags or (if (content.changed(initDestination)) 0b100000 else 0b010000)
                }
                // The body is skipped only when the masked bits equal 0b010010010, which means
                // both parameters are unchanged, bit 7 is set and bit 0 is clear. For example,
                // with p4 = 0 and nothing changed, flags = 0b010010 and masked gives 18, not 146,
                // so parametersChanged is true.
                if (content.shouldExecute(flags = flags and 1, parametersChanged = flags and 0b010010011 != 0b010010010)) {
                    // Only bits 4–6, the second parameter's state, are passed on, which lets the
                    // callee reuse the check already made on the destination.
                    ModalNavGraph(
                        l0.f_2.q(l0.f_2.A(Modifier, inner), inner),
                        initDestination, content, flags and 0b01110000
                    )
                } else {
                    // Without this call, the composer's group structure would fall out of step
                    // when the body is skipped.
                    content.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Nullable, unlike case 28: null selects the second branch instead of failing the
                // cast.
                val dateStr = p2 as String?
                val composer = p3 as Composer
                val flags = p4 as Int
                val modifier = Modifier
                if (dateStr != null) {
                    // Each branch sits in its own replaceable group with a distinct key, so
                    // switching between a non-null and a null date replaces the group's content
                    // instead of trying to match it.
                    composer.startReplaceableGroup(-606546118)
                    // The first argument moves p4's bits right by three and keeps bits 1–3, then
                    // forces bits 4–5. For example, with flags = 32: 32 shr 3 = 4, 4 and 14 = 4,
                    // and 4 or 48 = 52.
                    TextLine(
                        flags shr 3 and 0b1110 or 0b00110000,
                        l0.f_2.F(l0.j2_2.d(modifier, 1.0f), 0.0f, 4, 0.0f, 0.0f, 13),
                        dateStr, composer
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-606327506)
                    l0.q_2.a(l0.j2_2.d(modifier, 1.0f), composer, 6)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            2 -> {
                val content = p3 as Composer
                val changedFlags = (p4 as Int)
                // With no parameters of its own, only bit 0 and bit 7 matter here, and skipping
                // needs bit 7 set and bit 0 clear.
                if (content.shouldExecute(flags = changedFlags and 1, parametersChanged = changedFlags and 0b10000001 != 0b10000000)) {
                    ButtonsKt.CardSkeleton(null, CardLayout.Rail, content, 0b00110000)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val content = p3 as Composer
                val changedFlags = (p4 as Int)
                if (content.shouldExecute(flags = changedFlags and 1, parametersChanged = changedFlags and 0b10000001 != 0b10000000)) {
                    // A fixed-size modifier is wrapped by ShimmerPlaceholder with the flag set to
                    // true, and then drawn with zero change bits.
                    val modifier = ShimmerPlaceholder(l0.j2_2.p(l0.j2_2.e(Modifier, 80), 108), true, 0L, null, 6)
                    l0.q_2.a(modifier, content, 0)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Not composable: all four arguments are cast to non-Compose types, and the
                // callee's result is returned as is.
                return com.onesignal.internal.f_2.h(p1 as a90.f_2, p2 as a90.c_2, p3 as Long?, p4 as Long?)
            }
            5 -> {
                val content = p3 as Composer
                // Passes 0 as the change bits, so the callee gets no stored change information and
                // has to determine changes for itself.
                ComposeScreensKt.MainScreen(null, content, 0)
                return Unit
            }
            6 -> {
                val content = p3 as Composer
                // Cases 6 to 11 differ only in which SsoNavigation lambda is handed to
                // ScreenContainer as its content. The other arguments are the same in all six.
                ScreenContainerKt.ScreenContainer(false, false, null, SsoNavigation.lambda5, content, 3078, 6)
                return Unit
            }
            7 -> {
                val content = p3 as Composer
                ScreenContainerKt.ScreenContainer(false, false, null, SsoNavigation.lambda6, content, 3078, 6)
                return Unit
            }
            8 -> {
                val content = p3 as Composer
                ScreenContainerKt.ScreenContainer(false, false, null, SsoNavigation.lambda1, content, 3078, 6)
                return Unit
            }
            9 -> {
                val content = p3 as Composer
                ScreenContainerKt.ScreenContainer(
                    false, false, null,
                    SsoNavigation.lambda2, content, 3078, 6
                )
                return Unit
            }
            10 -> {
                val content = p3 as Composer
                ScreenContainerKt.ScreenContainer(false, false, null, SsoNavigation.lambda3, content, 3078, 6)
                return Unit
            }
            11 -> {
                val content = p3 as Composer
                ScreenContainerKt.ScreenContainer(
                    false, false, null, SsoNavigation.lambda4, content, 3078, 6
                )
                return Unit
            }
            12 -> {
                val content = p3 as Composer
                val flags = p4 as Int
                if (content.shouldExecute(flags = flags and 1, parametersChanged = flags and 0b10000001 != 0b10000000)) {
                    com.bumptech.glide.d_2.m(ColorPalette.placeholder, null, content, 0, 2)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p3 as Composer
                CtaStyleUtils.CtaScreen(null, composer, 0)
                return Unit
            }
            14 -> {
                val inner = p1 as PaddingValues
                val initDestination = p2 as HostDestination
                val content = p3 as Composer
                val changedFlags = (p4 as Int)
                var flags = changedFlags
                if (changedFlags and 0b0110 == 0) {
                    flags = flags or (if (content.changed(inner)) 0b0100 else 0b0010)
                }
                if (changedFlags and 0b00110000 == 0) {
                    // Bit 6 (0b1000000) chooses the comparison: when it is clear, changed is used,
                    // and when it is set, changedInstance is used.
                    flags = flags or (if (changedFlags and 0b1000000 == 0) {
                        if (content.changed(initDestination)) 0b100000 else 0b010000
                    } else {
                        if (content.changedInstance(initDestination)) 0b100000 else 0b010000
                    })
                }
                if (content.shouldExecute(flags = flags and 1, parametersChanged = flags and 0b010010011 != 0b010010010)) {
                    val filledPadding = l0.f_2.q(l0.f_2.A(Modifier, inner), inner)
                    val flags2 = flags and 0b01110000
                    // The callback must be rebuilt when the destination was recorded as changed
                    // (0b100000 in bits 4–6), or when bit 6 is set and changedInstance reports a
                    // new instance.
                    val hasInput = flags2 == 0b100000 || (flags and 0b01000000 != 0 && content.changedInstance(initDestination))
                    var input = content.rememberedValue()
                    // Composer.Empty means nothing was stored yet, as on the first composition, so
                    // the callback is always created once and then reused until the destination
                    // changes.
                    if (hasInput || input == Composer.Empty) {
                        input = a1.c_2(initDestination, 21)
                        content.updateRememberedValue(input)
                    }
                    // The remembered value is always the object stored just above or in an earlier
                    // pass, so the unchecked cast to a one-argument function relies on that.
                    SharedUtils.DestinationHost(filledPadding, initDestination, input as Function1<Any?, Unit>, content, flags2)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val inner = p1 as PaddingValues
                val initDestination = p2 as SsoRoute
                val composer = p3 as Composer
                val changedFlags = (p4 as Int)
                var changedCurrentFlags = changedFlags
                if (changedFlags and 0b0110 == 0) {
                    changedCurrentFlags = changedCurrentFlags or (if (composer.changed(inner)) 0b0100 else 0b0010)
                }
                if (changedFlags and 0b00110000 == 0) {
                    changedCurrentFlags = changedCurrentFlags or (if (composer.changed(initDestination)) 0b100000 else 0b010000)
                }
                // Uses the same check as case 0, but hosts an SsoRoute through SsoNavHost and does
                // not remember a callback.
                if (composer.shouldExecute(flags = changedCurrentFlags and 1, parametersChanged = changedCurrentFlags and 0b010010011 != 0b010010010)) {
                    val filledPadding = l0.f_2.q(l0.f_2.A(Modifier, inner), inner)
                    val composerFlags = changedCurrentFlags and 0b01110000
                    SsoNavigation.SsoNavHost(filledPadding, initDestination, composer, composerFlags)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val content = p3 as Composer
                EventsScreenKt.EventsScreen(null, content, 0)
                return Unit
            }
            17 -> {
                val scopeContext = p1 as cf0.i_2
                val context = p2 as Context
                val loggerProvider = p3 as f1.t_2
                val actionTitle = p4 as a4.b_2
                // Like case 4, this body is not composable: p3 and p4 here are not a Composer and
                // flags, and the callee's result is returned.
                return f1.r_2(scopeContext, context, loggerProvider, actionTitle)
            }
            18 -> {
                val composer = p3 as Composer
                // Passes five nulls and 31 as the last argument, while the change bits stay 0.
                SettingsScreenKt.SettingsScreen(null, null, null, null, null, composer, 0, 31)
                return Unit
            }
            19 -> {
                val composer = p3 as Composer
                PermissionsScreen.Content(null, composer, 0)
                return Unit
            }
            20 -> {
                val content = p3 as Composer
                NotificationPermissionsKt.NotificationPermissions(null, content, 0)
                return Unit
            }
            21 -> {
                val content = p3 as Composer
                OnboardingScreensKt.OnboardingScreen(null, content, 0)
                return Unit
            }
            22 -> {
                val entry = p2 as t9.k_2
                val content = p3 as Composer
                val int = p4 as Int
                // Reads the navigator from the LocalNavController composition local. The cast
                // fails if the provided value is of another type.
                val navigator = content.consume(LocalNavController) as t9.f0_2
                val state = e00.e_2.K(entry.c().b("modal_destination_result"), content)
                val value = state.value
                // The remembered effect is keyed on three inputs: it is rebuilt when the observed
                // state, the navigator instance or the back-stack entry instance changes.
                var rememberedValue = content.changed(state)
                rememberedValue = rememberedValue or content.changedInstance(navigator)
                rememberedValue = rememberedValue or content.changedInstance(entry)
                var value1 = content.rememberedValue()
                // When nothing is stored yet, the effect is created regardless of the keys, so the
                // first composition always has one.
                if (rememberedValue || value1 == Composer.Empty) {
                    value1 = ModalResultEffect(state, entry, navigator, null, 2)
                    content.updateRememberedValue(value1)
                }
                r1.f_2.h(value, value1 as nf0.n, content)
                // Moves p4's bits for the entry parameter down into bits 1–3. For example, int =
                // 16 gives 16 shr 3 = 2, and 2 and 14 = 2.
                BottomSheetScreens.content.invoke(entry, content, int shr 3 and 0b1110)
                return Unit
            }
            23 -> {
                val content = p3 as Composer
                val flags = p4 as Int
                if (content.shouldExecute(flags = flags and 1, parametersChanged = flags and 0b10000001 != 0b10000000)) {
                    StandingsTable.SkeletonRow(0, content)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val inner = p1 as PaddingValues
                val initDestination = p2 as WebViewDestination
                val content = p3 as Composer
                val changedFlags = (p4 as Int)
                var mask = changedFlags
                if (changedFlags and 0b0110 == 0) {
                    mask = mask or (if (content.changed(inner)) 0b0100 else 0b0010)
                }
                if (changedFlags and 0b00110000 == 0) {
                    mask = mask or (if (content.changed(initDestination)) 0b100000 else 0b010000)
                }
                // Uses the same check as case 0. Here the changed bits of the destination (mask
                // and 0b01110000) are passed to WebViewNavHost under the name idx.
                if (content.shouldExecute(flags = mask and 1, parametersChanged = mask and 0b010010011 != 0b010010010)) {
                    val modifier = l0.f_2.q(l0.f_2.A(Modifier, inner), inner)
                    val idx = mask and 0b01110000
                    WebViewNavigation.WebViewNavHost(modifier, initDestination, content, idx)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val content = p3 as Composer
                ResultsScreen.MainContent(null, content, 0)
                return Unit
            }
            26 -> {
                val content = p3 as Composer
                ResultsScreen.Content(0, content)
                return Unit
            }
            27 -> {
                val inner = p1 as PaddingValues
                val title = p2 as FlowDestination
                val content = p3 as Composer
                val changedFlags = (p4 as Int)
                var value = changedFlags
                if (changedFlags and 0b0110 == 0) {
                    value = value or (if (content.changed(inner)) 0b0100 else 0b0010)
                }
                if (changedFlags and 0b00110000 == 0) {
                    value = value or (if (changedFlags and 0b1000000 == 0) {
                        if (content.changed(title)) 0b100000 else 0b010000
                    } else {
                        if (content.changedInstance(title)) 0b100000 else 0b010000
                    })
                }
                if (content.shouldExecute(flags = value and 1, parametersChanged = value and 0b010010011 != 0b010010010)) {
                    val args0 = l0.f_2.q(l0.f_2.A(Modifier, inner), inner)
                    val flagsVar = value and 0b01110000
                    // This repeats case 14's logic with separate steps: the callback is rebuilt
                    // when the destination was recorded as changed, or when bit 6 is set and a new
                    // instance is passed.
                    var cond = flagsVar == 0b100000
                    if (!cond && value and 0b01000000 != 0) {
                        cond = content.changedInstance(title)
                    }
                    var input = content.rememberedValue()
                    if (cond || input == Composer.Empty) {
                        // The remembered value becomes a FlowDestinationHandler for the current
                        // title, which DestinationHost then receives as its callback.
                        input = FlowDestinationHandler(title, 0)
                        content.updateRememberedValue(input)
                    }
                    SharedUtils.DestinationHost(args0, title, input as Function1<Any?, Unit>, content, flagsVar)
                } else {
                    content.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                // Non-null cast, so a null p2 throws here, unlike case 1.
                val dateStr = p2 as String
                val composer = p3 as Composer
                val flags = p4 as Int
                val colors = composer.consume(m1.m0_2.a) as m1.l0_2
                // The text color is read from the s field of the consumed value, and case 28
                // differs from the else branch only in this color field and in x3.u_2.F.
                val base = colors.s
                s30.t1_2.c(
                    dateStr, null,
                    base, 0L, null, null, 0L, null, 0L,
                    2, false, 1, 0, null,
                    t3.m0_2(
                        0L, z20.b_2.x(14),
                        x3.u_2.F, null, ThemeColors.fontFamily, 0L, 0,
                        0L, null, 16777177
                    ),
                    false,
                    composer, flags shr 3 and 0b1110, 3120, 186362
                )
                return Unit
            }
            else -> {
                // Handles every selector not matched above, including values above 28 and negative
                // ones, so an unexpected selector draws this text instead of failing.
                val dateStr = p2 as String
                val composer = p3 as Composer
                val flags2 = p4 as Int
                val colors = composer.consume(m1.m0_2.a) as m1.l0_2
                // Uses the q field of the same consumed value as the color, and x3.u_2.I in place
                // of x3.u_2.F. All other arguments match case 28, including the change-bit shift:
                // for example, flags2 = 32 gives 4.
                val toSubtitle = colors.q
                s30.t1_2.c(
                    dateStr, null,
                    toSubtitle, 0L, null, null, 0L, null, 0L,
                    2, false, 1, 0, null,
                    t3.m0_2(
                        0L, z20.b_2.x(14),
                        x3.u_2.I, null, ThemeColors.fontFamily, 0L, 0,
                        0L, null, 16777177
                    ),
                    false,
                    composer, flags2 shr 3 and 0b1110, 3120, 186362
                )
                return Unit
            }
        }
    }
}

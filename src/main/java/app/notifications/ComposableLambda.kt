/*
 * Bundles many small two-argument callbacks into one class, so that a single instance carries one
 * captured value and an integer that selects which body runs. Most kinds cast the captured value
 * and the first argument, pass them to a screen function with r1.f_2.G of a small constant, and
 * return Unit. The other kinds do layout arithmetic: packing offsets into a Long, sizing two grid
 * columns and building sheet anchors. Others forward names and value lists to Ktor helpers, write
 * a range into a view model, or emit a node tree inline. Every branch casts its inputs, so a
 * caller must pair each kind with the captured and argument types that branch expects, or a
 * ClassCastException follows.
 */
package app.notifications

import com.fennovex.officialmotogp.R
import app.bottomsheet.BottomSheetNavigator
import content.defaults.FlagDefaults
import content.defaults.RaceCentreDestination
import app.webview2.WebViewDestination
import app.eventdetails.FlagsScreen
import app.eventdetails.SessionScreen
import app.eventdetails.SessionViewModel
import eventschedule.FanScheduleEvent
import draneren.HubViewModel
import app.hub.Screen
import app.launch.StartupScreen
import app.norrirel.WelroLixViewModel
import app.selritia.RaceCentreScreen
import app.selritia.showSelriTiaContent
import app.navigation.bottomSheetHost
import player.BasePlayableViewModel
import app.results.ActionScreen
import app.results.CircuitModeViewModel
import app.timing.WelroLixLiteHeader
import app.schedule.ScheduleRow
import app.webview3.OpenSettingsEvent
import app.settings.ProfileImage
import app.coroutine4.StartupViewModel
import app.theme.AppThemeConfig
import app.theme.LocalAppThemeConfig
import app.timing.WelroLixLiteHeaderState
import renritra.RenriTraViewModel
import app.renritra.renriTraScreen
import app.draneren.DraneRenScreen
import rennovan.DraneRenViewModel
import app.webview.WebViewDefault
import app.webview.WebViewModel
import app.dispatch5.a1_2
import io.ktor.client.plugins.compression.ContentEncodingKt
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import kotlin.math.max
import kotlinx.datetime.internal.format.SignedFormatStructure
import l0.a2_2
import l0.e2_2
import l0.j2_2
import app.coroutine3.c4
import app.coroutine3.i4_2
import app.coroutine3.j4_2
import app.coroutine3.k4_2
import app.coroutine3.t3_2
import app.coroutine3.y1_2

/**
 * Two-argument function whose body is chosen by [kind]; [captured] is the value that body works on.
 */
class ComposableLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Takes an extra Int that is dropped, so an instance built this way behaves like the primary
     * constructor with the same captured value and kind.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    /**
     * Drops gridCells and stores arrangement as the captured value with kind 26, the branch that
     * splits the grid width into two columns using that arrangement's spacing.
     */
    constructor(gridCells: o0.a_2?, arrangement: l0.h_2?) : this(arrangement, 26)

    /**
     * Each branch gives its own result. The screen and node-emitting kinds return Unit, and kinds
     * 4, 5 and 7 return the helper's value. The offset kinds return an f4.j_2, kind 18 returns a
     * Pair and kind 26 returns an r20.g0_2. Any kind not listed reaches the else branch, which
     * casts captured to StartupViewModel.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        // Screen kinds call their function with captured, the first argument and r1.f_2.G(1), and
        // never read the second argument; kind 9 passes 71 and kind 24 passes 9 instead of 1.
        0 -> { permissionsScreen(captured as CampaignView, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        1 -> { PermissionsRoute(captured as PlayerItemViewHolder, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        2 -> { ProfileImage(captured as WebViewDestination, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        // Only an OpenSettingsEvent as the second argument sends WebViewDefault; any other value,
        // null included, does nothing, and the first argument is never read.
        3 -> (captured as WebViewModel).let { if (arg2 is OpenSettingsEvent) it.sendAction(WebViewDefault) }
        4 -> ContentEncodingKt.d(captured as HeadersBuilder, arg1 as String, arg2 as List<String>)
        5 -> URLParserKt.a(captured as URLBuilder, arg1 as String, arg2 as List<String?>)
        6 -> (captured as BasePlayableViewModel).let { viewModel ->
            val startMs = arg1 as Long
            val endMs = arg2 as Long
            viewModel.rangeTracker.let { tracker ->
                val newValue = Pair(startMs, endMs)
                tracker.policy.let {
                    // The pair is stored only when the tracker's policy accepts it; a rejected
                    // pair leaves the previous value in place.
                    if (it.shouldUpdate(newValue)) {
                        tracker.value = newValue
                    }
                }
            }
        }
        7 -> SignedFormatStructure.a(captured as SignedFormatStructure<Any>, arg1, arg2 as Boolean)
        8 -> { ScheduleRow(captured as FanScheduleEvent, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        9 -> { WelroLixLiteHeader(captured as WelroLixLiteHeaderState, arg1 as r1.l_2, r1.f_2.G(71)); Unit }
        10 -> { ActionScreen(captured as CircuitModeViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        11 -> {
            // The alignment receives 0, the value in the high 32 bits of size.a and the layout
            // direction, and its Int result becomes the x half of the returned offset.
            val alignment = captured as i2.i_2
            val size = arg1 as f4.l_2
            val layoutDirection = arg2 as f4.m_2
            // x packed into the high 32 bits, y (0) into the low 32 bits
            val packed = (alignment.a(0, (size.a shr 32).toInt(), layoutDirection).toLong() shl 32) or (0L and 0xFFFFFFFFL)
            f4.j_2(packed)
        }
        12 -> {
            // Only the low 32 bits of size.a reach this alignment, with no layout direction, and
            // the second argument is not read.
            val alignment = captured as i2.j_2
            val size = arg1 as f4.l_2
            // y packed into the low 32 bits, x (0) into the high 32 bits
            val packed = (alignment.a(0, (size.a and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL) or (0L shl 32)
            f4.j_2(packed)
        }
        13 -> {
            val alignment = captured as i2.f_2
            val size = arg1 as f4.l_2
            val layoutDirection = arg2 as f4.m_2
            // Unlike kinds 11 and 12, the whole packed size goes to the alignment alongside a zero
            // packed value, and its Long result is wrapped directly without repacking.
            f4.j_2(alignment.a(0L, size.a, layoutDirection))
        }
        14 -> { Screen(captured as HubViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        15 -> {
            val holder = captured as jb.n
            val composer = arg1 as r1.l_2
            val changed = arg2 as Int
            val composerImpl = composer as r1.g0_2
            // The body runs only when O accepts the low bit of changed together with the check
            // that the two low bits are not 2; otherwise R is called and nothing is emitted. Kinds
            // 16, 19 and 20 use the same gate.
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                val paneTitle = n1.f_2.i(R.string.m3c_dialog, composer)
                val sizedModifier = j2_2.o(holder.b as i2.s_2, m1.i_2.a, 0.0f, m1.i_2.b, 10)
                val emptyModifier = i2.p_2.a
                val titleChanged = composerImpl.f(paneTitle)
                // L reads the remembered slot value. Comparing it with the r1.k_2.a marker means
                // both a first pass and a changed title build a new block and store it through i0.
                var semanticsBlock = composerImpl.L()
                // remembered semantics block, rebuilt when the title changes
                if (titleChanged || semanticsBlock == r1.k_2.a) {
                    semanticsBlock = com.onesignal.inAppMessages.internal.triggers.impl.a_2(paneTitle, 3)
                    composerImpl.i0(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier = sizedModifier.d(q3.p_2.a(emptyModifier, false, semanticsBlock as Function1<Any?, Unit>))
                val measurePolicy = l0.q_2.d(i2.d_2.a, true)
                val compositeKeyHash = r1.f_2.t(composer)
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(modifier, composer)
                val factory = i3.g_2.b
                // The node is opened with b0. It is then created through the factory when S is
                // set, or continued with l0 otherwise. Next it receives its measure policy,
                // locals, hash and modifier in that sequence, is filled by holder.d, and is closed
                // with p(true).
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                r1.f_2.E(localMap, i3.g_2.e, composer)
                val setHash = i3.g_2.g
                // The hash is written only on insertion or when the remembered value differs from
                // compositeKeyHash, so an unchanged hash is not rewritten on later passes.
                if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, composer)
                (holder.d as b2.g_2).invoke(composer, 0)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }
        16 -> {
            val row = captured as k4_2
            val composer = arg1 as r1.l_2
            val changed = arg2 as Int
            val composerImpl = composer as r1.g0_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                val arrangement = l0.k_2.b
                val verticalAlignment = i2.d_2.J
                val content = row.g
                val modifier = i2.p_2.a
                // The measure policy comes from arrangement l0.k_2.b and alignment i2.d_2.J;
                // unlike kind 15, no semantics block is remembered and the modifier stays
                // i2.p_2.a.
                val measurePolicy = a2_2.a(arrangement, verticalAlignment, composer, 54)
                val compositeKeyHash = r1.f_2.t(composer)
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(modifier, composer)
                val factory = i3.g_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                r1.f_2.E(localMap, i3.g_2.e, composer)
                val setHash = i3.g_2.g
                if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, composer)
                // row.g runs after all node properties are set and before p(true), so whatever it
                // emits lands inside this node.
                content.invoke(e2_2.a, composer, 6)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }
        17 -> { (captured as y1_2).a(r1.f_2.G(1), arg1 as r1.l_2); Unit }
        18 -> {
            val sheetState = captured as i4_2
            val sheetSize = arg1 as f4.l_2
            // fullHeight comes from f4.a_2.g applied to the second argument's value, while the
            // sheet height is the low 32 bits of the first argument's size.
            val fullHeight = f4.a_2.g((arg2 as f4.a_2).a).toFloat()
            val anchors: MutableMap<j4_2, Float> = LinkedHashMap()
            var target = j4_2.Hidden
            anchors[target] = fullHeight
            // For example, fullHeight 2000 and a sheet 1200 tall give Hidden at 2000,
            // PartiallyExpanded at 1000 because 1200 exceeds 1000, and Expanded at 800. A sheet
            // 600 tall gets no PartiallyExpanded anchor and Expanded at 1400.
            if ((sheetSize.a and 0xFFFFFFFFL).toInt() > fullHeight / 2) {
                anchors[j4_2.PartiallyExpanded] = fullHeight / 2.0f
            }
            val sheetHeight = (0xFFFFFFFFL and sheetSize.a).toInt()
            // A zero sheet height leaves only the Hidden anchor, and max keeps the Expanded anchor
            // at 0 or above when the sheet is taller than fullHeight.
            if (sheetHeight != 0) {
                anchors[j4_2.Expanded] = max(0.0f, fullHeight - sheetHeight)
            }
            val draggableAnchors = n1.h0_2(anchors)
            // keep the current target if it still has an anchor, otherwise fall back
            when (((sheetState.c.h as r1.x_2).value as j4_2).ordinal) {
                // Ordinal 0 keeps Hidden. Ordinal 1 needs an Expanded anchor. Ordinal 2 prefers
                // PartiallyExpanded, then Expanded. Any failed check leaves Hidden, and an ordinal
                // above 2 throws aa0.t_2.
                0 -> {}
                1 -> if (anchors.containsKey(j4_2.Expanded)) target = j4_2.Expanded
                2 -> if (anchors.containsKey(j4_2.PartiallyExpanded)) {
                    target = j4_2.PartiallyExpanded
                } else if (anchors.containsKey(j4_2.Expanded)) {
                    target = j4_2.Expanded
                }
                else -> throw aa0.t_2(11)
            }
            Pair(draggableAnchors, target)
        }
        19 -> {
            val interactionSource = captured as n1.j0_2
            val composer = arg1 as r1.l_2
            val changed = arg2 as Int
            val composerImpl = composer as r1.g0_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // A single l0.q_2.a call receives a modifier built from the string
                // indicatorRipple, a color read through c4.a, the captured interaction source and
                // the indication made by t3_2.b.
                l0.q_2.a(
                    a1_2.a(
                        m2.g_2.b(g3.z_2.m(i2.p_2.a, "indicatorRipple"), c4.a(p1.d0_2.c, composer)),
                        interactionSource,
                        t3_2.b(0.0f, 7, 0L, false)
                    ),
                    composer,
                    0
                )
            } else {
                composerImpl.R()
            }
            Unit
        }
        20 -> {
            val tint = captured as p2.s_2?
            val composer = arg1 as r1.l_2
            val changed = arg2 as Int
            val composerImpl = composer as r1.g0_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                val modifier = j2_2.p(j2_2.e(i2.p_2.a, 24), 150)
                val logo: u2.c_2
                // The dark and light branches each open a group with their own X key and close it
                // with p(false) before the shared image call, so only the drawable differs between
                // them.
                if ((composerImpl.j(LocalAppThemeConfig) as AppThemeConfig).isDarkTheme) {
                    composerImpl.X(-31695340)
                    logo = fc.a_2.G(R.drawable.ic_app_logo_on_dark, 0, composer)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-31692331)
                    logo = fc.a_2.G(R.drawable.ic_app_logo_on_light, 0, composer)
                    composerImpl.p(false)
                }
                // A null tint draws the logo with no color filter; otherwise p2.l_2 builds one
                // from tint.a and 5.
                val colorFilter = if (tint != null) {
                    p2.l_2(tint.a, 5)
                } else {
                    null
                }
                f0.o.b(logo, null, modifier, null, null, 0.0f, colorFilter, composer, 440, 56)
            } else {
                composerImpl.R()
            }
            Unit
        }
        21 -> { RaceCentreScreen(captured as RaceCentreDestination, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        22 -> { showSelriTiaContent(captured as WelroLixViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        23 -> { DraneRenScreen(captured as DraneRenViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        24 -> { bottomSheetHost(captured as BottomSheetNavigator, arg1 as r1.l_2, r1.f_2.G(9)); Unit }
        25 -> { renriTraScreen(captured as RenriTraViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        26 -> {
            val arrangement = captured as l0.h_2
            val density = arg1 as f4.c_2
            val constraints = arg2 as f4.a_2
            // An unbounded maximum width is passed to k0.a_2.a with this message before the width
            // is used for sizing.
            if (f4.a_2.h(constraints.a) == Int.MAX_VALUE) {
                k0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val gridWidth = f4.a_2.h(constraints.a)
            val availableWidth = gridWidth - density.H(arrangement.a())
            // For example, gridWidth 1080 and a spacing that density.H turns into 7 px leave 1073,
            // so baseSize is 536, remainder is 1 and the sizes come out as 537 and 536.
            val baseSize = availableWidth / 2
            val remainder = availableWidth % 2
            // two columns; the leftover pixels go to the first ones
            val sizesList = ArrayList<Int>(2)
            for (i in 0 until 2) {
                sizesList.add((if (i < remainder) 1 else 0) + baseSize)
            }
            val sizes = sizesList.toIntArray()
            val positions = IntArray(sizes.size)
            // The arrangement fills positions from the sizes, always for a left-to-right layout;
            // sizes and positions then go into r20.g0_2 together with false.
            arrangement.b(density, gridWidth, sizes, f4.m_2.Ltr, positions)
            r20.g0_2(sizes, positions, false)
        }
        27 -> { FlagsScreen(captured as FlagDefaults, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        28 -> { SessionScreen(captured as SessionViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
        else -> { StartupScreen(captured as StartupViewModel, arg1 as r1.l_2, r1.f_2.G(1)); Unit }
    }
}

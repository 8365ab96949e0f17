/*
 * UI functions that show navigation entries inside a bottom sheet. rememberBottomSheetNavigator
 * keeps one navigator per composer slot around a sheet state. bottomSheetHost hands that
 * navigator's sheet content and sheet state to n0_2.a with either caller or theme styling.
 * sheetContent shows a single entry: it ties an effect to the sheet state and the entry, and
 * renders the entry through the saveable state holder. Both host functions open a group, compute
 * change bits, run or skip their body, and then register a recompose lambda built from their
 * arguments.
 */
package app.bottomsheet

import app.content.ContentLambda
import app.content.EntryContentLambda
import app.content.SheetContentRecompose
import app.effects.SheetStateEffect
import b2.g_2
import b2.h_2
import d0.u0_2
import app.ui3.d_2
import ui.draggable.b0_2
import ui.draggable.n0_2
import ui.draggable.p0_2
import ui.draggable.q0_2
import ui.draggable.q_2
import ui.draggable.w0_2
import i2.p_2
import i2.s_2
import l0.y_2
import app.coroutine3.b4_2
import app.coroutine3.c4
import app.coroutine3.l0_2
import app.coroutine3.m0_2
import app.functions.n
import p2.o0_2
import r1.g0_2
import r1.l_2
import r1.m2_2
import r1.n1_2
import t9.k_2

// Default content of the destinations created by the navigator.
@JvmField
public val emptySheetContent: g_2 = g_2(ContentLambda(12), false, 1886409499)

/**
 * Draws the navigator's sheet content through n0_2.a using the resolved styling, then registers a
 * recompose lambda that holds the values actually used.
 */
public fun bottomSheetHost(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: s_2?,
    sheetShape: o0_2?,
    sheetElevation: Float,
    sheetBackgroundColor: Long,
    sheetContentColor: Long,
    scrimColor: Long,
    content: g_2?,
    composer: l_2?,
    changed: Int
) {
    var elevation = sheetElevation
    var backgroundColor = sheetBackgroundColor
    var contentColor = sheetContentColor
    var scrim = scrimColor
    val composerImpl = composer as g0_2
    composerImpl.Z(663509103)
    // The navigator's slot gets 4 when h reports it and 2 otherwise. The constant 0x924b0 fills
    // the other slots, and the combined value feeds the O check below through the mask 0x492493.
    val dirty = changed or (if (composerImpl.h(bottomSheetNavigator)) 4 else 2) or 0x924b0
    val usedModifier: s_2?
    val usedShape: o0_2?
    if (composerImpl.O(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composerImpl.T()
        // The caller's modifier and shape are kept only when bit 1 of changed is set and y() is
        // false. In every other case the theme values replace elevation, colours, scrim, modifier
        // and shape, so any values passed in for those are dropped.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            usedModifier = modifier
            usedShape = sheetShape
        } else {
            // Defaults taken from the current theme
            val themeShape = (composerImpl.j(c4.a) as b4_2).d
            elevation = b0_2.a
            val colorSchemeLocal: m2_2 = m0_2.a
            backgroundColor = (composerImpl.j(colorSchemeLocal) as l0_2).p
            // The content colour is derived from the background chosen on the line above, so the
            // background must be assigned first.
            contentColor = m0_2.b(backgroundColor, composerImpl)
            scrim = p2.s_2.c((composerImpl.j(colorSchemeLocal) as l0_2).q, 0.32f)
            usedModifier = p_2.a
            usedShape = themeShape
        }
        composerImpl.q()
        val defaultElevation = b0_2.a
        p2.s_2.c(((composerImpl.j(q_2.a) as g1.p_2).k.value as p2.s_2).a, 0.32f)
        val sheetState: p0_2 = bottomSheetNavigator.sheetState
        // The navigator's own sheetContent and sheetState are passed with the resolved styling,
        // and the caller's content goes through unchanged.
        n0_2.a(
            bottomSheetNavigator.sheetContent,
            usedModifier,
            sheetState,
            false,
            usedShape,
            elevation,
            backgroundColor,
            contentColor,
            scrim,
            content,
            composerImpl,
            805306928
        )
    } else {
        // When the body is skipped, the passed modifier and shape are the ones the recompose
        // lambda captures.
        composerImpl.R()
        usedModifier = modifier
        usedShape = sheetShape
    }
    // The recompose lambda stores the resolved elevation and colours rather than the raw
    // arguments, together with the original changed flags.
    val recomposeScope: n1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = BottomSheetHostRecompose(
            bottomSheetNavigator,
            usedModifier,
            usedShape,
            elevation,
            backgroundColor,
            contentColor,
            scrim,
            content,
            changed
        )
    }
}

/**
 * Shows one back-stack entry in the sheet. A null entry only opens and closes an empty group.
 * Otherwise the entry's content is rendered through l4.a_2.b under the saveable state holder,
 * alongside an effect keyed to the sheet state and the entry.
 */
public fun y_2.sheetContent(
    backStackEntry: k_2?,
    sheetState: p0_2,
    saveableStateHolder: d_2,
    onSheetShown: (k_2) -> Unit,
    onSheetDismissed: (k_2) -> Unit,
    composer: l_2?,
    changed: Int
) {
    val composerImpl = composer as g0_2
    composerImpl.Z(-554757332)
    var dirty: Int
    // Each parameter owns a two-bit slot in dirty, filled only when the caller's bits for that
    // slot are zero. The slot takes the higher value (4, 32, 256, 2048, 16384 or 131072) when the
    // composer reports a change, and the lower value otherwise.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(this)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(backStackEntry)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of changed chooses the check used for the sheet state: f when the bit is
        // clear, h when it is set.
        val sheetStateDiffers = if ((changed and 0x200) == 0) composerImpl.f(sheetState) else composerImpl.h(sheetState)
        dirty = dirty or (if (sheetStateDiffers) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(saveableStateHolder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSheetShown)) 16384 else 8192)
    }
    val dirtyAll = if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.h(onSheetDismissed)) 131072 else 65536)
    } else {
        dirty
    }
    if (composerImpl.O(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
        if (backStackEntry != null) {
            composerImpl.X(258835727)
            // Both callbacks are wrapped by r1.f_2.C. These wrappers, not the raw lambdas, are
            // what the effect receives and what the invalid check tests.
            val onShownState = r1.f_2.C(onSheetShown, composerImpl)
            val onDismissedState = r1.f_2.C(onSheetDismissed, composerImpl)
            // True when the sheet-state slot (mask 0x380) holds exactly 256, or when bit 0x200 is
            // set and h reports the state. For example, a slot value of 128 with bit 0x200 clear
            // gives false.
            val sheetStateChanged =
                if ((dirtyAll and 0x380) != 256 && ((dirtyAll and 0x200) == 0 || !composerImpl.h(sheetState))) false else true
            val invalid = composerImpl.f(onShownState) or sheetStateChanged or
                composerImpl.h(backStackEntry) or composerImpl.f(onDismissedState)
            var effect = composerImpl.L()
            // A new SheetStateEffect is built and stored when any key changed or when the slot
            // holds r1.k_2.a (nothing stored yet). Otherwise the stored effect is reused.
            if (invalid || effect == r1.k_2.a) {
                val newEffect = SheetStateEffect(sheetState, backStackEntry, onShownState, onDismissedState, null, 3)
                composerImpl.i0(newEffect)
                effect = newEffect
            }
            // The effect, stored or new, is passed to r1.f_2.g together with the sheet state and
            // the entry.
            r1.f_2.g(sheetState, backStackEntry, effect as n<*, *, *>, composerImpl)
            // The last argument packs the holder's slot shifted down by 6 into mask 0x70, the
            // entry's slot shifted down by 3 into mask 0xe, plus 0x180. For example, holder 2048
            // gives 32, entry 32 gives 4, so the result is 0x1a4.
            l4.a_2.b(
                backStackEntry,
                saveableStateHolder,
                h_2.e(-166932479, composerImpl, EntryContentLambda(22, backStackEntry, this)),
                composerImpl,
                ((dirtyAll shr 6) and 0x70) or (((dirtyAll shr 3) and 0xe) or 0x180)
            )
        } else {
            // A null entry still opens a group under its own key, so p(false) below always has a
            // group to close.
            composerImpl.X(257114390)
        }
        composerImpl.p(false)
    } else {
        composerImpl.R()
    }
    val recomposeScope: n1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = SheetContentRecompose(
            this,
            backStackEntry,
            sheetState,
            saveableStateHolder,
            onSheetShown,
            onSheetDismissed,
            changed,
            4
        )
    }
}

/**
 * L() returns the stored slot value, and only when that equals r1.k_2.a is a navigator built and
 * stored with i0. The stored navigator keeps the sheet state from its first creation, so states
 * made by later calls to n0_2.c are not applied to it.
 */
public fun rememberBottomSheetNavigator(composer: l_2?): BottomSheetNavigator {
    val animationSpec: u0_2 = w0_2.a
    val initialValue = q0_2.Hidden
    val sheetState = n0_2.c(6, 4, composer)
    val composerImpl = composer as g0_2
    var navigator = composerImpl.L()
    if (navigator == r1.k_2.a) {
        navigator = BottomSheetNavigator(sheetState)
        composerImpl.i0(navigator)
    }
    return navigator as BottomSheetNavigator
}

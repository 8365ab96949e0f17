package app.bottomsheet

import app.content.ContentLambda
import app.content.EntryContentLambda
import app.content.SheetContentRecompose
import app.effects.SheetStateEffect
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import d0.u0_2
import app.ui3.d_2
import ui.draggable.b0_2
import ui.draggable.n0_2
import ui.draggable.p0_2
import ui.draggable.q0_2
import ui.draggable.q_2
import ui.draggable.w0_2
import app.coroutine3.b4_2
import app.coroutine3.c4
import androidx.navigation.NavBackStackEntry

// Default content of the destinations created by the navigator.
@JvmField
public val emptySheetContent: ComposableLambda = ComposableLambda(ContentLambda(12), false, 1886409499)

/**
 * Hosts the navigator's sheet around content; on a fresh call elevation, colours, scrim, shape and
 * modifier come from the theme instead of the arguments.
 */
public fun bottomSheetHost(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier?,
    sheetShape: Shape?,
    sheetElevation: Float,
    sheetBackgroundColor: Long,
    sheetContentColor: Long,
    scrimColor: Long,
    content: ComposableLambda?,
    composer: Composer?,
    changed: Int
) {
    var elevation = sheetElevation
    var backgroundColor = sheetBackgroundColor
    var contentColor = sheetContentColor
    var scrim = scrimColor
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(663509103)
    // The navigator adds 4 to the caller's bits when the composer reports it changed, 2 when not.
    val dirty = changed or (if (composerImpl.changedInstance(bottomSheetNavigator)) 4 else 2) or 0x924b0
    val usedModifier: Modifier?
    val usedShape: Shape?
    if (((0x492493 and dirty) != 4793490 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        // When defaults were already resolved on an earlier pass, the caller's modifier and shape
        // are kept and the theme is not read again.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
            usedShape = sheetShape
        } else {
            // Defaults taken from the current theme
            val themeShape = (composerImpl.consume(c4.a) as b4_2).d
            elevation = b0_2.a
            val colorSchemeLocal: ProvidableCompositionLocal = ColorSchemeKt.a
            backgroundColor = (composerImpl.consume(colorSchemeLocal) as ColorScheme).p
            contentColor = ColorSchemeKt.b(backgroundColor, composerImpl)
            // The scrim is derived from the scheme colour with factor 0.32.
            scrim = androidx.compose.ui.graphics.Color((composerImpl.consume(colorSchemeLocal) as ColorScheme).q.toULong()).copy(alpha = 0.32f)
            usedModifier = Modifier
            usedShape = themeShape
        }
        composerImpl.endDefaults()
        val defaultElevation = b0_2.a
        ((composerImpl.consume(q_2.a) as g1.p_2).k.value as androidx.compose.ui.graphics.Color).copy(alpha = 0.32f)
        val sheetState: p0_2 = bottomSheetNavigator.sheetState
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
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
        usedShape = sheetShape
    }
    // The restart lambda captures the values actually used, so a recompose repeats this call with
    // them; nothing is registered when no scope is open.
    val recomposeScope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(BottomSheetHostRecompose()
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
 * Shows one back-stack entry in the sheet and wires its shown and dismissed callbacks. A null
 * entry draws nothing.
 */
public fun ColumnScopeInstance.sheetContent(
    backStackEntry: NavBackStackEntry?,
    sheetState: p0_2,
    saveableStateHolder: d_2,
    onSheetShown: (NavBackStackEntry) -> Unit,
    onSheetDismissed: (NavBackStackEntry) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-554757332)
    var dirty: Int
    // Each parameter adds its own pair of bits only when the caller left that slot unset; for
    // example, backStackEntry adds 32 if changed and 16 if not.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(this)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(backStackEntry)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 in changed selects which of the two composer checks compares sheetState.
        val sheetStateDiffers = if ((changed and 0x200) == 0) composerImpl.changed(sheetState) else composerImpl.changedInstance(sheetState)
        dirty = dirty or (if (sheetStateDiffers) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(saveableStateHolder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSheetShown)) 16384 else 8192)
    }
    val dirtyAll = if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.changedInstance(onSheetDismissed)) 131072 else 65536)
    } else {
        dirty
    }
    if (((0x12493 and dirtyAll) != 74898 || !composerImpl.skipping)) {
        if (backStackEntry != null) {
            composerImpl.startReplaceGroup(258835727)
            val onShownState = composejava.lowered(composerImpl) { androidx.compose.runtime.rememberUpdatedState(onSheetShown) }
            val onDismissedState = composejava.lowered(composerImpl) { androidx.compose.runtime.rememberUpdatedState(onSheetDismissed) }
            val sheetStateChanged =
                if ((dirtyAll and 0x380) != 256 && ((dirtyAll and 0x200) == 0 || !composerImpl.changedInstance(sheetState))) false else true
            // The effect is rebuilt only when a callback holder, the sheet state or the entry
            // changed, or when the slot still holds Composer.Empty.
            val invalid = composerImpl.changed(onShownState) or sheetStateChanged or
                composerImpl.changedInstance(backStackEntry) or composerImpl.changed(onDismissedState)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect == Composer.Empty) {
                val newEffect = SheetStateEffect(sheetState, backStackEntry, onShownState, onDismissedState, null, 3)
                composerImpl.updateRememberedValue(newEffect)
                effect = newEffect
            }
            composejava.lowered(composerImpl) { androidx.compose.runtime.LaunchedEffect(sheetState, backStackEntry, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            // The last argument rebuilds the entry and holder bits from dirtyAll for the callee's
            // own layout.
            l4.a_2.b(
                backStackEntry,
                saveableStateHolder,
                composejava.lowered(composerImpl) { androidx.compose.runtime.internal.rememberComposableLambda(-166932479, true, EntryContentLambda(22, backStackEntry, this)) },
                composerImpl,
                ((dirtyAll shr 6) and 0x70) or (((dirtyAll shr 3) and 0xe) or 0x180)
            )
        } else {
            // With no entry, a group is still opened, so both branches are closed by the same
            // p(false) below.
            composerImpl.startReplaceGroup(257114390)
        }
        composerImpl.endReplaceGroup()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val recomposeScope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(SheetContentRecompose()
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
 * Returns the navigator kept in the composer slot. It is created once on first composition with a
 * new sheet state, and the same instance is returned afterwards.
 */
public fun rememberBottomSheetNavigator(composer: Composer?): BottomSheetNavigator {
    val animationSpec: u0_2 = w0_2.a
    val initialValue = q0_2.Hidden
    val sheetState = n0_2.c(6, 4, composer)
    val composerImpl = composer as Composer
    var navigator = composerImpl.rememberedValue()
    if (navigator == Composer.Empty) {
        navigator = BottomSheetNavigator(sheetState)
        composerImpl.updateRememberedValue(navigator)
    }
    return navigator as BottomSheetNavigator
}

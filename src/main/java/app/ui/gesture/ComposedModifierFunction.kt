/*
 * Implements three composable bodies selected by kind, all using the onDrag callback and the
 * enabled flag. Kind 0 draws a selection handle from a remembered drawer, and kind 1 emits a
 * toolbar action button. Any other kind makes a modifier clickable when enabled. Each body reads
 * remembered values in a fixed order and rebuilds them only when a compared input changed or the
 * slot is still EMPTY, so reordering remember calls would pair values with the wrong slots.
 */
package app.ui.gesture

import app.actions.IndexedAction
import app.callbacks.IndexedCallback
import app.foundation.ClickableModifiers
import app.foundation.IndicationLocals
import app.foundation.IndicationStyle
import app.functions.ThreeArgFunction
import app.interaction.InteractionTracker
import app.layout.ToolbarRowScope
import app.modifier.UiModifier
import app.paint.DrawModifiers
import app.runtime.ComposerConstants
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.toolbar.ToolbarContent

class ComposedModifierFunction : ThreeArgFunction {
    val kind: Int
    val onDrag: Function0<Any?>
    val enabled: Boolean

    /**
     * Shorthand for kind 0, the handle-drawing body.
     */
    constructor(enabled: Boolean, onDrag: Function0<Any?>) {
        kind = 0
        this.onDrag = onDrag
        this.enabled = enabled
    }

    constructor(enabled: Boolean, onDrag: Function0<Any?>, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.onDrag = onDrag
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as UiModifier?
                val composer = p2 as UiComposer?
                p3 as Int
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(-196777734)
                // The handle color comes from the SelectionLocals.handleColors composition local
                // and, together with the callback and enabled, decides whether the remembered
                // drawer is rebuilt.
                val handleColor = (composerImpl.consume(SelectionLocals.handleColors) as HandleColors).handleColor
                val colorChanged = composerImpl.changed(handleColor)
                val callback = onDrag
                // Checks are combined with or, not short-circuit ||, so each changed call runs
                // every time, even after an earlier one returned true.
                val callbackChanged = colorChanged or composerImpl.changed(callback)
                val isEnabled = enabled
                val invalid = callbackChanged or composerImpl.changed(isEnabled)
                var rememberedValue = composerImpl.rememberedValue()
                if (invalid || rememberedValue == ComposerConstants.EMPTY) {
                    rememberedValue = HandleDrawer(handleColor, callback, isEnabled)
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                val result = DrawModifiers.drawCached(modifier, rememberedValue as Function1<*, *>)
                composerImpl.endGroup(false)
                return result
            }
            1 -> {
                val rowScope = p1 as ToolbarRowScope
                val composer = p2 as UiComposer?
                val flags = p3 as Int
                // Example: flags 16 gives 16 and 0x11 = 16, so shouldRun is false and changedBit
                // is 0, while flags 17 or 1 give shouldRun true; shouldExecute's answer decides
                // between emitting the button and skipToGroupEnd.
                val shouldRun = (flags and 0x11) != 16
                val changedBit = flags and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    val callback = onDrag
                    val callbackChanged = composerImpl.changed(callback)
                    var rememberedValue = composerImpl.rememberedValue()
                    // Only the callback keys the remembered action; enabled is passed straight to
                    // actionButton, so it needs no key.
                    if (callbackChanged || rememberedValue == ComposerConstants.EMPTY) {
                        rememberedValue = IndexedAction(25, callback)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val action = rememberedValue as Function0<*>
                    ToolbarContent.actionButton(enabled, action, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                var result = p1 as UiModifier
                val composer = p2 as UiComposer?
                p3 as Int
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(-2128329839)
                // The two branches open groups with different keys, which keeps the enabled
                // branch's remembered tracker and callback apart from the empty disabled branch
                // when enabled toggles.
                if (enabled) {
                    composerImpl.startGroup(1527990526)
                    var rememberedValue = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    // The tracker is created only while the slot is EMPTY and is never rebuilt on
                    // input changes.
                    if (rememberedValue == empty) {
                        rememberedValue = InteractionTracker()
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val interactions = rememberedValue as InteractionTracker
                    composerImpl.startGroup(-920534536)
                    val themeColors = composerImpl.consume(IndicationLocals.indication) as IndicationStyle
                    composerImpl.endGroup(false)
                    val callback = onDrag
                    val callbackChanged = composerImpl.changed(callback)
                    var rememberedCallback = composerImpl.rememberedValue()
                    if (callbackChanged || rememberedCallback == empty) {
                        rememberedCallback = IndexedCallback(0, callback)
                        composerImpl.updateRememberedValue(rememberedCallback)
                    }
                    result = ClickableModifiers.clickable(
                        result,
                        interactions,
                        themeColors,
                        false,
                        null,
                        rememberedCallback as Function0<*>,
                        20
                    )
                    composerImpl.endGroup(false)
                } else {
                    // When disabled, the modifier is returned unchanged.
                    composerImpl.startGroup(1528261621)
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(false)
                return result
            }
        }
    }
}

/*
 * Dispatches a bound function reference to one of eleven bodies chosen by kind, casting the
 * argument p1 and the bound receiver to the types each body needs. The bodies cover starting a
 * collector coroutine, forwarding to a flow, reading a consent status, replaying or dropping
 * pending consent presses, opening a URI and sending a permission event. They also cover three
 * text validators, hardware key handling for a text field and forwarding a throwable. A body
 * returns Unit, a validation result, the consumed flag or the result of the method it calls.
 */
package app.coroutines

import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.account.CoroutineInvoker
import app.commands.CommandLambda
import app.consent.ConsentPressCoroutine
import app.consent.ConsentScreen
import app.edit.FieldValue
import app.mvi.UiIntent
import app.input.KeyEventWrapper
import app.input.KeyEvents
import app.interaction.PressStart
import app.model.DurationValue
import app.notifications.NotificationPermissionViewModel
import app.notifications.PermissionEvent
import app.text.SelectionEditor
import app.textlayout.RangeMath
import app.ui.Collector
import app.ui.ProviderLookup
import app.ui.Providers
import app.ui.gesture.NullableFloatHolder
import app.validation.EmailValidator
import app.validation.PasswordValidator
import app.validation.ValidationResult
import app.webview2.WebViewLauncher
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlin.jvm.internal.Ref
import zf0.f0_2

/**
 * Bound function reference whose body is chosen by [kind]; the bound object is the
 * inherited `receiver`.
 */
class DispatchLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val offset = (p1 as DurationValue).value
            val node = receiver as EventType
            // If the primary provider yields no Collector, nothing is started. Otherwise an
            // ActionCoroutine of kind 0 is passed to f0_2.E with the node's scope, carrying the
            // offset as its value.
            val collector = ProviderLookup.find(node, Providers.primaryProvider) as Collector?
            if (collector != null) {
                val callback = CollectorCallback(node, offset)
                f0_2.E(node.scope(), null, null, ActionCoroutine(node, offset, collector, callback, 0), 3)
            }
            Unit
        }
        1 -> {
            p1 as Function1<*, *>
            (receiver as CoroutineInvoker).flow.invoke(p1)
            Unit
        }
        2 -> {
            p1 as String
            // The !! throws a NullPointerException when the field is null. Otherwise the status
            // for the id p1 is returned unchanged.
            val sdk: OTPublishersHeadlessSDK =
                (receiver as com.lansano.otpublishers.headless.UI.viewmodel.d_2).d!!
            sdk.getConsentStatusForSDKId(p1)
        }
        3 -> {
            val enabled = p1 as Boolean
            val screen = receiver as ConsentScreen
            val pending = screen.pending
            if (enabled) {
                screen.onEnabled()
            } else {
                // Pending presses are replayed only while something is selected: each gets a kind
                // 0 ConsentPressCoroutine, and the last item gets a kind 1 one. The pending set
                // and the last item are cleared in either case.
                if (screen.selected != null) {
                    // Walks every occupied slot of the hashed set, eight metadata bytes per group.
                    val elements = pending.elements
                    val metadata = pending.metadata
                    val lastIndex = metadata.size - 2
                    // lastIndex is the size minus 2, so a metadata array with a single entry skips
                    // the loop entirely.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group that fails this mask test is skipped whole. Otherwise, each
                            // byte below 128 marks an occupied slot whose element sits at index
                            // i*8+j.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 for the group
                                // at lastIndex. When i equals lastIndex, (0).inv() is -1, and ushr
                                // 31 then gives 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val press = elements[(i shl 3) + j] as PressStart
                                        f0_2.E(screen.scope(), null, null, ConsentPressCoroutine(screen, press, null, 0), 3)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the final group has fewer than 8 slots, so this ends the
                                // walk there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    val lastItem = screen.lastItem
                    if (lastItem != null) {
                        f0_2.E(screen.scope(), null, null, ConsentPressCoroutine(screen, lastItem, null, 1), 3)
                    }
                }
                pending.clear()
                screen.lastItem = null
                screen.onDisabled()
            }
            Unit
        }
        4 -> {
            p1 as Uri
            (receiver as WebViewLauncher).openInBrowser(p1)
            Unit
        }
        5 -> {
            p1 as PermissionEvent
            (receiver as NotificationPermissionViewModel).sendAction(p1)
        }
        6 -> {
            p1 as String
            val validator = receiver as EmailValidator
            // Valid when the text is non-empty. The validator's empty error is attached in both
            // cases.
            ValidationResult(p1.length > 0, validator.emptyError)
        }
        7 -> {
            p1 as String
            val validator = receiver as EmailValidator
            // Valid when the check against "info@" returns false, with the validator's
            // info-address error attached.
            ValidationResult(!vf0.n.G0(p1, "info@", false), validator.infoAddressError)
        }
        8 -> {
            p1 as String
            val validator = receiver as PasswordValidator
            ValidationResult(p1.length > 0, validator.emptyError)
        }
        9 -> {
            val event: KeyEvent = (p1 as KeyEventWrapper).event
            val holder = receiver as NullableFloatHolder
            val caretMemory = holder.caretMemory
            val enabled = holder.enabled
            val action = event.action
            var consumed = true
            val command: UiIntent?
            if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val deadKeys = holder.deadKeys
                val unicodeChar = event.unicodeChar
                val codePoint: Int?
                if ((0x80000000.toInt() and unicodeChar) != 0) {
                    // Dead key: remember the accent and wait for the next character.
                    deadKeys.keyCode = unicodeChar and 0x7fffffff
                    codePoint = null
                } else {
                    val pendingAccent = deadKeys.keyCode
                    if (pendingAccent != null) {
                        deadKeys.keyCode = null
                        // getDeadChar returns 0 when the accent and the character do not combine.
                        // In that case the plain character is typed and the stored accent is
                        // dropped.
                        val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                        codePoint = if (combined != 0) combined else unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                command = if (codePoint != null) {
                    // appendCodePoint writes one or two UTF-16 units, so supplementary characters
                    // are kept whole.
                    val utf16Char = StringBuilder().appendCodePoint(codePoint).toString()
                    UiIntent(utf16Char, 1)
                } else {
                    null
                }
            } else {
                command = null
            }
            if (command != null) {
                // Text is emitted and the remembered caret position is reset only when the field
                // is enabled. A disabled field leaves the event unconsumed.
                if (enabled) {
                    holder.emit(fh0.b_2.L(command))
                    caretMemory.cachedPosition = null
                } else {
                    consumed = false
                }
            } else if (KeyEvents.type(event) == 2) {
                val keyCommand = holder.keyMapping.binding(event)
                // Bindings whose consumed flag is false run even when the field is disabled.
                if (keyCommand != null && (!keyCommand.consumed || enabled)) {
                    // handled starts as true and is handed to the command, and its final value
                    // becomes the return value.
                    val handled = Ref.BooleanRef()
                    handled.element = true
                    val commandAction = CommandLambda(keyCommand, holder, handled, 6)
                    val value = holder.value
                    val editor = SelectionEditor(value, holder.offsetMapping, holder.layoutState.layoutResult(), caretMemory)
                    commandAction.invoke(editor)
                    // The new value is pushed only if the selection or the text changed, so an
                    // unchanged edit makes no onValueChange call.
                    if (!RangeMath.isSame(editor.selection, value.selection) || editor.text != value.text) {
                        val selection = editor.selection
                        holder.onValueChange.invoke(FieldValue.copyWith(value, editor.text, selection, 4))
                    }
                    val historyTracker = holder.historyTracker
                    if (historyTracker != null) {
                        // Every key command that runs forces a history snapshot, whether or not it
                        // changed anything.
                        historyTracker.forceSnapshot = true
                    }
                    consumed = handled.element
                } else {
                    consumed = false
                }
            } else {
                consumed = false
            }
            // A true result tells the caller that this key event was used.
            consumed
        }
        else -> {
            p1 as Throwable
            (receiver as zf0.m1_2).i(p1)
            Unit
        }
    }
}

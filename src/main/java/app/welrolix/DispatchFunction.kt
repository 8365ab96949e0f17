@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.welrolix

import app.ads.signals.AdSignalUtils
import app.browse.config.VideoClick
import onetrust.consent.util.ConsentUtils
import app.placeholder.TextValue
import app.liveoptions.OptionChangeType
import app.player4.LiveOptionChanged
import app.welrolix.state.PermissionDispatch
import app.profile.ui.ManageAccountSection
import app.resources.ResourceStrings
import app.text.AnnotatedStrings
import app.theme2.ThemeColors
import app.typography.TypefaceStyles
import app.ui3.ArgumentResolver
import app.ui5.ClickableTextButton
import app.ui5.IconTextButton
import home.screen.VVPlayerCtaClicked
import app.webview.CustomEmbedClick
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import composejava.lowered
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.material3.Text

/**
 * Two-argument function whose behaviour is selected by [kind]; every kind reports to [callback].
 */
class DispatchFunction(
    val callback: (Any?) -> Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // The middle argument is not used.
    constructor(
        callback: (Any?) -> Any?,
        extra: Int,
        kind: Int,
    ) : this(callback, kind)

    /**
     * The result is Unit for every kind except 3, which returns whatever the callback returns.
     * Each kind casts its arguments to the types it expects, so a wrong type, or null where a
     * non-null type is cast, throws instead of being ignored.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (kind) {
        // Kinds 0 and 1 build the same event, so either number gives the same behaviour.
        0 -> {
            this.callback(VVPlayerCTAClicked(p1 as String, p2 as Boolean))
            Unit
        }

        1 -> {
            this.callback(VVPlayerCTAClicked(p1 as String, p2 as Boolean))
            Unit
        }

        2 -> {
            // Only the first argument must be a String, because the second is cast to a nullable
            // String.
            this.callback(CustomEmbedClick(p1 as String, p2 as String?))
            Unit
        }

        // The callback's result is returned directly instead of Unit, and p2 is ignored.
        3 -> this.callback(p1 as o0.s_2)

        4 -> {
            val composer = p1 as Composer
            // The callback is handed on without being called here, so whether it runs depends on
            // renriTraPromo.
            AdSignalUtils.renriTraPromo(callback, composer, updateChangedFlags(1))
            Unit
        }

        5 -> {
            val composer = p1 as Composer
            AdSignalUtils.videoPassPromo(callback, composer, updateChangedFlags(1))
            Unit
        }

        // p1 is forwarded unchanged and p2 is ignored.
        6 -> {
            this.callback(p1)
            Unit
        }

        7 -> {
            this.callback(VideoClick(p1 as Long, p2 as CollectionType))
            Unit
        }

        8 -> {
            // p1 picks the typeface: Weight gives BOLD and Style gives REGULAR. The when has no
            // else branch, so a new OptionChangeType value will not compile until it is mapped
            // here.
            val optionsChangeType = p1 as OptionChangeType
            val subtitle = p2 as String
            this.callback(
                LiveOptionChanged(
                    subtitle,
                    when (optionsChangeType) {
                        OptionChangeType.Weight -> TypefaceStyles.BOLD
                        OptionChangeType.Style -> TypefaceStyles.REGULAR
                    },
                ),
            )
            Unit
        }

        9 -> {
            val composer = p1 as Composer
            val changedFlags = p2 as Int
            // Only the low two bits count. Flags of 2 give false, while 0, 1 or 3 give true, and 6
            // (binary 110) also gives false. When O returns false, nothing is drawn and R() is
            // called instead.
            val parametersChanged = (changedFlags and 3) != 2
            val lowBit = changedFlags and 1
            val composerImpl = composer as Composer
            if ((parametersChanged || !composerImpl.skipping)) {
                val title = TextValue(resId = R.string.live_timing_not_at_circuit_title)
                val subtitle = TextValue(resId = R.string.live_timing_not_at_circuit_subtitle)
                val buttonText = TextValue(resId = R.string.live_timing_not_at_circuit_button)
                val callback = this.callback
                val buttonCallbackChanged = composerImpl.changed(callback)
                // The stored handler is reused unless f reports a changed callback or L() returns
                // the Composer.Empty value. Only then is a new one built and passed to i0. Every handler
                // below follows the same rule.
                var onButtonClick = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (buttonCallbackChanged || onButtonClick === empty) {
                    // Both handlers wrap the same callback, with 0 for the button and 1 for
                    // dismissing.
                    onButtonClick = PermissionDispatch(callback, 0)
                    composerImpl.updateRememberedValue(onButtonClick)
                }
                val buttonAction = onButtonClick as () -> Unit
                val dismissCallbackChanged = composerImpl.changed(callback)
                var onDismiss = composerImpl.rememberedValue()
                if (dismissCallbackChanged || onDismiss === empty) {
                    onDismiss = PermissionDispatch(callback, 1)
                    composerImpl.updateRememberedValue(onDismiss)
                }
                ConsentUtils.ShowBottomSheetContent(title, subtitle, null, buttonText, buttonAction, null, onDismiss as () -> Unit, 0L, null, null, composer, 384, 928)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        10 -> {
            val composer = p1 as Composer
            val changedFlags = p2 as Int
            val parametersChanged = (changedFlags and 3) != 2
            val lowBit = changedFlags and 1
            val composerImpl = composer as Composer
            if ((parametersChanged || !composerImpl.skipping)) {
                val callback = this.callback
                val callbackChanged = composerImpl.changed(callback)
                var onManage = composerImpl.rememberedValue()
                if (callbackChanged || onManage === Composer.Empty) {
                    onManage = PermissionDispatch(callback, 9)
                    composerImpl.updateRememberedValue(onManage)
                }
                ManageAccountSection(onManage as () -> Unit, composer, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        11 -> {
            val composer = p1 as Composer
            val changedFlags = p2 as Int
            val parametersChanged = (changedFlags and 3) != 2
            val lowBit = changedFlags and 1
            val composerImpl = composer as Composer
            composerImpl.a_5
            if ((parametersChanged || !composerImpl.skipping)) {
                val padding = 16f
                val modifier = Modifier
                val paddedModifier = modifier.padding(padding.dp)
                val colorSchemeLocal = MaterialTheme.colorScheme
                val cardModifier = (paddedModifier.background((composerImpl.consume(colorSchemeLocal) as ColorScheme).n, RoundedCornerShape(4f.dp))).padding(padding.dp)
                val verticalAlignment = Alignment.CenterHorizontally
                val outerPolicy = lowered(composer) { columnMeasurePolicy(Arrangement.Top, verticalAlignment) }
                val outerKeyHash = composerImpl.compoundKeyHash
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerModifier = composer.materialize(cardModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composer).set(outerKeyHash, setKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                val innerPolicy = lowered(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerModifier = composer.materialize(modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                Updater<ComposeUiNode>(composer).set(innerKeyHash, setKeyHash)
                Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val titleWeight = Modifier(1.0f, true)
                val title = AnnotatedStrings.fromResource(R.string.profile_delete_account_title, arrayOf<Any>(), composer)
                val titleFontWeight = FontWeight.Medium
                val typographyLocal = TypographyKt.a
                val titleStyle = (composerImpl.consume(typographyLocal) as Typography).j
                lowered(composer) { Text(title, modifier = titleWeight, color = (composerImpl.consume(colorSchemeLocal) as ColorScheme).o, fontWeight = titleFontWeight, style = titleStyle) }
                val closePadding = modifier.padding(start = padding.dp)
                val callback = this.callback
                val closeCallbackChanged = composerImpl.changed(callback)
                var onClose = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (closeCallbackChanged || onClose === empty) {
                    // Close, OK and cancel share one callback and differ only by number: 13, 14
                    // and 15.
                    onClose = PermissionDispatch(callback, 13)
                    composerImpl.updateRememberedValue(onClose)
                }
                val closeModifier = closePadding.clickable(onClick = onClose as () -> Unit)
                lowered(composer) { Image(ArgumentResolver.painter(R.drawable.ic_close_dialog, 0, composer), null, modifier = closeModifier) }
                composerImpl.endNode()
                val messageModifier = modifier.padding(top = padding.dp, bottom = 40f.dp)
                composerImpl.startReplaceGroup(-9208958)
                val messageBuilder = t3.d_2()
                // The trailing space keeps the email from running into the message text.
                messageBuilder.b(ResourceStrings.getString(R.string.profile_screen_delete_account_message, composer) + " ")
                composerImpl.startReplaceGroup(-9204544)
                val linkColor = ThemeColors.linkColor
                val underline = e4.l_2.c
                // The email appended next gets the underlined linkColor style. The closing period
                // is added after e, so it does not get that style.
                val styleIndex = messageBuilder.f(t3.e0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438))
                // The finally block hands styleIndex back to e even if getString throws, which
                // keeps every f paired with its e.
                try {
                    messageBuilder.b(ResourceStrings.getString(R.string.profile_fennovex_email, composer))
                } finally {
                    messageBuilder.e(styleIndex)
                }
                composerImpl.endReplaceGroup()
                messageBuilder.b(".")
                val message = messageBuilder.g()
                composerImpl.endReplaceGroup()
                val messageStyle = (composerImpl.consume(typographyLocal) as Typography).m
                lowered(composer) { Text(message, modifier = messageModifier, color = (composerImpl.consume(colorSchemeLocal) as ColorScheme).o, style = messageStyle) }
                val okText = TextValue(resId = R.string.profile_delete_ok_button)
                val okModifier = modifier.fillMaxWidth(1.0f)
                val okCallbackChanged = composerImpl.changed(callback)
                var onConfirm = composerImpl.rememberedValue()
                if (okCallbackChanged || onConfirm === empty) {
                    onConfirm = PermissionDispatch(callback, 14)
                    composerImpl.updateRememberedValue(onConfirm)
                }
                ClickableTextButton(okText, okModifier, false, null, null, 0L, 0L, onConfirm as () -> Unit, composer, 48, 252)
                lowered(composer) { Spacer(modifier.height(8f.dp)) }
                val cancelModifier = modifier.fillMaxWidth(1.0f)
                val cancelText = TextValue(resId = R.string.profile_delete_cancel_button)
                val cancelCallbackChanged = composerImpl.changed(callback)
                var onCancel = composerImpl.rememberedValue()
                if (cancelCallbackChanged || onCancel === empty) {
                    onCancel = PermissionDispatch(callback, 15)
                    composerImpl.updateRememberedValue(onCancel)
                }
                IconTextButton(cancelText, cancelModifier, false, null, 0L, null, onCancel as () -> Unit, composer, 48, 124)
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Kind 12 and every unlisted kind, such as 13 or -1, send the same event.
        12 -> {
            val url = p1 as String
            val isDeeplink = p2 as Boolean
            this.callback(VVPlayerCtaClicked(url, isDeeplink))
            Unit
        }

        else -> {
            val url = p1 as String
            val isDeeplink = p2 as Boolean
            this.callback(VVPlayerCtaClicked(url, isDeeplink))
            Unit
        }
    }
}

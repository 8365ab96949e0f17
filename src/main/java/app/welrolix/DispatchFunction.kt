/*
 * Adapts one callback into a two-argument function whose integer kind picks a branch of invoke.
 * Most branches cast the arguments to fixed types, wrap them in an event object and pass it to
 * callback. Kinds 4 and 5 hand callback itself to a promo helper. Kinds 9 to 11 cast the first
 * argument to r1.l_2 and the second to Int flags, then build UI whose click handlers are
 * PermissionDispatch objects around the same callback. The secondary constructor discards its
 * middle Int, so only kind is kept.
 */
package app.welrolix

import app.ads.signals.AdSignalUtils
import app.browse.config.VideoClick
import onetrust.consent.util.ConsentUtils
import app.consent.webview.StringResources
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
import l0.a2_2
import l0.j2_2
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.q5_2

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
     * Returns Unit for every kind except 3, which returns whatever callback returns. Each branch
     * casts its arguments unchecked, so a null where a non-null type is expected, or a value of
     * another type, throws instead of reaching callback.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (kind) {
        // Kinds 0 and 1 both build the CTA event from a String and a Boolean, taken in argument
        // order.
        0 -> {
            this.callback(VVPlayerCTAClicked(p1 as String, p2 as Boolean))
            Unit
        }

        1 -> {
            this.callback(VVPlayerCTAClicked(p1 as String, p2 as Boolean))
            Unit
        }

        2 -> {
            // Only p2 is cast to a nullable type, so a null second argument is accepted while a
            // null first argument throws.
            this.callback(CustomEmbedClick(p1 as String, p2 as String?))
            Unit
        }

        3 -> this.callback(p1 as o0.s_2)

        4 -> {
            val composer = p1 as r1.l_2
            // The callback is handed on without being called here, so whether it runs depends on
            // renriTraPromo.
            AdSignalUtils.renriTraPromo(callback, composer, r1.f_2.G(1))
            Unit
        }

        // Works like kind 4 but is routed to videoPassPromo; p2 is ignored in both kinds.
        5 -> {
            val composer = p1 as r1.l_2
            AdSignalUtils.videoPassPromo(callback, composer, r1.f_2.G(1))
            Unit
        }

        6 -> {
            // p1 is forwarded uncast, so any value, including null, reaches callback; p2 is
            // ignored.
            this.callback(p1)
            Unit
        }

        7 -> {
            // p1 must already be a boxed Long, because an Int argument fails this cast rather than
            // widening.
            this.callback(VideoClick(p1 as Long, p2 as CollectionType))
            Unit
        }

        8 -> {
            val optionsChangeType = p1 as OptionChangeType
            val subtitle = p2 as String
            // LiveOptionChanged takes the subtitle first, so its arguments are the reverse of p1
            // and p2. The when is used as a value, so any further OptionChangeType case needs a
            // branch here before this compiles.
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
            val composer = p1 as r1.l_2
            val changedFlags = p2 as Int
            // Worked example: flags 2 give (2 and 3) equal to 2, so false, with low bit 0; flags 3
            // give true with low bit 1; flags 0 give true with low bit 0. Both values go to O, and
            // the content is built only when O returns true.
            val parametersChanged = (changedFlags and 3) != 2
            val lowBit = changedFlags and 1
            val composerImpl = composer as r1.g0_2
            if (composerImpl.O(lowBit, parametersChanged)) {
                val title = StringResources.fromResource(R.string.live_timing_not_at_circuit_title)
                val subtitle = StringResources.fromResource(R.string.live_timing_not_at_circuit_subtitle)
                val buttonText = StringResources.fromResource(R.string.live_timing_not_at_circuit_button)
                val callback = this.callback
                // The value from L() is reused unless f(callback) returns true or the value is
                // identical to r1.k_2.a. Only then is a new PermissionDispatch built with argument
                // 0 and passed to i0. The dismiss handler repeats the same f, L and i0 sequence
                // with argument 1.
                val buttonCallbackChanged = composerImpl.f(callback)
                var onButtonClick = composerImpl.L()
                val empty = r1.k_2.a
                if (buttonCallbackChanged || onButtonClick === empty) {
                    onButtonClick = PermissionDispatch(callback, 0)
                    composerImpl.i0(onButtonClick)
                }
                val buttonAction = onButtonClick as () -> Unit
                val dismissCallbackChanged = composerImpl.f(callback)
                var onDismiss = composerImpl.L()
                if (dismissCallbackChanged || onDismiss === empty) {
                    onDismiss = PermissionDispatch(callback, 1)
                    composerImpl.i0(onDismiss)
                }
                // Title, subtitle and button text come from string resources; the other optional
                // slots get null or 0L.
                ConsentUtils.ShowBottomSheetContent(title, subtitle, null, buttonText, buttonAction, null, onDismiss as () -> Unit, 0L, null, null, composer, 384, 928)
            } else {
                // When O returns false, nothing is built and R is called instead; kinds 10 and 11
                // end the same way.
                composerImpl.R()
            }
            Unit
        }

        10 -> {
            val composer = p1 as r1.l_2
            val changedFlags = p2 as Int
            val parametersChanged = (changedFlags and 3) != 2
            val lowBit = changedFlags and 1
            val composerImpl = composer as r1.g0_2
            if (composerImpl.O(lowBit, parametersChanged)) {
                val callback = this.callback
                val callbackChanged = composerImpl.f(callback)
                var onManage = composerImpl.L()
                // Uses the same reuse rule as kind 9, with PermissionDispatch argument 9 for its
                // only handler.
                if (callbackChanged || onManage === r1.k_2.a) {
                    onManage = PermissionDispatch(callback, 9)
                    composerImpl.i0(onManage)
                }
                ManageAccountSection(onManage as () -> Unit, composer, 0)
            } else {
                composerImpl.R()
            }
            Unit
        }

        11 -> {
            val composer = p1 as r1.l_2
            val changedFlags = p2 as Int
            val parametersChanged = (changedFlags and 3) != 2
            val lowBit = changedFlags and 1
            val composerImpl = composer as r1.g0_2
            composerImpl.a_5
            // Builds a dialog from the profile delete-account strings. A padded outer node holds a
            // row with the title and a close icon, then the message, a confirm button, an 8f gap
            // and a cancel button. Close, confirm and cancel wrap callback with PermissionDispatch
            // arguments 13, 14 and 15.
            if (composerImpl.O(lowBit, parametersChanged)) {
                val padding = 16f
                val modifier = i2.p_2.a
                val paddedModifier = l0.f_2.B(modifier, padding)
                val colorSchemeLocal = m1.m0_2.a
                // B applies the padding of 16 both before and after the f0.o.e call that takes
                // colour n and t0.g_2.b(4f).
                val cardModifier = l0.f_2.B(f0.o.e(paddedModifier, (composerImpl.j(colorSchemeLocal) as m1.l0_2).n, t0.g_2.b(4f)), padding)
                val verticalAlignment = i2.d_2.M
                val outerPolicy = l0.w_2.a(l0.k_2.c, verticalAlignment, composer, 48)
                val outerKeyHash = composerImpl.T.hashCode()
                val outerLocals = composerImpl.l()
                val outerModifier = i2.a_2.c(cardModifier, composer)
                val nodeFactory = i3.g_2.b
                // Each b0 is followed by k(nodeFactory) when S is true or by l0 otherwise, then
                // the same five setter calls. The inner node opened below is closed by p(true)
                // after the close icon, and this outer one by p(true) after the cancel button, so
                // the call order must be kept.
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = i3.g_2.f
                r1.f_2.E(outerPolicy, setMeasurePolicy, composer)
                val setLocals = i3.g_2.e
                r1.f_2.E(outerLocals, setLocals, composer)
                val setKeyHash = i3.g_2.g
                r1.f_2.v(composer, outerKeyHash, setKeyHash)
                val updateNode = i3.g_2.h
                r1.f_2.A(composer, updateNode)
                val setModifier = i3.g_2.d
                r1.f_2.E(outerModifier, setModifier, composer)
                // This second node uses the same factory and setters, with its own policy, locals
                // and key hash, and the plain modifier.
                val innerPolicy = a2_2.a(l0.k_2.a, i2.d_2.I, composer, 0)
                val innerKeyHash = composerImpl.T.hashCode()
                val innerLocals = composerImpl.l()
                val innerModifier = i2.a_2.c(modifier, composer)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(innerPolicy, setMeasurePolicy, composer)
                r1.f_2.E(innerLocals, setLocals, composer)
                r1.f_2.v(composer, innerKeyHash, setKeyHash)
                r1.f_2.A(composer, updateNode)
                r1.f_2.E(innerModifier, setModifier, composer)
                if (!(1.0f > 0.0)) {
                    m0.a_2.a("invalid weight; must be greater than zero")
                }
                val titleWeight = l0.i1(1.0f, true)
                val title = AnnotatedStrings.fromResource(R.string.profile_delete_account_title, arrayOf<Any>(), composer)
                val titleFontWeight = x3.u_2.G
                val typographyLocal = f6_2.a
                val titleStyle = (composerImpl.j(typographyLocal) as e6_2).j
                q5_2.d(title, titleWeight, (composerImpl.j(colorSchemeLocal) as m1.l0_2).o, 0L, titleFontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, titleStyle, composer, 1572864, 0, 262072)
                val closePadding = l0.f_2.F(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
                val callback = this.callback
                val closeCallbackChanged = composerImpl.f(callback)
                var onClose = composerImpl.L()
                val empty = r1.k_2.a
                if (closeCallbackChanged || onClose === empty) {
                    onClose = PermissionDispatch(callback, 13)
                    composerImpl.i0(onClose)
                }
                val closeModifier = f0.o.j(closePadding, false, null, onClose as () -> Unit, 15)
                f0.o.b(ArgumentResolver.painter(R.drawable.ic_close_dialog, 0, composer), null, closeModifier, null, null, 0.0f, null, composer, 56, 120)
                composerImpl.p(true)
                val messageModifier = l0.f_2.F(modifier, 0.0f, padding, 0.0f, 40f, 5)
                // This X(-9208958) is matched by the p(false) after the message is finished. The
                // X(-9204544) below is matched by the p(false) right after the styled part, so the
                // two pairs nest.
                composerImpl.X(-9208958)
                val messageBuilder = t3.d_2()
                messageBuilder.b(ResourceStrings.getString(R.string.profile_screen_delete_account_message, composer) + " ")
                composerImpl.X(-9204544)
                val linkColor = ThemeColors.linkColor
                val underline = e4.l_2.c
                // The index from f is passed to e in a finally block, so e still runs if reading
                // the email string throws. The text reads: the message, a space, the email in
                // linkColor with underline, then a period added after the try.
                val styleIndex = messageBuilder.f(t3.e0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438))
                try {
                    messageBuilder.b(ResourceStrings.getString(R.string.profile_fennovex_email, composer))
                } finally {
                    messageBuilder.e(styleIndex)
                }
                composerImpl.p(false)
                messageBuilder.b(".")
                val message = messageBuilder.g()
                composerImpl.p(false)
                val messageStyle = (composerImpl.j(typographyLocal) as e6_2).m
                q5_2.d(message, messageModifier, (composerImpl.j(colorSchemeLocal) as m1.l0_2).o, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, messageStyle, composer, 48, 0, 262136)
                val okText = StringResources.fromResource(R.string.profile_delete_ok_button)
                val okModifier = j2_2.d(modifier, 1.0f)
                val okCallbackChanged = composerImpl.f(callback)
                var onConfirm = composerImpl.L()
                if (okCallbackChanged || onConfirm === empty) {
                    onConfirm = PermissionDispatch(callback, 14)
                    composerImpl.i0(onConfirm)
                }
                ClickableTextButton(okText, okModifier, false, null, null, 0L, 0L, onConfirm as () -> Unit, composer, 48, 252)
                l0.f_2.g(j2_2.e(modifier, 8f), composer)
                val cancelModifier = j2_2.d(modifier, 1.0f)
                val cancelText = StringResources.fromResource(R.string.profile_delete_cancel_button)
                val cancelCallbackChanged = composerImpl.f(callback)
                var onCancel = composerImpl.L()
                if (cancelCallbackChanged || onCancel === empty) {
                    onCancel = PermissionDispatch(callback, 15)
                    composerImpl.i0(onCancel)
                }
                IconTextButton(cancelText, cancelModifier, false, null, 0L, null, onCancel as () -> Unit, composer, 48, 124)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }

        // Kind 12, and every other value, including negatives and numbers above 12, builds
        // VVPlayerCtaClicked from url and isDeeplink.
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

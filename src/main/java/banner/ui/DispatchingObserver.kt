/*
 * Routes LiveData-style change notifications to one of several handlers, chosen by an integer kind
 * fixed at construction, with target cast to the type that kind expects. Kinds 0, 1 and 2 and the
 * fallback branch are short: they copy the value into a MutableState, report a finished
 * LoadingState to a network callback, or attach a lifecycle observer. Kind 3 does most of the
 * work: it takes an a_2 value and binds it into the views of an f_2 fragment. It wires click
 * listeners, lays out the "one_third" mode, resolves colors through fallback chains, sets texts
 * and visibility, and loads the banner logo from configuration, offline data or a URL. Many color
 * and mode lookups read the view model's current vm.e value rather than the observed value, so
 * both are expected to hold the same data. The kind 3 path calls fragment.m once, either just
 * before an early return in the disconnected offline-logo case or as its last step.
 */
package banner.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import animation.HashHelper
import app.collections.StringFormatter
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTNetworkRequestCallback
import com.lansano.otpublishers.headless.UI.DataModels.a_2
import com.lansano.otpublishers.headless.UI.fragment.b_2
import com.lansano.otpublishers.headless.UI.fragment.f_2
import onetrust.consent.util.ConsentUtils
import dialogs.OTDialogUtils
import app.ui.helpers.ViewUtils
import java.net.URL
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import listeners.ClickListenerHolder
import loading.LoadingState
import media.AnalyticsProvider
import media.WidgetRefresher
import app.interop.CommonUtils
import prefs.OTSharedPreference
import profiles.CoroutineContextHelper
import state.MutableState
import strings.StringChecks
import app.util6.SharedUtils
import app.util4.UtilityBase
import views.ViewTagStore

/**
 * Pairs a target with a kind, and the kind decides the casts applied to target and value. A
 * mismatched pair is not detected at construction; it fails with a ClassCastException on the first
 * change delivered.
 */
class DispatchingObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Runs on every emission and writes no fields, so each emission is handled from scratch; kind
     * 3 therefore rebinds every banner view each time the data changes.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Unchecked cast: whatever value arrives, including null, is written straight into the
            // MutableState.
            0 -> (target as MutableState<Any?>).value = value

            // Forwards only finished loading states. A null value, or a state that
            // StringFormatter.isFinished rejects, is ignored, so the callback fires once per
            // finished emission.
            1 -> {
                val callback = target as OTNetworkRequestCallback
                val loadingState = value as LoadingState?
                if (loadingState != null) {
                    val s = loadingState.state
                    if (StringFormatter.isFinished(s)) {
                        // Success means exactly state 3: a finished state 3 yields
                        // onCompletion(true), and any other finished state yields
                        // onCompletion(false).
                        val success = s == 3
                        callback.onCompletion(success)
                    }
                }
            }

            // Each non-null LifecycleOwner gets a fresh Helper.a_2 wrapping the analytics
            // callback, and a null owner is skipped; emitting the same owner twice adds a second
            // observer.
            2 -> {
                val callback = target as AnalyticsProvider
                val lifecycleOwner = value as LifecycleOwner?
                lifecycleOwner?.lifecycle?.addObserver(com.lansano.otpublishers.headless.UI.Helper.a_2(callback))
            }

            3 -> {
                val fragment = target as f_2
                val bannerData = value as a_2

                // The view model is read from fragment.c on each change. Its vm.e value is
                // consulted again and again below for colors and mode checks, while attrs and the
                // other locals come from the observed value.
                val vm = fragment.c.value as com.lansano.otpublishers.headless.UI.viewmodel.b_2
                val attrs = bannerData.t
                val contentText = bannerData.r
                val iabDescription = bannerData.q
                val iabEnabled = bannerData.p
                val linkStyle = bannerData.u
                val model = fragment.l()

                // Wires every banner control before any styling. b_2 receives the fragment plus an
                // index from 0 to 8, and binding.r alone gets a ClickListenerHolder that also
                // carries attrs.
                run {
                    model.b.l.setOnClickListener(b_2(fragment, 3))
                    model.b.t.setOnClickListener(b_2(fragment, 4))
                    model.b.s.setOnClickListener(b_2(fragment, 5))
                    model.b.v.setOnClickListener(b_2(fragment, 6))
                    model.b.m.setOnClickListener(b_2(fragment, 7))
                    model.b.r.setOnClickListener(ClickListenerHolder(8, fragment, attrs))
                    model.b.w.setOnClickListener(b_2(fragment, 8))
                    model.b.o.setOnClickListener(b_2(fragment, 0))
                    model.b.q.setOnClickListener(b_2(fragment, 1))
                    model.b.p.setOnClickListener(b_2(fragment, 2))
                }

                // In "one_third" mode, binding.u is pinned below binding.y and above binding.n.
                // binding.n gets ot_margin_text side padding, with bottom padding taken from
                // ot_button_layout_padding in landscape and from ot_margin_very_small otherwise.
                if ("one_third" == attrs.b) {
                    fragment.l().b.let { binding ->
                        val params = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        val contentLayout = binding.y
                        val scrollableContent = binding.n
                        params.addRule(RelativeLayout.BELOW, contentLayout.id)
                        params.addRule(RelativeLayout.ABOVE, scrollableContent.id)
                        binding.u.layoutParams = params
                        val bottomPadding =
                            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                fragment.resources.getDimensionPixelSize(R.dimen.ot_button_layout_padding)
                            } else {
                                fragment.resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)
                            }
                        val sidePadding = fragment.resources.getDimensionPixelSize(R.dimen.ot_margin_text)
                        scrollableContent.setPadding(sidePadding, 0, sidePadding, bottomPadding)
                    }
                }

                fragment.l().b.y.let { layout ->
                    val isOneThird = "one_third" == (vm.e.value as a_2?)?.t?.b
                    layout.visibility = if (isOneThird) View.VISIBLE else View.GONE
                }

                if ("one_third" == attrs.b) {
                    fragment.l().b.w.let { closeButton ->
                        val p2 = attrs.h
                        // The tint color falls back from t.h.e to t.e.e when the first is null or
                        // empty. Color.parseColor throws IllegalArgumentException for text that is
                        // not a color.
                        var colorHex: String? = (vm.e.value as a_2?)?.t?.h?.e
                        if (colorHex == null || colorHex.isEmpty()) {
                            colorHex = (vm.e.value as a_2?)?.t?.e?.e as String?
                        }
                        closeButton.setColorFilter(Color.parseColor(colorHex))
                        // String.toBoolean is true only for "true" in any letter case, so any
                        // other value of attrs.h.d, including null, hides binding.w.
                        closeButton.visibility = if (p2.d.toBoolean()) View.VISIBLE else View.GONE
                        closeButton.contentDescription = p2.b

                        fragment.l().b.x.let { header ->
                            val p1 = attrs.c
                            // View.VISIBLE is 0, so the header is shown only when attrs.c.b equals
                            // that constant.
                            header.visibility = if (p1.b == 0) View.VISIBLE else View.GONE

                            var p1Color: String? = (vm.e.value as a_2?)?.t?.c?.e as String?
                            if (p1Color == null || p1Color.isEmpty()) {
                                p1Color = (vm.e.value as a_2?)?.h
                            }
                            // The header text color uses t.c.e and falls back to vm.e's h. The
                            // flag passed here is true, as for the title and binding.g, and false
                            // for binding.b, binding.f and the three attrs.g views.
                            SharedUtils.applyTextStyle(header, p1, p1Color, true, fragment.e)
                            SharedUtils.renderHtmlText(header, p1.g as String?)
                        }
                    }
                }

                fragment.l().b.let { binding ->
                    val p3 = binding.k
                    val p2 = binding.b

                    // binding.k mirrors binding.y in reverse: it is hidden in "one_third" mode and
                    // shown otherwise, again judged from vm.e.
                    p3.visibility = if ("one_third" == (vm.e.value as a_2?)?.t?.b) View.GONE else View.VISIBLE

                    // Background color comes from t.a, with vm.e's k as the fallback. If both are
                    // null or empty, binding.h keeps its existing background.
                    var bgColor: String? = (vm.e.value as a_2?)?.t?.a
                    if (bgColor == null || bgColor.isEmpty()) {
                        bgColor = (vm.e.value as a_2?)?.k
                    }
                    if (bgColor != null && bgColor.isNotEmpty()) {
                        binding.h.setBackgroundColor(Color.parseColor(bgColor))
                    }

                    var logoBgColor: String? = (vm.e.value as a_2?)?.t?.h?.e
                    if (logoBgColor == null || logoBgColor.isEmpty()) {
                        logoBgColor = (vm.e.value as a_2?)?.t?.e?.e as String?
                    }
                    // Uses the same fallback chain as the binding.w tint. The tint on binding.o's
                    // drawable is applied only when Internal.a_2.p returns false for the chosen
                    // string.
                    if (!com.lansano.otpublishers.headless.Internal.a_2.p(logoBgColor)) {
                        binding.o.drawable.setTint(Color.parseColor(logoBgColor!!))
                    }

                    val p4 = attrs.e
                    val desc = p4.g as String?
                    if ("true".equals(p4.f as String?, ignoreCase = true) && desc != null && desc.isNotEmpty()) {
                        SharedUtils.renderHtmlText(p2, p4.g as String?)
                    } else {
                        p2.visibility = View.GONE
                    }

                    binding.r.let { menuToggle ->
                        val show = (attrs.l.f as String?).toBoolean()
                        menuToggle.visibility = if (show) View.VISIBLE else View.GONE
                        menuToggle.text = (attrs.l.c as androidx.recyclerview.widget.b_2).g as String?
                    }
                }

                fragment.l().b.let { binding ->
                    val p4 = attrs.c
                    val titleText = binding.j

                    var titleColor: String? = (vm.e.value as a_2?)?.t?.c?.e as String?
                    if (titleColor == null || titleColor.isEmpty()) {
                        titleColor = (vm.e.value as a_2?)?.h
                    }
                    SharedUtils.applyTextStyle(titleText, p4, titleColor, true, fragment.e)

                    val isOneThird = "one_third" == attrs.b
                    // Outside "one_third" mode, attrs.c.b is used directly as a View visibility
                    // constant, and only then is the title HTML rendered. In "one_third" mode the
                    // header view set up earlier shows that text instead.
                    titleText.visibility = if (isOneThird) View.GONE else attrs.c.b
                    if (!isOneThird) {
                        SharedUtils.renderHtmlText(titleText, attrs.c.g as String?)
                    }

                    val p5 = attrs.d
                    var descColor: String? = (vm.e.value as a_2?)?.t?.d?.e as String?
                    if (descColor == null || descColor.isEmpty()) {
                        descColor = (vm.e.value as a_2?)?.h
                    }
                    SharedUtils.applyTextStyle(binding.g, p5, descColor, true, fragment.e)

                    // binding.g needs iabEnabled, a non-empty iabDescription and non-empty
                    // contentText to be visible. Its text is rendered even while it stays hidden.
                    val isValidContent = iabEnabled && iabDescription != null && iabDescription.isNotEmpty() &&
                        contentText.length > 0
                    binding.g.visibility = if (isValidContent) View.VISIBLE else View.GONE
                    SharedUtils.renderHtmlText(binding.g, contentText)

                    val p6 = attrs.e
                    var aboutAccentColor: String? = (vm.e.value as a_2?)?.t?.e?.e as String?
                    if (aboutAccentColor == null || aboutAccentColor.isEmpty()) {
                        aboutAccentColor = (vm.e.value as a_2?)?.h
                    }
                    // binding.b and binding.f follow the same pattern: a style color from their
                    // own t entry, vm.e's h as the fallback, and false as the flag.
                    SharedUtils.applyTextStyle(binding.b, p6, aboutAccentColor, false, fragment.e)

                    val p7 = attrs.f
                    var iconColor: String? = (vm.e.value as a_2?)?.t?.f?.e as String?
                    if (iconColor == null || iconColor.isEmpty()) {
                        iconColor = (vm.e.value as a_2?)?.h
                    }
                    SharedUtils.applyTextStyle(binding.f, p7, iconColor, false, fragment.e)

                    // binding.f depends on the same iab values as binding.g but not on
                    // contentText, so it can be visible while binding.g is hidden.
                    val shouldShowAdditional = iabEnabled && iabDescription != null && iabDescription.isNotEmpty()
                    binding.f.visibility = if (shouldShowAdditional) View.VISIBLE else View.GONE

                    val latestData = vm.e.value as a_2?
                    binding.f.text = if (latestData != null) {
                        val rawText = latestData.s
                        val descText = (vm.e.value as a_2?)?.s
                        // DOTALL lets the pattern match across line breaks, so any text containing
                        // a tag such as "<b>" counts as HTML.
                        val htmlPattern = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL)
                        if (htmlPattern.matcher(descText ?: "").matches()) {
                            val sourceData = vm.e.value as a_2?
                            val cleanedHtml = if (sourceData != null) sourceData.s.replace("\\/", "/") else ""
                            if (cleanedHtml.startsWith("[") || cleanedHtml.endsWith("]")) {
                                if (vm.e.value != null) {
                                    cleanedHtml.replace("[", "").replace("]", "")
                                        .replace("\"", "").replace("\\", "")
                                } else {
                                    null
                                }
                            } else {
                                cleanedHtml
                            }
                        } else if (vm.e.value != null) {
                            // Plain text gets the same stripping without the slash step:
                            // "[\"Vendors\"]" becomes "Vendors".
                            rawText.replace("[", "").replace("]", "")
                                .replace("\"", "").replace("\\", "")
                        } else {
                            null
                        }
                    } else {
                        ""
                    }

                    binding.v.let { btnYes ->
                        val yesLabel = attrs.m.c as androidx.recyclerview.widget.b_2
                        SharedUtils.applyLinkStyle(btnYes, attrs.m, linkStyle, bannerData, fragment.e)
                        btnYes.text = yesLabel.g as String?
                        val isVisible = yesLabel.b == 0 && btnYes.text != null && btnYes.text.isNotEmpty()
                        btnYes.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }

                    binding.r.let { menuBtn ->
                        val menuStyle = attrs.l
                        SharedUtils.applyLinkStyle(menuBtn, menuStyle, linkStyle, bannerData, fragment.e)
                        // A second listener for binding.r is installed through ViewTagStore, using
                        // the action from attrs.l.b(), after the one set in the wiring block at
                        // the top of kind 3.
                        val menuAction = menuStyle.b()
                        ViewTagStore.setClickListener(
                            menuBtn,
                            com.lansano.otpublishers.headless.UI.extensions.c_2(menuAction, 0)
                        )
                        // Accessibility text joins the label with attrs.w: label "Settings" with w
                        // "Opens list" gives "Settings .  Opens list". Without w, the description
                        // is left unchanged.
                        if (attrs.w != null && attrs.w!!.isNotEmpty()) {
                            menuBtn.contentDescription =
                                ((menuStyle.c as androidx.recyclerview.widget.b_2).g as String?) + " .  " + attrs.w
                        }
                    }

                    binding.o.let { layout ->
                        val p3 = attrs.h
                        // binding.o has three outcomes. If attrs.h.d is not "true", it is hidden.
                        // If d and c are both "true" and attrs.h.i.g is non-empty, a text link is
                        // configured instead. Otherwise it is shown with attrs.h.b as its
                        // description.
                        if (!p3.d.toBoolean()) {
                            layout.visibility = View.GONE
                        } else if (p3.c.toBoolean()) {
                            val textWithLink = p3.i.g
                            if (textWithLink != null && textWithLink.isNotEmpty()) {
                                fragment.l().b.let { model ->
                                    val textLink = model.p
                                    val linkProperty = attrs.h.i
                                    // attrs.h.i.h chooses between two text views. When it reads
                                    // "true", model.p gets the link text and styling through
                                    // UtilityBase.styleButton; for any other value, the next block
                                    // configures model.q, so exactly one of them is set up.
                                    if (linkProperty.h.toBoolean()) {
                                        textLink.text = attrs.h.i.g
                                        textLink.visibility = View.VISIBLE

                                        val linkColor = vm.e.value as a_2?
                                        val linkFormat = linkColor?.t?.h?.i

                                        // Font color is linkFormat.b, else vm.e's i. Underline
                                        // color is linkFormat.c, else t.h.a, else vm.e's j. Each
                                        // step skips null or empty strings.
                                        var fontColor: String? = linkFormat?.b
                                        if (fontColor == null || fontColor.isEmpty()) {
                                            fontColor = (vm.e.value as a_2?)?.i
                                        }

                                        var underlineColor: String? = linkFormat?.c
                                        if (underlineColor == null || underlineColor.isEmpty()) {
                                            underlineColor = (vm.e.value as a_2?)?.t?.h?.a
                                            if (underlineColor == null || underlineColor.isEmpty()) {
                                                underlineColor = (vm.e.value as a_2?)?.j
                                            }
                                        }
                                        UtilityBase.styleButton(
                                            textLink,
                                            linkProperty,
                                            fontColor,
                                            underlineColor,
                                            linkProperty.d,
                                            fragment.e
                                        )
                                    }

                                    val linkText = model.q
                                    val linkFormat2 = attrs.h.i
                                    if (!linkFormat2.h.toBoolean()) {
                                        linkText.text = attrs.h.i.g

                                        val underlineColorInfo = vm.e.value as a_2?
                                        var underlineColor: String? = underlineColorInfo?.u?.c
                                        if (underlineColor == null || underlineColor.isEmpty()) {
                                            underlineColor = (vm.e.value as a_2?)?.t?.h?.a
                                            if (underlineColor == null || underlineColor.isEmpty()) {
                                                underlineColor = (vm.e.value as a_2?)?.h
                                            }
                                        }
                                        if (underlineColor != null && underlineColor.isNotEmpty()) {
                                            linkText.setTextColor(Color.parseColor(underlineColor))
                                        }
                                        linkText.visibility = View.VISIBLE
                                        SharedUtils.applyUnderline(linkText, linkStyle)
                                    }
                                }
                            } else {
                                // In both fallback cases the layout is made visible with attrs.h.b
                                // as its description. In the text-link case, binding.o's own
                                // visibility is left as it was.
                                layout.visibility = View.VISIBLE
                                layout.contentDescription = attrs.h.b
                            }
                        } else {
                            layout.visibility = View.VISIBLE
                            layout.contentDescription = attrs.h.b
                        }
                    }

                    binding.e.let { acceptBtn ->
                        val p5b = attrs.g
                        val denyBtn = binding.d
                        val moreBtn = binding.c
                        // binding.e, binding.d and binding.c all get attrs.g's style with the
                        // color from vm.f(), but only one of them then receives text.
                        SharedUtils.applyTextStyle(acceptBtn, p5b, vm.f(), false, fragment.e)
                        SharedUtils.applyTextStyle(moreBtn, p5b, vm.f(), false, fragment.e)
                        SharedUtils.applyTextStyle(denyBtn, p5b, vm.f(), false, fragment.e)

                        val insertionPoint = bannerData.o
                        val generalText = p5b.g as String?
                        if ("true".equals(p5b.f as String?, ignoreCase = true) &&
                            generalText != null && generalText.isNotEmpty()
                        ) {
                            // bannerData.o picks where the attrs.g text appears: "AfterTitle" uses
                            // binding.e, "AfterDPD" uses binding.d, and any other value, including
                            // null, uses binding.c. The two views not chosen keep their current
                            // visibility.
                            val targetButton = when (insertionPoint) {
                                "AfterTitle" -> acceptBtn
                                "AfterDPD" -> denyBtn
                                else -> moreBtn
                            }
                            targetButton.visibility = View.VISIBLE
                            SharedUtils.renderHtmlText(targetButton, generalText)
                        }
                    }

                    binding.i.let { logoView ->
                        val bannerDataForLogo = vm.e.value as a_2?
                        logoView.visibility = if ("one_third" == bannerDataForLogo?.t?.b) View.GONE else View.VISIBLE

                        logoView.contentDescription = attrs.n.d ?: ""

                        // The logo sizing and loading run only outside "one_third" mode; in that
                        // mode binding.i has just been hidden based on vm.e's value.
                        if ("one_third" != attrs.b) {
                            // Any attrs.n.b other than "false" (case ignored), including null,
                            // shows the logo. "false" collapses it to wrap_content height and
                            // hides it.
                            if (!"false".equals(attrs.n.b, ignoreCase = true)) {
                                val screenHeight = OTDialogUtils.getScreenDimension(fragment.requireActivity(), true)
                                // Size is half the screen width by one ninth of the screen height,
                                // using integer division: a 1080 by 1920 screen gives 540 by 213
                                // pixels.
                                val screenWidth =
                                    OTDialogUtils.getScreenDimension(fragment.requireActivity(), false) / 2
                                val logoHeight = screenHeight / 9
                                val verySmallMargin =
                                    logoView.resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)

                                LinearLayout.LayoutParams(screenWidth, logoHeight).apply {
                                    gravity = Gravity.CENTER
                                    setMargins(0, verySmallMargin, 0, 0)
                                    logoView.layoutParams = this
                                }
                                // When d_2.F returns true for the view's context, the centered
                                // params are replaced with ones of the same size that use gravity
                                // 8388611 and add an ot_logo_margin end margin.
                                if (com.bumptech.glide.d_2.F(logoView.context)) {
                                    LinearLayout.LayoutParams(screenWidth, logoHeight).apply {
                                        gravity = 8388611
                                        val logoMargin =
                                            logoView.resources.getDimensionPixelSize(R.dimen.ot_logo_margin)
                                        setMargins(0, verySmallMargin, logoMargin, 0)
                                        logoView.layoutParams = this
                                    }
                                }

                                val context = logoView.context
                                val offlineDataEnabled: Boolean
                                // With CMP enabled, the offline flag comes from ConsentUtils.
                                // Otherwise it is read from a preferences file chosen in the block
                                // below.
                                if (ConsentUtils.cmpEnabled) {
                                    offlineDataEnabled = ConsentUtils.isOfflineDataLoadEnabled(context)
                                } else {
                                    // Reads the offline-data flag from the active profile's preferences when one is set
                                    val sharedPreferences = context.getSharedPreferences(
                                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                        0
                                    )
                                    OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
                                    val cmpFlow = ConsentUtils.cmpEnabled
                                    var cmpProfilePreferences: SharedPreferences? = null
                                    var profilePreferences: SharedPreferences? = null
                                    var hasActiveProfile = false
                                    // Both branches first check whether the default-user record
                                    // from OTSharedPreference has text. If it does, the active
                                    // profile id from the default-user file selects profile
                                    // preferences through Preferences.a_2, with final argument 0
                                    // in the CMP branch and 1 otherwise, and hasActiveProfile
                                    // records the match.
                                    if (cmpFlow && StringChecks.hasText(
                                            (if (cmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                                            else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).readValue()
                                        )
                                    ) {
                                        val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                        OTLogger.b(3, "OTCMP", "activeprofileId = $profileId")
                                        cmpProfilePreferences =
                                            com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                                                context,
                                                sharedPreferences,
                                                profileId,
                                                0
                                            )
                                        hasActiveProfile = true
                                    } else if (StringChecks.hasText(
                                            (if (ConsentUtils.cmpEnabled) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                                            else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).readValue()
                                        )
                                    ) {
                                        val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                        profilePreferences =
                                            com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                                                context,
                                                sharedPreferences,
                                                profileId,
                                                1
                                            )
                                        hasActiveProfile = true
                                    }

                                    val cmpUserPreferences = context.getSharedPreferences(
                                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                                        0
                                    )
                                    val cmpFlowForUser = ConsentUtils.cmpEnabled
                                    // The same default-user check drives
                                    // CoroutineContextHelper.applyProfile on the CMP user file.
                                    // The name prefix comes from UtilityBase.logAndStartBuilder
                                    // under CMP and is a plain prefix otherwise. The key is
                                    // profileManager.n(profileId), or o() when that returns null.
                                    if (cmpFlowForUser && StringChecks.hasText(
                                            (if (cmpFlowForUser) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                                            else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).readValue()
                                        )
                                    ) {
                                        val profileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                        val builder = UtilityBase.logAndStartBuilder(
                                            3,
                                            "activeprofileId = ",
                                            profileId,
                                            "OTCMP",
                                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                                        )
                                        val profileManager =
                                            com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                                        val profileKey = profileManager.n(profileId)
                                        CoroutineContextHelper.applyProfile(
                                            builder,
                                            profileKey ?: profileManager.o(),
                                            context,
                                            cmpUserPreferences
                                        )
                                    } else if (StringChecks.hasText(
                                            (if (ConsentUtils.cmpEnabled) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                                            else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).readValue()
                                        )
                                    ) {
                                        val profileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                        val builder =
                                            StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                                        val profileManager =
                                            com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                                        val profileKey = profileManager.n(profileId)
                                        CoroutineContextHelper.applyProfile(
                                            builder,
                                            profileKey ?: profileManager.o(),
                                            context,
                                            cmpUserPreferences
                                        )
                                    }

                                    // Selection order: CMP with an active profile uses
                                    // cmpProfilePreferences, any other active profile uses
                                    // profilePreferences, and no profile uses the default-user
                                    // file. The flag defaults to false when absent.
                                    val activePreferences = if (ConsentUtils.cmpEnabled && hasActiveProfile) {
                                        cmpProfilePreferences
                                    } else if (hasActiveProfile) {
                                        profilePreferences
                                    } else {
                                        sharedPreferences
                                    }
                                    offlineDataEnabled =
                                        activePreferences!!.getBoolean("OTT_LOAD_OFFLINE_DATA", false)
                                }

                                // With offline data enabled, the configured bannerLogo from
                                // fragment.e is used and no network load starts. If no logo is
                                // configured, the view keeps its current image.
                                if (offlineDataEnabled) {
                                    fragment.e?.bannerLogo?.let { logoView.setImageDrawable(it) }
                                } else {
                                    // Network connectivity check path
                                    val ctx = logoView.context
                                    // Connectivity is checked only when CommonUtils.hasOfflineData
                                    // holds. A null activeNetworkInfo means no active network and
                                    // counts as disconnected.
                                    if (CommonUtils.hasOfflineData(ctx)) {
                                        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                        @Suppress("DEPRECATION")
                                        val activeNetworkInfo = cm.activeNetworkInfo
                                        val isConnected =
                                            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                                        ViewUtils.logOneTrust("isConnected = ", 4, "NWUtils", isConnected)

                                        // When disconnected with offline data, this logs which
                                        // configuration parts are null, sets bannerLogo if
                                        // present, then calls fragment.m and returns early, so the
                                        // final fragment.m call does not run a second time.
                                        if (!isConnected) {
                                            if (fragment.e == null) {
                                                OTLogger.b(6, "SafeUnWrapUtil", "Null value detected: otConfiguration")
                                            }
                                            if (fragment.e?.bannerLogo == null) {
                                                OTLogger.b(
                                                    6,
                                                    "SafeUnWrapUtil",
                                                    "Null value detected:  otConfiguration?.bannerLogo?"
                                                )
                                            }
                                            fragment.e?.bannerLogo?.let {
                                                OTLogger.b(3, "OTSDKBanner", "Loading offline set logo for Banner.")
                                                logoView.setImageDrawable(it)
                                            }
                                            fragment.m(bannerData, attrs, linkStyle)
                                            return
                                        }
                                    }
                                    // If the logo URL is malformed or the proxy lookup throws, the
                                    // exception is logged and proxyUrl keeps its initial value.
                                    // The image load below runs either way.
                                    var proxyUrl: String? = ""
                                    try {
                                        val logoUrl = URL(attrs.n.a())
                                        proxyUrl = OTCustomConfigurator.getProxyDomainURLString(
                                            OTProxyType.BannerLogo(logoUrl)
                                        )
                                    } catch (e: Exception) {
                                        HashHelper.logError(
                                            "error while populating banner logo using proxy",
                                            e,
                                            6,
                                            "OTSDKBanner"
                                        )
                                    }
                                    // Both the proxy URL and the direct attrs.n.a() URL are
                                    // passed, together with R.drawable.ic_ot and the "Banner" tag.
                                    WidgetRefresher.loadImage(R.drawable.ic_ot, logoView, proxyUrl, attrs.n.a(), "Banner")
                                }
                            } else {
                                logoView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                logoView.visibility = View.GONE
                            }
                        }
                    }
                }

                // Reached on every kind 3 path except the disconnected offline-logo return, so
                // fragment.m runs once per change, after all the views above are set.
                fragment.m(bannerData, attrs, linkStyle)
            }

            else -> {
                // Uses the same completion rule as kind 1, but the callback is read from the Ref
                // when the change arrives. A callback assigned to element after this observer was
                // created is the one that receives the result.
                val ref = target as Ref.ObjectRef<OTNetworkRequestCallback>
                val loadingState = value as LoadingState?
                if (loadingState != null) {
                    val s = loadingState.state
                    if (StringFormatter.isFinished(s)) {
                        val success = s == 3
                        ref.element.onCompletion(success)
                    }
                }
            }
        }
    }
}

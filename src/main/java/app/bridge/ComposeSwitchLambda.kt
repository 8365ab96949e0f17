/*
 * Packs one of thirteen calls into a single two-argument function object. A case number, a flag, a
 * change-bit mask and two captured values are fixed at construction, and invoke routes them to the
 * call for that case. Every branch except case 7 casts the first invoke argument to ComposeContext
 * and forwards changedBits, with its lowest bit set, through ChangedFlags.update. Case 7 instead
 * dispatches a LoadCustomNativeAd block on CoroutineUtils.dispatchOnIO, using both invoke
 * arguments. The captured values are cast per case, so the case number and the values supplied
 * must agree or invoke throws ClassCastException.
 */
package app.bridge

import app.ads.custom.LoadCustomNativeAd
import app.cache.CacheStore
import app.campaign.CampaignCache
import app.sdk.internal.CoroutineUtils
import app.interop.CommonUtils
import app.codec2.ListValue
import app.preferences.AppPreferencesSection
import app.runtime.ChangedFlags
import app.runtime.ComposeContext
import app.sso.LoginFormState
import app.effects.SsoScreens
import app.sso.loginForm
import app.widget2.StoriesWidgets
import app.textinput.TextFieldState
import app.ui.util.Modifier2
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.fenrinex.features.moments.widgets.compose.row.BlazeComposeMomentsWidgetRowViewKt
import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.fenrinex.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowViewKt
import com.ixsafen.fenrinex.features.videos.widgets.compose.BlazeComposeWidgetVideosStateHandler
import com.ixsafen.fenrinex.features.videos.widgets.compose.row.BlazeComposeVideosWidgetRowViewKt
import com.ixsafen.fenrinex.shared.FenriNex
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.sso_domain.entity.User.Logged
import r1.v0_2

/**
 * The public constructors below only reorder their parameters into this private one. firstArg and
 * secondArg carry no fixed type; each case in invoke casts them as its call needs, e.g. case 3
 * needs a LoginFormState first and a one-argument callback second.
 */
class ComposeSwitchLambda private constructor(
    val caseIndex: Int,
    val forceFlag: Boolean,
    val changedBits: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : nf0.n<Any?, Any?, Unit> {
    /**
     * Ad-loading variant: caseIndex is fixed at 7, requestData and label become firstArg and
     * secondArg, and changedBits later reaches LoadCustomNativeAd as given, without the low bit
     * set.
     */
    constructor(changedBits: Int, requestData: BlazeAdRequestData, label: String, force: Boolean)
        : this(7, force, changedBits, requestData, label)

    /**
     * This and the next two constructors differ only in where the flag sits among the parameters;
     * each stores a as firstArg and b as secondArg and takes caseIndex from the caller.
     */
    constructor(a: Any?, b: Any?, force: Boolean, changedBits: Int, caseIndex: Int)
        : this(caseIndex, force, changedBits, a, b)

    constructor(a: Any?, force: Boolean, b: Any?, changedBits: Int, caseIndex: Int)
        : this(caseIndex, force, changedBits, a, b)

    constructor(force: Boolean, a: Any?, b: Any?, changedBits: Int, caseIndex: Int)
        : this(caseIndex, force, changedBits, a, b)

    /**
     * arg1 is the composition context in every case but 7, where it is the extra content info;
     * arg2 is read only in case 7, as the result callback.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        // Any caseIndex outside 0 to 11, negative ones included, falls to the else branch and
        // renders AppPreferencesSection.
        when (caseIndex) {
            0 -> {
                // changedBits or 1 sets the lowest bit before ChangedFlags.update sees it: 6
                // becomes 7, and 7 stays 7. Every rendering case does the same.
                ApplyAlarmPreferencesContinuation.render(
                    firstArg as CacheStore,
                    forceFlag,
                    secondArg as v0_2<Any?>,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }
            1 -> {
                com.bumptech.glide.c_2.a(
                    firstArg as FilterInput,
                    forceFlag,
                    secondArg as Function1<Any?, Unit>,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )

            }
            2 -> {
                SsoScreens.LoggedInContent(
                    forceFlag,
                    firstArg as Logged,
                    secondArg as Function1<Any?, Unit>,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }
            3 -> {
                loginForm(
                    firstArg as LoginFormState,
                    forceFlag,
                    secondArg as Function1<Any?, Unit>,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }
            4 -> {
                // Cases 4, 8 and 10 share one shape: a Modifier2 first, a widget state handler
                // second, and the flag after both.
                BlazeComposeVideosWidgetRowViewKt.a(
                    firstArg as Modifier2,
                    secondArg as BlazeComposeWidgetVideosStateHandler,
                    forceFlag,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }
            5 -> {
                CommonUtils.SelectableTextField(
                    forceFlag,
                    firstArg as TextFieldState,
                    secondArg as CampaignCache,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }
            6 -> {
                CommonUtils.showTimedMessage(
                    firstArg as Modifier2,
                    forceFlag,
                    secondArg as String,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )

            }
            7 -> {
                // This is the only case that does not render. The block is built from the captured
                // request data and label, both invoke arguments, the raw changedBits and the flag,
                // with null as its last argument.
                CoroutineUtils.dispatchOnIO(
                    FenriNex,
                    block = LoadCustomNativeAd(
                        firstArg as BlazeAdRequestData,
                        arg1 as BlazeContentExtraInfo,
                        changedBits,
                        secondArg as String,
                        forceFlag,
                        arg2 as (Any?) -> Unit,
                        null
                    )
                )
            }
            8 -> {
                BlazeComposeStoriesWidgetRowViewKt.a(
                    firstArg as Modifier2,
                    secondArg as BlazeComposeWidgetStoriesStateHandler,
                    forceFlag,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }

            9 -> {
                com.bumptech.glide.d_2.o(
                    firstArg as Modifier2,
                    secondArg as ListValue,
                    forceFlag,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }

            10 -> {
                BlazeComposeMomentsWidgetRowViewKt.a(
                    firstArg as Modifier2,
                    secondArg as BlazeComposeWidgetMomentsStateHandler,
                    forceFlag,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }

            11 -> {
                StoriesWidgets.StoriesContent(
                    firstArg as String,
                    forceFlag,
                    secondArg as BlazeComposeWidgetStoriesStateHandler,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }

            else -> {
                // The fallback swaps the usual slots: the callback is firstArg and the Modifier2
                // is secondArg.
                AppPreferencesSection(
                    firstArg as Function1<Any?, Unit>,
                    secondArg as Modifier2,
                    forceFlag,
                    arg1 as ComposeContext,
                    ChangedFlags.update(changedBits or 1)
                )
            }

        }
    }
}

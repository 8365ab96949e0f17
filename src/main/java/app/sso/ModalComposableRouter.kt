/*
 * Maps a fixed screen index to one piece of modal, bottom sheet or tab content, or, at index 24,
 * to starting a text-processing activity. ModalComposableRouter is a five-argument function
 * object: screenIndex is set once at construction, and each invoke call runs only the matching
 * branch of a single when. Most branches read a Bundle from p3 and a composer from p4, turn the
 * string stored under modal_input_data into a modal data object, fill any gaps with defaults and
 * pass the input they build to a screen. Callers must pass argument types that match the index,
 * because every branch casts its arguments and a mismatch throws ClassCastException.
 */
package app.sso

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import browser.BrowserDestination
import browser.BrowserInput
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.navigation.UserFavouritesContentModalData
import com.fennovex.officialmotogp.inapp_purchases.entity.InAppModalData
import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpCollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpDetailModalData
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import com.fennovex.officialmotogp.race_centre.entity.RaceCentreModalData
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import com.fennovex.officialmotogp.wsc.entity.WSCMomentsListingModalData
import eventdetails.EventDetailsScreen
import filterresult.FilterResultCallback
import homemodals.HomeModalDestination
import homemodals.NewsListingInput
import homemodals.UserFavouritesInput
import draneren.HubTab
import hubtabs.HubTabScreen
import hubtabs.HubTabViewModel
import hubtabs.PrimaryHubTab
import hubtabs.PrimaryHubTabViewModel
import hubtabs.SecondaryHubTab
import hubtabs.SecondaryHubTabViewModel
import inappinput.InAppOfferInput
import inappinput.InAppPaywallInput
import inappscreen.InAppScreen
import kotlin.reflect.typeOf
import app.modal.feature.ModalNavArguments
import navlocals.NavLocals
import navscopes.NavScopes
import playlistinput.CollectionListingInput
import playlistinput.GpCollectionListingInput
import playlistinput.GpDetailInput
import playlistscreens.PlaylistScreens
import racecentre.RaceCentreScreen
import racecentreinput.BasicEventDetailsInput
import racecentreinput.EventDetailsInput
import racecentreinput.LiveEventDetailsInput
import racecentreinput.RaceCentreInput
import app.results2.ResultsScreen
import app.results2.ResultsViewModel
import resultstabs.PrimaryResultsTab
import resultstabs.ResultsTab
import resultstabs.SecondaryResultsTab
import secondaryresults.SecondaryResultsScreen
import secondaryresults.SecondaryResultsViewModel
import ssosheet.SsoSheet
import renritra.RenriTraDestination
import renritra.RenriTraInput
import draneren.DraneRenContentViewModel
import draneren.DraneRenExtraTab
import draneren.DraneRenMainTab
import draneren.DraneRenScreen
import draneren.DraneRenTab
import draneren.DraneRenViewModel
import draneren.VideoPassHubViewModel
import draneren.VideoPassTab
import videohubextra.DraneRenExtraScreen
import videolisting.VideoListingScreen
import videolistinginput.ContentReferenceVideoListingInput
import videolistinginput.PlaylistVideoListingInput
import videolistinginput.VideoListingInput
import videoplayer.VideoPlayerScreen
import videoplayerinput.CollectionVideoPlayerInput
import videoplayerinput.ContentReferenceVideoPlayerInput
import videoplayerinput.DeepLinkVideoPlayerInput
import videoplayerinput.PersonalisedVideoPlayerInput
import videoplayerinput.PlaylistVideoPlayerInput
import videoplayerinput.StandaloneVideoPlayerInput
import videoplayerinput.VideoPlayerInput
import webcontent.WebContentDestination
import webcontent.WebContentInput
import webpage.WebPageDestination
import webpage.WebPageInput
import webviewinput.WebViewInput
import webviewscreen.WebViewScreen
import wscmoments.WscMomentsListingScreen
import wscmomentsinput.WscMomentsListingInput

/**
 * Renders modal, bottom sheet and tab content; [screenIndex] selects which one.
 */
class ModalComposableRouter(
    @JvmField val screenIndex: Int,
) : (Any?, Any?, Any?, Any?, Any?) -> Any? {

    /**
     * invoke casts its untyped arguments per branch and returns Unit when it completes. The roles
     * of the arguments differ by index: p3 is a Bundle for modal branches but a Boolean selection
     * state for the tab branches 2, 6 and 10. p5 is an Int named changed only where a branch reads
     * it. p1 and p2 are read only by the tab, filter, moments and text-processing branches, and by
     * index 28 and the default branch.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        // Indexes 0 through 28 each have their own branch; any other value, negative ones
        // included, falls to else, which repeats the logic of index 28.
        when (screenIndex) {
            0 -> {
                // A null bundle is allowed here and leads to the LOGIN entry point.
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // The Int stored under sso_para_init is passed with the SsoEntryPoint entries list
                // to ye0.m_2.y0; a missing bundle or a null result falls back to LOGIN.
                // Bundle.getInt gives 0 when the key is absent.
                val entryPoint = (bundle?.let { ye0.m_2.y0(it.getInt("sso_para_init"), SsoEntryPoint.entries) } as SsoEntryPoint?)
                    ?: SsoEntryPoint.LOGIN
                // The sheet configuration is picked by the entry point's ordinal, not by its name.
                // Ordinal 0 gets the default config, 1 and 2 get closeable configs built with the
                // close icon and null, and any higher ordinal reaches the throw, so adding an
                // entry point needs a new arm here.
                val config: SsoSheetConfig = when (entryPoint.ordinal) {
                    0 -> DefaultSsoSheetConfig
                    1 -> CloseableSsoSheetConfig(R.drawable.ic_close, null)
                    2 -> CloseableSsoFlowSheetConfig(R.drawable.ic_close, null)
                    else -> throw aa0.t_2(11)
                }
                SsoSheet.content(config, composer, 0)
            }
            1 -> {
                // Title and URL are read as plain strings, not JSON; a missing bundle or key gives
                // an empty string for each, so WebContentInput can receive an empty URL.
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                val title = bundle?.getString("web_view_title") ?: ""
                val url = bundle?.getString("web_view_url") ?: ""
                // The web page, browser and timing pass branches use the same call shape and
                // differ only in their input and destination; the arguments 24624 and 12 are the
                // same in all of them.
                com.bumptech.glide.c_2.f(
                    WebContentInput(title, url),
                    true,
                    false,
                    false,
                    WebContentDestination.WEB_CONTENT,
                    composer,
                    24624,
                    12,
                )
            }
            // Tab branch: p1 is the HubTab, p3 the selection flag and p5 the Int changed bits
            // supplied by the caller.
            2 -> {
                val tab = p1 as HubTab
                val isSelected = p3 as Boolean
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                val composerImpl = composer as r1.g0_2
                // When bits 1 and 2 of changed (mask 6) are both clear, composerImpl.f(tab)
                // chooses between 4 (true) and 2 (false), which is ORed into changed; otherwise
                // changed is used as given. Example: changed 0 with f true gives flags 4.
                var flags = if ((changed and 6) == 0) {
                    (if (!composerImpl.f(tab)) 2 else 4) or changed
                } else {
                    changed
                }
                // Bits 7 and 8 (mask 0x180) are filled the same way, from
                // composerImpl.g(isSelected): 256 when true and 128 when false, but only when the
                // caller left both bits clear.
                if ((changed and 0x180) == 0) {
                    flags = flags or (if (composerImpl.g(isSelected)) 256 else 128)
                }
                // 0x483 keeps bits 0, 1, 7 and 10, and the result equals 1154 only when bits 1, 7
                // and 10 are set and bit 0 is clear. Example: flags 0x482 gives false, while flags
                // 4 or 0x102 give true.
                val shouldRender = (flags and 0x483) != 1154
                // composerImpl.O receives bit 0 of flags and shouldRender; when it returns false,
                // the branch goes to composerImpl.R instead of rendering.
                if (composerImpl.O(flags and 1, shouldRender)) {
                    // Tab content is skipped in inspection mode
                    if (!(composerImpl.j(j3.x1_2.a) as Boolean)) {
                        // On every path, each X call in this branch is later followed by one
                        // p(false): the inner one after each tab's screen, and the outer one after
                        // the inspection check.
                        composerImpl.X(671432940)
                        // PrimaryHubTab and SecondaryHubTab are matched by equality; a HubTab
                        // equal to neither reaches the throw built by uj.o.c.
                        if (tab == PrimaryHubTab) {
                            composerImpl.X(671500520)
                            // When u6.a_2.a(composer) returns null, an IllegalStateException
                            // naming LocalViewModelStoreOwner is thrown and the tab is not
                            // rendered.
                            val owner = u6.a_2.a(composer)
                                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            val scope = aw.i_2.w(owner, composer)
                            // Extras come from the owner when it implements
                            // HasDefaultViewModelProviderFactory; otherwise t6.a_2.b is used.
                            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t6.a_2.b
                            // The view model comes from jh0.l_2.o with the PrimaryHubTabViewModel
                            // class, null, the scope and the extras, and is cast to
                            // HubTabViewModel. The last argument moves the selection bits down:
                            // flags 256 becomes 32 and flags 128 becomes 16 after shr 3 and
                            // masking with 0x70.
                            HubTabScreen.content(
                                jh0.l_2.o(owner, PrimaryHubTabViewModel::class, null, scope, extras) as HubTabViewModel,
                                isSelected,
                                composer,
                                (flags shr 3) and 0x70,
                            )
                            composerImpl.p(false)
                        } else {
                            // The secondary tab follows the same steps as the primary tab, with
                            // SecondaryHubTabViewModel; only the class and the X key differ.
                            if (tab != SecondaryHubTab) {
                                throw uj.o.c(composerImpl, -1086718866, false)
                            }
                            composerImpl.X(671787270)
                            val owner = u6.a_2.a(composer)
                                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            val scope = aw.i_2.w(owner, composer)
                            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t6.a_2.b
                            HubTabScreen.content(
                                jh0.l_2.o(owner, SecondaryHubTabViewModel::class, null, scope, extras) as HubTabViewModel,
                                isSelected,
                                composer,
                                (flags shr 3) and 0x70,
                            )
                            composerImpl.p(false)
                        }
                    } else {
                        // When the inspection check is true, no screen is emitted; only this X and
                        // the final p(false) run.
                        composerImpl.X(664645335)
                    }
                    composerImpl.p(false)
                } else {
                    // Reached only when O returned false, so no view model is fetched on this
                    // path.
                    composerImpl.R()
                }
            }
            // Web view modal: the string under modal_input_data is passed with
            // WebViewModalData.serializer() to vg0.d_2.d.c.
            3 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: WebViewModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            // Any Exception thrown here is caught, iq.i_2.t() is called and data
                            // stays null, so a malformed or missing payload shows the screen with
                            // defaults instead of failing. Every branch that reads
                            // modal_input_data as a string repeats this catch-and-default pattern.
                            data = vg0.d_2.d.c(WebViewModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // Each field falls back on its own through ?:, so a null data gives an empty
                // title, an empty URL and shouldShowReport false.
                WebViewScreen.content(
                    WebViewInput(
                        data?.title ?: "",
                        data?.url ?: "",
                        data?.shouldShowReport ?: false,
                    ),
                    composer,
                    0,
                )
            }
            4 -> {
                // Filter branch: p2 carries the ModalNavArguments used by the result callback, and
                // p5 holds the changed bits.
                val args = p2 as ModalNavArguments
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                var input: FilterInput? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            // Parsed with FilterInput.serializer(); a failure leaves input null,
                            // which shows nothing below.
                            input = vg0.d_2.d.c(FilterInput.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                val composerImpl = composer as r1.g0_2
                // navController is read from NavLocals.LocalNavController through composerImpl.j
                // and cast to t9.f0_2 before the null check, so this read runs even when there is
                // no filter input.
                val navController = composerImpl.j(NavLocals.LocalNavController) as t9.f0_2
                // With no input, only X with the first key and the closing p(false) run, and
                // nothing is shown; the two X keys differ by one, so each path has its own key.
                if (input == null) {
                    composerImpl.X(532133312)
                } else {
                    composerImpl.X(532133313)
                    // Because or does not short-circuit, h(navController) is always called. For
                    // args: if bits 4 to 6 of changed xor 0x30 exceed 32, h(args) decides;
                    // otherwise the test is true only when bits 4 and 5 equal 32. Example: changed
                    // 0x20 gives 0x10 after xor, which is not above 32, and 0x20 equals 32, so
                    // invalid is true.
                    val invalid = composerImpl.h(navController) or
                        ((((changed and 0x70) xor 0x30) > 32 && composerImpl.h(args)) || (changed and 0x30) == 32)
                    // Reuses the remembered callback unless its inputs changed
                    var callback = composerImpl.L()
                    // The result of L is kept unless invalid is true or it is the r1.k_2.a object.
                    // Otherwise a new FilterResultCallback is built with third argument 0 and
                    // passed to i0; branches 11 and 27 pass 1 and 2 here.
                    if (invalid || callback === r1.k_2.a) {
                        callback = FilterResultCallback(navController, args, 0)
                        composerImpl.i0(callback)
                    }
                    // Passes false and 8 here; branch 11 passes true and 56, and branch 27 passes
                    // false and 56.
                    com.bumptech.glide.c_2.a(input, false, callback as (Any?) -> Unit, composer, 8)
                }
                // Runs on both the null and the non-null input paths, after either X.
                composerImpl.p(false)
            }
            // Web page branch: works like branch 1, but builds WebPageInput with the WEB_PAGE
            // destination.
            5 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                val title = bundle?.getString("web_view_title") ?: ""
                val url = bundle?.getString("web_view_url") ?: ""
                com.bumptech.glide.c_2.f(
                    WebPageInput(title, url),
                    true,
                    false,
                    false,
                    WebPageDestination.WEB_PAGE,
                    composer,
                    24624,
                    12,
                )
            }
            6 -> {
                // Results tab branch: uses the same flag derivation and render test as the hub tab
                // branch, but has no inspection check, so the screens render whenever O allows.
                val tab = p1 as ResultsTab
                val isSelected = p3 as Boolean
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                val composerImpl = composer as r1.g0_2
                var flags = if ((changed and 6) == 0) {
                    changed or (if (!composerImpl.f(tab)) 2 else 4)
                } else {
                    changed
                }
                if ((changed and 0x180) == 0) {
                    flags = flags or (if (composerImpl.g(isSelected)) 256 else 128)
                }
                val shouldRender = (flags and 0x483) != 1154
                if (composerImpl.O(flags and 1, shouldRender)) {
                    // Y is called twice before the view model is fetched and p(false) twice after
                    // it, so both Y groups close before the screen runs; the outer X closes after
                    // the screen.
                    if (tab == PrimaryResultsTab) {
                        composerImpl.X(203928239)
                        composerImpl.Y(1890788296)
                        val owner = u6.a_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        // Unlike the hub branch, the scope comes from fc.a_2.x and the view model
                        // from jh0.l_2.W with a Java class, and the result is cast to
                        // ResultsViewModel.
                        val scope = fc.a_2.x(owner, composer)
                        composerImpl.Y(1729797275)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t6.a_2.b
                        val viewModel = jh0.l_2.W(ResultsViewModel::class.java, owner, scope, extras, composer)
                        composerImpl.p(false)
                        composerImpl.p(false)
                        // The selection bits are passed shifted from the 0x180 slot into the 0x30
                        // slot, as in the hub branch.
                        ResultsScreen.content(viewModel as ResultsViewModel, isSelected, composer, (flags shr 3) and 0x70)
                        composerImpl.p(false)
                    } else {
                        // A ResultsTab equal to neither PrimaryResultsTab nor SecondaryResultsTab
                        // throws through uj.o.c.
                        if (tab != SecondaryResultsTab) {
                            throw uj.o.c(composerImpl, 837860549, false)
                        }
                        composerImpl.X(204086029)
                        composerImpl.Y(1890788296)
                        val owner = u6.a_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val scope = fc.a_2.x(owner, composer)
                        composerImpl.Y(1729797275)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t6.a_2.b
                        // Same steps as the primary results tab, with SecondaryResultsViewModel
                        // and SecondaryResultsScreen.
                        val viewModel = jh0.l_2.W(SecondaryResultsViewModel::class.java, owner, scope, extras, composer)
                        composerImpl.p(false)
                        composerImpl.p(false)
                        SecondaryResultsScreen.content(viewModel as SecondaryResultsViewModel, isSelected, composer, (flags shr 3) and 0x70)
                        composerImpl.p(false)
                    }
                } else {
                    // O returned false, so neither results view model is fetched.
                    composerImpl.R()
                }
            }
            7 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // Event details modal: a missing payload or a failed parse leaves data null, which
                // leads to BasicEventDetailsInput with an empty id and false.
                var data: EventDetailsModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(EventDetailsModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // Live timing is used only when hasWelroLix is true, and welroLix is read only
                // in that case. Otherwise the event id defaults to empty and isLiveEvent to false.
                val input: EventDetailsInput = if (data != null && data.hasWelroLix) {
                    // The last argument of LiveEventDetailsInput is fixed to true on this path,
                    // whatever data.isLiveEvent holds.
                    val live = data.welroLix
                    LiveEventDetailsInput(
                        live.raceId,
                        live.sessionId,
                        live.p2Id,
                        live.sessionType,
                        live.raceTitle,
                        live.sessionTitle,
                        true,
                    )
                } else {
                    BasicEventDetailsInput(data?.eventId ?: "", data?.isLiveEvent ?: false)
                }
                // Both input kinds go to the same screen through the EventDetailsInput type.
                EventDetailsScreen.content(input, composer, 0)
            }
            8 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // The id is a plain string under "id", not JSON, and the second argument is always
                // false, so this branch never builds a live input.
                val eventId = bundle?.getString("id") ?: ""
                EventDetailsScreen.content(BasicEventDetailsInput(eventId, false), composer, 0)
            }
            9 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: RaceCentreModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(RaceCentreModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // RaceCentreInput gets an empty race id when the payload is missing or fails to
                // parse.
                RaceCentreScreen.content(RaceCentreInput(data?.raceId ?: ""), composer, 0)
            }
            10 -> {
                // Tab branch for DraneRenTab: the flags and the render test match the hub branch.
                val tab = p1 as DraneRenTab
                val isSelected = p3 as Boolean
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                val composerImpl = composer as r1.g0_2
                var flags = if ((changed and 6) == 0) {
                    (if (!composerImpl.f(tab)) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x180) == 0) {
                    flags = flags or (if (composerImpl.g(isSelected)) 256 else 128)
                }
                val shouldRender = (flags and 0x483) != 1154
                if (composerImpl.O(flags and 1, shouldRender)) {
                    // The main tab is matched by type with `is`, while VideoPassTab and
                    // DraneRenExtraTab are matched by equality. The main and pass tabs share
                    // DraneRenScreen with different view models.
                    if (tab is DraneRenMainTab) {
                        composerImpl.X(-2063889706)
                        composerImpl.Y(1890788296)
                        val owner = u6.a_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val scope = fc.a_2.x(owner, composer)
                        composerImpl.Y(1729797275)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t6.a_2.b
                        // Fetched with the same Y and p(false) pairing as the results branch, then
                        // cast to DraneRenContentViewModel, so DraneRenViewModel must be usable as
                        // that type or the cast throws.
                        val viewModel = jh0.l_2.W(DraneRenViewModel::class.java, owner, scope, extras, composer)
                        composerImpl.p(false)
                        composerImpl.p(false)
                        DraneRenScreen.content(viewModel as DraneRenContentViewModel, isSelected, composer, (flags shr 3) and 0x70)
                        composerImpl.p(false)
                    } else if (tab is VideoPassTab) {
                        composerImpl.X(-2063719082)
                        composerImpl.Y(1890788296)
                        val owner = u6.a_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val scope = fc.a_2.x(owner, composer)
                        composerImpl.Y(1729797275)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else t6.a_2.b
                        // VideoPassHubViewModel reaches the same DraneRenScreen through the same
                        // cast.
                        val viewModel = jh0.l_2.W(VideoPassHubViewModel::class.java, owner, scope, extras, composer)
                        composerImpl.p(false)
                        composerImpl.p(false)
                        DraneRenScreen.content(viewModel as DraneRenContentViewModel, isSelected, composer, (flags shr 3) and 0x70)
                        composerImpl.p(false)
                    } else {
                        // A tab that is neither of the two matched types and is not equal to
                        // DraneRenExtraTab throws through uj.o.c.
                        if (tab != DraneRenExtraTab) {
                            throw uj.o.c(composerImpl, -759315336, false)
                        }
                        composerImpl.X(-2063553170)
                        // The extra tab gets no view model and does not use isSelected or flags;
                        // its screen receives null and 0.
                        DraneRenExtraScreen.content(null, composer, 0)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
            }
            // Second filter variant: follows the same callback rules as branch 4, with its own X
            // keys and third argument 1.
            11 -> {
                val args = p2 as ModalNavArguments
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                var input: FilterInput? = null
                if (bundle != null) {
                    val string = bundle.getString("modal_input_data")
                    if (string != null) {
                        try {
                            val json = vg0.d_2.d
                            // The payload is passed with json.b and the reified type of
                            // FilterInput through pf0.a_2.Q, instead of FilterInput.serializer(),
                            // and the result is cast to FilterInput?; failures are caught as
                            // elsewhere.
                            input = json.c(pf0.a_2.Q(json.b, typeOf<FilterInput>()), string) as FilterInput?
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                val composerImpl = composer as r1.g0_2
                val navController = composerImpl.j(NavLocals.LocalNavController) as t9.f0_2
                if (input == null) {
                    composerImpl.X(78584933)
                } else {
                    composerImpl.X(78584934)
                    val changedController = composerImpl.h(navController)
                    // Same test as in branch 4 with the operands swapped; h(navController) was
                    // already called on the line above, so it still runs every time.
                    val invalid = ((((changed and 0x70) xor 0x30) > 32 && composerImpl.h(args)) || (changed and 0x30) == 32) or
                        changedController
                    var callback = composerImpl.L()
                    if (invalid || callback === r1.k_2.a) {
                        callback = FilterResultCallback(navController, args, 1)
                        composerImpl.i0(callback)
                    }
                    // Passes true and 56, where branch 4 passes false and 8.
                    com.bumptech.glide.c_2.a(input, true, callback as (Any?) -> Unit, composer, 56)
                }
                composerImpl.p(false)
            }
            12 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // Timing pass: year and race name are plain strings that default to empty, and
                // RenriTraInput goes through the same call shape as the web branches.
                val year = bundle?.getString("timing_pass_year") ?: ""
                val raceName = bundle?.getString("timing_pass_race_name") ?: ""
                com.bumptech.glide.c_2.f(
                    RenriTraInput(year, raceName),
                    true,
                    false,
                    false,
                    RenriTraDestination.TIMING_PASS,
                    composer,
                    24624,
                    12,
                )
            }
            13 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // Collection listing: when data is missing, collectionId and assetsSize become 0
                // and the type becomes CollectionType.DEFAULT_PLAYLIST.
                var data: CollectionListingModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(CollectionListingModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                val title = data?.title ?: ""
                val collectionId = data?.collectionId ?: 0
                val assetsSize = data?.assetsSize ?: 0
                val collectionType = data?.collectionType ?: CollectionType.DEFAULT_PLAYLIST
                // Only a ByPlaylist type uses the five-argument constructor with playlistId and
                // isNflPlaylistTemplate, which defaults to false. Any other type uses the
                // four-argument form with 16 as its last argument and passes no playlist id.
                val input = if (collectionType is CollectionType.ByPlaylist) {
                    CollectionListingInput(
                        collectionId,
                        assetsSize,
                        collectionType.playlistId,
                        title,
                        data?.isNflPlaylistTemplate ?: false,
                    )
                } else {
                    CollectionListingInput(title, collectionId, assetsSize, 16)
                }
                PlaylistScreens.collectionListing(input, composer, 0)
            }
            14 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: GpCollectionListingModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(GpCollectionListingModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // Each collection field is read through an as? cast. A ByPlaylist type fills only
                // playlistId and leaves refId and refType empty; a ByContentReference type leaves
                // playlistId at -1. Example: ByPlaylist with id 42 gives 42, "" and "". showArrow
                // defaults to true, unlike the other Boolean fields.
                PlaylistScreens.gpCollectionListing(
                    GpCollectionListingInput(
                        (data?.collectionType as? CollectionType.ByPlaylist)?.playlistId ?: -1L,
                        (data?.collectionType as? CollectionType.ByContentReference)?.refId ?: "",
                        (data?.collectionType as? CollectionType.ByContentReference)?.refType ?: "",
                        data?.navTitle ?: "",
                        data?.assetsSize ?: 0,
                        data?.assetConfigId ?: 0,
                        data?.arrowPositionOption ?: 0,
                        data?.showArrow ?: true,
                        data?.isThemesCollection ?: false,
                    ),
                    composer,
                    0,
                )
            }
            15 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: GpDetailModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(GpDetailModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // The detail input keeps only a playlist id; a missing or non-playlist type gives
                // -1, and the subtitle defaults to empty.
                PlaylistScreens.gpDetail(
                    GpDetailInput(
                        (data?.collectionType as? CollectionType.ByPlaylist)?.playlistId ?: -1L,
                        data?.navTitle ?: "",
                        data?.subtitle ?: "",
                        data?.assetsSize ?: 0,
                        data?.arrowPositionOption ?: 0,
                        data?.showArrow ?: true,
                        data?.isThemesCollection ?: false,
                    ),
                    composer,
                    0,
                )
            }
            16 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: InAppModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(InAppModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // The offer screen receives jwToken as it is, which is null when data is missing.
                InAppScreen.content(InAppOfferInput(data?.jwToken), composer, 0)
            }
            17 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: InAppModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(InAppModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // Uses the same modal data type as branch 16, but wraps it in InAppPaywallInput
                // with 2 as the second argument.
                InAppScreen.content(InAppPaywallInput(data?.jwToken, 2), composer, 0)
            }
            18 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: VideoPlayerModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(VideoPlayerModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // videoId is -1 only when nothing was parsed; with data, it is read from the
                // parsed object even if the kind below turns out to be unsupported.
                val videoId = if (data != null) data.videoId else -1L
                // Missing data is replaced by VideoPlayerModalData.DEFAULT only to choose the
                // input kind, so the kind of DEFAULT decides what a failed parse shows.
                val modalData = data ?: VideoPlayerModalData.DEFAULT
                // ByCollection, ByType and ByPersonalised are handled; any other kind throws
                // aa0.t_2(11), as does a ByType whose collection type is neither ByPlaylist nor
                // ByContentReference. ContentReferenceVideoPlayerInput takes refId before videoId.
                val input: VideoPlayerInput = when (modalData) {
                    is VideoPlayerModalData.ByCollection -> {
                        CollectionVideoPlayerInput(videoId, modalData.collectionId)
                    }
                    is VideoPlayerModalData.ByType -> {
                        when (val collectionType = modalData.collectionType) {
                            is CollectionType.ByPlaylist -> PlaylistVideoPlayerInput(videoId, collectionType.playlistId)
                            is CollectionType.ByContentReference -> ContentReferenceVideoPlayerInput(
                                collectionType.refId,
                                videoId,
                                collectionType.refType,
                            )
                            else -> throw aa0.t_2(11)
                        }
                    }
                    is VideoPlayerModalData.ByPersonalised -> {
                        PersonalisedVideoPlayerInput(videoId, modalData.sport)
                    }
                    else -> throw aa0.t_2(11)
                }
                VideoPlayerScreen.content(input, composer, 0)
            }
            19 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // Deep link player: -1 remains the id when no step below yields a number.
                var videoId = -1L
                run resolve@{
                    // On API 33 and above, a Long stored under modal_input_data takes priority;
                    // Bundle.getLong returns -1 when the key is absent or holds another type.
                    // Without a stored id, the intent path runs and the block returns early, so
                    // the bundle text fallback is never used on these versions.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val storedId = bundle?.getLong("modal_input_data", -1L)
                        if (storedId == null || storedId == -1L) {
                            // Without a stored id the id is read from a deep link intent kept under the first key
                            val key = (bundle?.keySet()?.let { ye0.m_2.w0(it) } as String?) ?: ""
                            // The key must be non-empty and its value must be an Intent; otherwise
                            // videoId stays -1.
                            if (bundle != null && key.length > 0 && bundle.get(key) is Intent) {
                                val intent = bundle.get(key) as Intent
                                val uri = intent.data.toString()
                                val idText = ye0.m_2.x0(uri.substringAfter("?id=").split(" ")) as String?
                                val parsedId = idText?.toLongOrNull()
                                if (parsedId != null) {
                                    videoId = parsedId
                                }
                            }
                            // Leaves resolve, skipping the stored-id code below even when no id
                            // was found.
                            return@resolve
                        }
                    }

                    // Uses the stored id, else an id parsed from the bundle's text
                    val storedId = bundle?.getLong("modal_input_data", -1L)?.takeIf { it != -1L }
                    if (storedId != null) {
                        videoId = storedId
                    } else {
                        // Reached only below API 33 with no stored id. A null bundle gives the
                        // text "null", and without ?id= the whole text is split, so videoId stays
                        // -1 unless the element chosen by ye0.m_2.y0 parses as a number.
                        val text = bundle.toString()
                        val idText = ye0.m_2.y0(0, text.substringAfter("?id=").split(" ")) as String?
                        val parsedId = idText?.toLongOrNull()
                        if (parsedId != null) {
                            videoId = parsedId
                        }
                    }
                }
                // show_related defaults to true both when the key is missing and when there is no
                // bundle.
                val showRelated = bundle?.getBoolean("show_related", true) ?: true
                VideoPlayerScreen.content(DeepLinkVideoPlayerInput(videoId, showRelated), composer, 0)
            }
            20 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // Here modal_input_data holds a Boolean, not a JSON string; a missing key or
                // bundle gives false.
                val flag = bundle?.getBoolean("modal_input_data", false) ?: false
                VideoPlayerScreen.content(StandaloneVideoPlayerInput(flag), composer, 0)
            }
            21 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // Browser branch: reads the same plain title and URL keys as branches 1 and 5.
                val title = bundle?.getString("web_view_title") ?: ""
                val url = bundle?.getString("web_view_url") ?: ""
                com.bumptech.glide.c_2.f(
                    BrowserInput(title, url),
                    true,
                    false,
                    false,
                    BrowserDestination.BROWSER,
                    composer,
                    24624,
                    12,
                )
            }
            22 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: VideoListingModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(VideoListingModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // Video listing: missing data gives an empty title, id 0 and DEFAULT_PLAYLIST as
                // the type.
                val title = data?.title ?: ""
                val id = data?.id ?: 0
                val collectionType = data?.collectionType ?: CollectionType.DEFAULT_PLAYLIST
                // Playlist types pass 112 as the second argument and the type's own showArrow;
                // content references pass refId and refType; any other type throws aa0.t_2(11).
                val input: VideoListingInput = when (collectionType) {
                    is CollectionType.ByPlaylist -> PlaylistVideoListingInput(
                        id,
                        112,
                        collectionType.playlistId,
                        title,
                        collectionType.showArrow,
                    )
                    is CollectionType.ByContentReference -> ContentReferenceVideoListingInput(
                        id,
                        collectionType.refId,
                        collectionType.refType,
                        title,
                    )
                    else -> throw aa0.t_2(11)
                }
                VideoListingScreen.content(input, composer, 0)
            }
            23 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: WSCMomentsListingModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(WSCMomentsListingModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // p1 is cast to t9.k_2 and passed to NavScopes.isActive, and the result goes to
                // the screen as a separate argument next to the input.
                val isActive = NavScopes.isActive(p1 as t9.k_2)
                val title = data?.title ?: ""
                // Missing tab items become an empty list, and WscMomentsListingInput gets 4 as its
                // third argument.
                val tabItems = data?.tabItems ?: emptyList()
                WscMomentsListingScreen.content(WscMomentsListingInput(title, tabItems, 4), isActive, composer, 0)
            }
            24 -> {
                // Not a screen: p1 to p5 are a Context, the ResolveInfo of the target activity, a
                // read-only flag, the full text and a wrapper whose field a holds the selection
                // range.
                val context = p1 as Context
                val resolveInfo = p2 as ResolveInfo
                val readOnly = p3 as Boolean
                val text = p4 as CharSequence
                val range = (p5 as t3.l0_2).a
                // t3.l0_2.f and e are applied to the range to give the start and end for
                // subSequence, and toString turns the selected part into a plain String for the
                // extra.
                val selectedText = text.subSequence(t3.l0_2.f(range), t3.l0_2.e(range)).toString()
                // Builds an ACTION_PROCESS_TEXT intent of type text/plain with the read-only
                // extra, using the literal string values of the Intent constants.
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly)
                val activityInfo = resolveInfo.activityInfo
                // setClassName makes the intent explicit, aimed at the package and activity name
                // from resolveInfo, so only that activity receives the text.
                val target = intent.setClassName(activityInfo.packageName, activityInfo.name)
                target.putExtra("android.intent.extra.PROCESS_TEXT", selectedText)
                // Starts the activity from the given context; this branch emits no composable
                // content and still returns Unit.
                context.startActivity(target)
            }
            25 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                // User favourites: the title and id default to empty and 0.
                var data: UserFavouritesContentModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(UserFavouritesContentModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                val title = data?.title ?: ""
                val id = data?.id ?: 0
                // Unlike the web branches, passes false as the second argument and 24576 instead
                // of 24624; branch 26 uses the same values.
                com.bumptech.glide.c_2.f(
                    UserFavouritesInput(title, id),
                    false,
                    false,
                    false,
                    HomeModalDestination.USER_FAVOURITES,
                    composer,
                    24576,
                    12,
                )
            }
            26 -> {
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                var data: NewsListingModalData? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            data = vg0.d_2.d.c(NewsListingModalData.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                // News listing: the country id defaults to empty, the page index to 0 and the
                // category id to 0L.
                val countryId = data?.countryId ?: ""
                val pageIndex = data?.pageIndex ?: 0
                val categoryId = data?.categoryId ?: 0L
                com.bumptech.glide.c_2.f(
                    NewsListingInput(countryId, pageIndex, categoryId),
                    false,
                    false,
                    false,
                    HomeModalDestination.NEWS_LISTING,
                    composer,
                    24576,
                    12,
                )
            }
            // Third filter variant: uses the same parsing and callback rules as branch 4, with
            // third argument 2 and final argument 56.
            27 -> {
                val args = p2 as ModalNavArguments
                val bundle = p3 as Bundle?
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                var input: FilterInput? = null
                if (bundle != null) {
                    val json = bundle.getString("modal_input_data")
                    if (json != null) {
                        try {
                            input = vg0.d_2.d.c(FilterInput.serializer(), json)
                        } catch (e: Exception) {
                            iq.i_2.t()
                        }
                    }
                }
                val composerImpl = composer as r1.g0_2
                val navController = composerImpl.j(NavLocals.LocalNavController) as t9.f0_2
                if (input == null) {
                    composerImpl.X(-1374028780)
                } else {
                    composerImpl.X(-1374028779)
                    val changedController = composerImpl.h(navController)
                    val invalid = ((((changed and 0x70) xor 0x30) > 32 && composerImpl.h(args)) || (changed and 0x30) == 32) or
                        changedController
                    var callback = composerImpl.L()
                    if (invalid || callback === r1.k_2.a) {
                        callback = FilterResultCallback(navController, args, 2)
                        composerImpl.i0(callback)
                    }
                    com.bumptech.glide.c_2.a(input, false, callback as (Any?) -> Unit, composer, 56)
                }
                composerImpl.p(false)
            }
            // Index 28: p1 to p3 are cast to x0.g_2, b1.f_2 and a function, p4 is the composer and
            // p5 the changed bits.
            28 -> {
                val scope = p1 as x0.g_2
                val state = p2 as b1.f_2
                val onClick = p3 as Function0<*>
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                val composerImpl = composer as r1.g0_2
                // When bits 1 and 2 of changed are clear, bit 3 (mask 8) picks composerImpl.f or
                // composerImpl.h for scope; a true result adds 4 and a false one adds 2.
                var flags = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composerImpl.f(scope) else composerImpl.h(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    // The state slot uses bits 4 and 5 in the same way, with bit 6 (0x40) choosing
                    // f or h; true adds 32 and false adds 16.
                    flags = flags or (if (if ((changed and 0x40) == 0) composerImpl.f(state) else composerImpl.h(state)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    // onClick is always checked with composerImpl.h; true adds 256 and false adds
                    // 128.
                    flags = flags or (if (composerImpl.h(onClick)) 256 else 128)
                }
                // 0x493 keeps bits 0, 1, 4, 7 and 10, and shouldRender is false only when the
                // masked flags equal 0x492. Example: flags 0x492 skip rendering, while 0x494 masks
                // to 0x490 and renders.
                val shouldRender = (flags and 0x493) != 1170
                if (composerImpl.O(flags and 1, shouldRender)) {
                    // flags and 0x3fe keeps only bits 1 to 9 before the bits are passed to
                    // z0.m_2.c.
                    z0.m_2.c(scope, state, onClick, composer, flags and 0x3fe)
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                // Default branch: matches index 28 except that each test is written negated with
                // its results swapped, which gives the same bits: a true f or h check still adds 4
                // and 32.
                val scope = p1 as x0.g_2
                val state = p2 as b1.f_2
                val onClick = p3 as Function0<*>
                val composer = p4 as r1.l_2
                val changed = p5 as Int
                val composerImpl = composer as r1.g0_2
                var flags = if ((changed and 6) == 0) {
                    (if (!(if ((changed and 8) == 0) composerImpl.f(scope) else composerImpl.h(scope))) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (!(if ((changed and 0x40) == 0) composerImpl.f(state) else composerImpl.h(state))) 16 else 32)
                }
                if ((changed and 0x180) == 0) {
                    flags = flags or (if (composerImpl.h(onClick)) 256 else 128)
                }
                val shouldRender = (flags and 0x493) != 1170
                if (composerImpl.O(flags and 1, shouldRender)) {
                    z0.m_2.c(scope, state, onClick, composer, flags and 0x3fe)
                } else {
                    composerImpl.R()
                }
            }
        }
        // Every branch that does not throw ends here, so the Any? result is always Unit.
        return Unit
    }
}

/*
 * Gathers unrelated helpers behind one abstract class: a reCAPTCHA-aware chain of Firebase Auth
 * tasks, several composable functions that drive a ComposerBackend by hand, okio Options trie
 * construction, parsing of JSON Graph responses, assembly of the work runtime and its Room
 * database, and small mapping helpers. The composable functions share one pattern. Each opens a
 * restart group, folds each argument's change state into bit fields, and skips the body when
 * nothing changed. Each then reads remembered slots in a fixed order and installs a restart lambda
 * that captures the same arguments. buildOptions sorts and prunes byte strings, then calls
 * buildTrie recursively to flatten them into an int array. parseBatchResponse wraps or splits the
 * server JSON and hands each element to parseGraphResponse, which may also change the current
 * token held by TokenStore.
 */
package app.support

import access.AccessLevel
import adsizes.AdSizeOption
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.fragment.app.o0_2
import androidx.work.impl.WorkDatabase
import backstack.StackTopLambda
import barcolors.BarColorEffect
import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.ads.models.dto.AdProviderDto
import com.ixsafen.fenrinex.ads.models.ui.AdInfoType
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdProvider
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfigurationsDto
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.SsoSession
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.firebase.auth.FirebaseAuth
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import consent.UiRequest
import coreutil.PropertyAccessor
import coroutines.Scope
import coroutines.Scopes
import dbfactory.OpenHelperFactory
import dispatch.IoDispatcher
import effects.Overscroll
import effects.ScrollModifiers
import entries.EntryColor
import functions.SuspendBlock
import gestures.Axis
import gestures.Fling
import globalnav.GlobalNavRestart
import graph.GraphError
import graph.LoggingBehavior
import graph.Request
import graph.RequestBatch
import graph.RequestError
import graph.Response
import graph.Token
import graph.TokenManager
import graphics.ColorValue
import graphics.GraphicsHost
import graphutil.JsonUtils
import hostrestart.FeatureNavRestart
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Date
import java.util.concurrent.ExecutorService
import kotlin.reflect.KProperty0
import layout.HorizontalAlign
import layout.Padding
import layout.VerticalSpacing
import lazylayout.LayoutMeasurer
import lazylayout.LazyLayouts
import lazylayout.PrefetchScheduler
import lazylayout.Prefetchers
import lazylayout.ScopeRestarter
import lazylist.BeyondBoundsState
import lazylist.ListContent
import lazylist.ListMeasurer
import lazylist.ListRestart
import lazylist.ListState
import lazylist.SemanticState
import listcontent.ContentFactory
import locals.Locals
import logging.Logger
import measure.LayoutInfo
import migrationlambdas.MigrationsProducer
import models.Category
import models.CompactModel
import models.ProviderFetch
import navgraph.NavHosts
import navhost.GraphBuilderCall
import navigation.NavEntry
import navigation.NavigationController
import navlocals.NavLocals
import navstate.NavStates
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import prefs.PrefsMigration
import providers.ProviderLambda
import recaptcha.RecaptchaFlow
import restart.NavGraphRestart
import routes.Destination
import routes.GlobalEntryLambda
import runtime.ComposerApi
import runtime.ComposerBackend
import runtime.Effects
import runtime.Marker
import runtime.Remembered
import runtime.ValueState
import sheetlambdas.SheetProgress
import sheets.SheetNavigator
import sheetstate.SheetVisibility
import ssoerrors.SsoError
import statelambdas.BarVisibility
import store.CoroutineStore
import store.DefaultHandler
import systemui.SystemUis
import taskbridge.TaskBridge
import taskexec.TaskExecutor
import taskretry.RetryContinuation
import tokens.TokenStore
import trackers.Trackers
import ui.EmptyUiModifier
import ui.UiModifier
import valuelog.ValueLogger
import videos.Video
import workconfig.WorkConfig

/**
 * Subclasses supply fetchProvidersForEmail; fetchProvidersWithRecaptcha is the only instance
 * method, and every companion helper runs without an instance.
 */
abstract class SharedUtils : RecaptchaFlow {
    /**
     * Starts the provider lookup that fetchProvidersWithRecaptcha attaches its continuations to
     * when reCAPTCHA is not enforced.
     */
    abstract fun fetchProvidersForEmail(email: String?): Task<Any?>

    /**
     * Returns a task for the sign-in providers of an email. When the auth instance's reCAPTCHA
     * config enforces it for email/password, reCAPTCHA verification runs first. Both paths feed
     * the same TaskBridge continuation owned by this instance; only the work before it differs.
     */
    fun fetchProvidersWithRecaptcha(
        auth: FirebaseAuth,
        email: String?,
        recaptchaAction: RecaptchaAction?
    ): Task<Any?> {
        // This continuation is shared by both branches below and is also handed to
        // RetryContinuation.
        val fetchProviders = TaskBridge(28, false)
        fetchProviders.owner = this

        // auth.j is read under the auth instance's monitor; a null value skips the reCAPTCHA
        // branch entirely and the plain path below runs.
        val recaptcha = synchronized(auth) { auth.j }
        if (recaptcha != null) {
            // Only email/password sign-in is protected by reCAPTCHA here.
            val enforced = synchronized(recaptcha.lock) {
                // The config is cast to zzahs and checked for the provider key while holding
                // recaptcha.lock; a null config counts as not enforced.
                val config = recaptcha.config as zzahs?
                config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")
            }
            if (enforced) {
                // Order matters. Verification runs first and its task feeds fetchProviders.
                // RetryContinuation then receives that outcome together with the email, the
                // reCAPTCHA object, the action and fetchProviders.
                return recaptcha.verify(email, java.lang.Boolean.FALSE, recaptchaAction)
                    .continueWithTask(fetchProviders)
                    .continueWithTask(RetryContinuation(email, recaptcha, recaptchaAction, fetchProviders, 5))
            }
        }
        // ProviderFetch receives the action, auth, email and continuation before it is attached,
        // because it is chained to the lookup task immediately below.
        val fetch = ProviderFetch()
        fetch.action = recaptchaAction
        fetch.auth = auth
        fetch.email = email
        fetch.continuation = fetchProviders
        return fetchProvidersForEmail(null)
            .continueWithTask(fetch)
    }

    companion object {
        /**
         * Emits a vertically scrolling lazy list by driving the composer directly. It computes
         * change bits for every argument and skips when all are unchanged. Otherwise it remembers
         * the item provider property, semantics state, coroutine scope and measurer, builds the
         * modifier chain and calls LazyLayouts.layout. changed carries the caller-known state of
         * the first nine arguments plus two constant slots; changed1 covers alignment and
         * itemContent. A zero field makes this function ask the composer itself.
         */
        @JvmStatic
        fun lazyVerticalList(
            modifier: UiModifier,
            state: ListState,
            listContent: ListContent,
            padding: Padding,
            fling: Fling,
            userScrollEnabled: Boolean,
            overscroll: Overscroll,
            spacing: VerticalSpacing,
            alignment: HorizontalAlign,
            itemContent: (Any?) -> Any?,
            composer: ComposerApi,
            changed: Int,
            changed1: Int
        ) {
            // Callers must pass a ComposerBackend; any other ComposerApi fails this cast with
            // ClassCastException.
            val backend = composer as ComposerBackend
            // This group is closed by the endRestartGroup at the bottom on both the execute and
            // the skip path, so nothing between may return early.
            backend.startRestartGroup(708740370)
            // Bit flags record which arguments changed since the last composition.
            var dirty = if ((changed and 6) == 0) (if (backend.changed(modifier)) 4 else 2) or changed else changed
            // Each argument owns a field in dirty: 16 marks state unchanged and 32 changed. A
            // nonzero field from the caller is kept exactly as given.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (backend.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 in changed switches listContent to instance comparison instead of
                // equality.
                val contentChanged =
                    if ((changed and 0x200) == 0) backend.changed(listContent) else backend.changedInstance(listContent)
                dirty = dirty or (if (contentChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (backend.changed(padding)) 2048 else 1024)
            }
            // This slot and the next are filled by comparing the fixed values false and true, not
            // a parameter; the measure and semantics key checks later read these same slots.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (backend.changedFlag(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (backend.changedFlag(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (backend.changed(fling)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (backend.changedFlag(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (backend.changed(overscroll)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (backend.changed(spacing)) 536870912 else 268435456)
            }
            // dirty1 uses the same scheme for alignment (bits 1-2) and itemContent (bits 4-5), the
            // latter compared by instance.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (backend.changed(alignment)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (backend.changedInstance(itemContent)) 32 else 16)
            }
            // 0x12492493 selects the force bit and the unchanged bit of each of the ten fields in
            // dirty. The test is false only when all ten read unchanged (0x12492492) and dirty1
            // masked with 0x13 equals 18, meaning alignment and itemContent are unchanged too.
            // Only then may shouldExecute skip.
            if (backend.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                // No argument has a default, yet the defaults group is still opened and closed.
                // When the caller forces a run and defaults are still valid, its contents are
                // skipped.
                backend.startDefaults()
                if ((changed and 1) != 0 && !backend.isDefaultsInvalid()) {
                    backend.skipToGroupEnd()
                }
                backend.endDefaults()
                // Shifting dirty right by 3 moves the state field from bits 4-5 to bits 1-2, and
                // stateBits keeps it there. contentBits then adds itemContent's field from dirty1
                // at bits 4-6.
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val contentBits = stateBits or (dirty1 and 0x70)
                // ContentFactory below captures latestContent, not itemContent, and the property's
                // key check reads only the state field, so a new item lambda alone never rebuilds
                // the remembered property.
                val latestContent = Effects.rememberUpdated(itemContent, backend)
                // The key tests here follow one pattern. A field that, XORed with 6, exceeds 4
                // makes the code ask the composer, and a field of exactly 4 means the caller
                // already reported a change. For field 2 (unchanged), 2 xor 6 is 4, which is not
                // above 4, and 2 and 6 is 2, so the key is unchanged and the composer is not
                // asked.
                val propertyKeyChanged =
                    (((contentBits and 0xe) xor 6) > 4 && backend.changed(state)) || (contentBits and 6) == 4
                // Each rememberedValue call returns the next stored slot in call order, so the
                // remember blocks below must keep their order and count. EMPTY means the slot was
                // never written.
                var propertyValue = backend.rememberedValue()
                val empty = Remembered.EMPTY
                if (propertyKeyChanged || propertyValue === empty) {
                    val policy = Marker.POLICY
                    // Two derived states are stacked with the same policy: contentState computes
                    // from the latest item lambda, and providerState from contentState and the
                    // list state.
                    val contentState = Effects.derivedStateWithPolicy(ContentFactory(latestContent, 11), policy)
                    val providerState = Effects.derivedStateWithPolicy(ProviderLambda(3, contentState, state), policy)
                    // PropertyAccessor exposes providerState's getValue as a KProperty0, the form
                    // ListMeasurer, the semantics modifier and LazyLayouts.layout all take.
                    propertyValue = PropertyAccessor(
                        0,
                        6,
                        ValueState::class.java,
                        providerState,
                        "value",
                        "getValue()Ljava/lang/Object;"
                    )
                    backend.updateRememberedValue(propertyValue)
                }
                val property = propertyValue as KProperty0<*>
                // Semantics state is keyed on the state field and on the false-constant slot;
                // dirty shr 9 brings that slot from bits 13-14 to bits 4-5.
                val semanticBits = stateBits or ((dirty shr 9) and 0x70)
                val semanticKeyChanged =
                    ((((semanticBits and 0xe) xor 6) > 4 && backend.changed(state)) || (semanticBits and 6) == 4) or
                        ((((semanticBits and 0x70) xor 0x30) > 32 && backend.changedFlag(false)) || (semanticBits and 0x30) == 32)
                var semanticValue = backend.rememberedValue()
                if (semanticKeyChanged || semanticValue === empty) {
                    semanticValue = SemanticState(state)
                    backend.updateRememberedValue(semanticValue)
                }
                val semanticState = semanticValue as SemanticState
                // The coroutine scope has no key, so it is created on first composition and kept
                // across every argument change.
                var scopeValue = backend.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = Effects.rememberScope(backend)
                    backend.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as Scope
                val graphicsHost = backend.consume(Locals.GRAPHICS_HOST) as GraphicsHost
                // In inspection mode no prefetch scheduler is supplied and ListMeasurer receives
                // null.
                val prefetchScheduler: PrefetchScheduler? =
                    if (!(backend.consume(Locals.INSPECTION_MODE) as Boolean)) Prefetchers.DEFAULT else null
                // measureBits repacks fields for the checks below. dirty's bits 4-18 stay in
                // place, alignment's field moves from dirty1 bits 1-3 to bits 19-21, and spacing's
                // field moves from dirty bits 28-30 to bits 22-24.
                val measureBits = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val stateChanged =
                    (((measureBits and 0x70) xor 0x30) > 32 && backend.changed(state)) || (measureBits and 0x30) == 32
                val inputsChanged =
                    ((((measureBits and 0x380) xor 0x180) > 256 && backend.changed(listContent)) || (measureBits and 0x180) == 256) or
                        stateChanged or
                        ((((measureBits and 0x1c00) xor 0xc00) > 2048 && backend.changed(padding)) || (measureBits and 0xc00) == 2048) or
                        ((((measureBits and 0xe000) xor 0x6000) > 16384 && backend.changedFlag(false)) || (measureBits and 0x6000) == 16384) or
                        ((((measureBits and 0x70000) xor 0x30000) > 131072 && backend.changedFlag(true)) || (measureBits and 0x30000) == 131072) or
                        ((((measureBits and 0x380000) xor 0x180000) > 1048576 && backend.changed(alignment)) || (measureBits and 0x180000) == 1048576)
                // The measurer is rebuilt when spacing, any input above or the graphics host
                // changes; otherwise the remembered one is reused. A new value passed to
                // ListMeasurer therefore needs a matching key here.
                val measurerChanged =
                    ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && backend.changed(spacing)) || (measureBits and 0xc00000) == 8388608) or
                        inputsChanged or
                        backend.changed(graphicsHost)
                var measurerValue = backend.rememberedValue()
                if (measurerChanged || measurerValue === empty) {
                    measurerValue = ListMeasurer(
                        state,
                        padding,
                        property,
                        listContent,
                        spacing,
                        alignment,
                        coroutineScope,
                        graphicsHost,
                        prefetchScheduler
                    )
                    backend.updateRememberedValue(measurerValue)
                }
                val measurer = measurerValue as LayoutMeasurer
                val orientation = Axis.Vertical
                val scrollModifier: UiModifier
                // The two branches use distinct replace group keys so the composer can tell them
                // apart; the disabled branch still opens and closes its group.
                if (userScrollEnabled) {
                    backend.startReplaceGroup(27281635)
                    // This is the same key test as above in negated form, reading the state field
                    // from stateBits and shifted.
                    val boundsKeyChanged =
                        !((((stateBits xor 6) <= 4 || !backend.changed(state)) && (shifted and 6) != 4))
                    var boundsValue = backend.rememberedValue()
                    if (boundsKeyChanged || boundsValue === empty) {
                        boundsValue = BeyondBoundsState(state)
                        backend.updateRememberedValue(boundsValue)
                    }
                    // The beyond-bounds modifier is built only while user scrolling is enabled;
                    // when scrolling is disabled, EmptyUiModifier adds nothing to the chain.
                    scrollModifier = LazyLayouts.beyondBoundsModifier(
                        boundsValue as BeyondBoundsState,
                        state.beyondBoundsInfo,
                        orientation
                    )
                    backend.endGroup(false)
                } else {
                    backend.startReplaceGroup(27577840)
                    backend.endGroup(false)
                    scrollModifier = EmptyUiModifier.INSTANCE
                }
                // Modifier order is: the caller modifier, the remeasurement and await-layout
                // hooks, semantics, beyond-bounds, then item animation. Scrollable wraps all of it
                // with Vertical orientation, the fling and overscroll arguments and the state's
                // interaction source.
                LazyLayouts.layout(
                    property,
                    ScrollModifiers.scrollable(
                        LazyLayouts.semanticsModifier(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            property,
                            semanticState,
                            orientation,
                            userScrollEnabled
                        ).then(scrollModifier).then(state.itemAnimator.modifier),
                        state,
                        orientation,
                        overscroll,
                        userScrollEnabled,
                        fling,
                        state.interactionSource,
                        null
                    ),
                    state.prefetchState,
                    measurer,
                    backend,
                    0
                )
            } else {
                // Skipping leaves every remembered slot and child group untouched.
                backend.skipToGroupEnd()
            }
            // When a restart scope is returned, ListRestart becomes its update block, so the
            // function can run again with the same arguments and the original change masks.
            val restartScope = backend.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ListRestart(
                    modifier,
                    state,
                    listContent,
                    padding,
                    fling,
                    userScrollEnabled,
                    overscroll,
                    spacing,
                    alignment,
                    itemContent,
                    changed,
                    changed1
                )
            }
        }

        /**
         * Hosts a navigation graph on the controller read from NavLocals.CONTROLLER, starting at
         * startDestination's route name. The builder is wrapped in a remembered GraphBuilderCall
         * that is rebuilt only when builder's change field reports a change.
         */
        @JvmStatic
        fun navGraphHost(
            modifier: UiModifier,
            startDestination: Destination,
            builder: (Any?) -> Any?,
            composer: ComposerApi,
            changed: Int
        ) {
            val backend = composer as ComposerBackend
            backend.startRestartGroup(837279512)
            var dirty = if ((changed and 6) == 0) (if (backend.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 switches startDestination to instance comparison.
                val destinationChanged =
                    if ((changed and 0x40) == 0) backend.changed(startDestination) else backend.changedInstance(startDestination)
                dirty = dirty or (if (destinationChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (backend.changedInstance(builder)) 256 else 128)
            }
            // 0x93 selects the force bit and the unchanged bit of the three fields; 146 is 2 + 16
            // + 128, the all-unchanged value, so only that combination lets shouldExecute skip.
            if (backend.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val navController = backend.consume(NavLocals.CONTROLLER) as NavigationController
                val route = startDestination.routeName()
                // Only a builder field of exactly 256 counts as changed; unlike the list's key
                // checks, this one never asks the composer.
                val builderChanged = (dirty and 0x380) == 256
                var graphBuilder = backend.rememberedValue()
                if (builderChanged || graphBuilder === Remembered.EMPTY) {
                    graphBuilder = GraphBuilderCall(builder, 19)
                    backend.updateRememberedValue(graphBuilder)
                }
                // (dirty shl 6) and 0x380 moves modifier's field from bits 1-3 to bits 7-9, the
                // position of navHost's third argument, which is the modifier.
                @Suppress("UNCHECKED_CAST")
                NavHosts.navHost(
                    navController,
                    route,
                    modifier,
                    graphBuilder as (Any?) -> Any?,
                    backend,
                    (dirty shl 6) and 0x380,
                    504
                )
            } else {
                backend.skipToGroupEnd()
            }
            val restartScope = backend.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = NavGraphRestart(changed, 7, modifier, startDestination, builder)
            }
        }

        /**
         * Returns the PRIMARY size value when the flag is set, otherwise the SECONDARY one.
         */
        @JvmStatic
        fun pickAdSize(isCrmUniversal: Boolean): Long {
            return if (isCrmUniversal) {
                AdSizeOption.PRIMARY.value
            } else {
                AdSizeOption.SECONDARY.value
            }
        }

        /**
         * True only for content URIs whose authority is exactly media; null, file URIs and other
         * authorities give false, and the comparison is case-sensitive.
         */
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            if (uri == null) {
                return false
            }
            val scheme: String? = uri.scheme
            val authority: String? = uri.authority
            return "content" == scheme && "media" == authority
        }

        /**
         * Maps an SsoError to a string resource by ordinal, not by name, so reordering the
         * SsoError constants changes which message each one shows. Ordinals 0, 6 and 9 share the
         * generic message.
         */
        @JvmStatic
        fun errorMessageRes(errorType: SsoError): Int {
            // Any ordinal above 9 throws NoWhenBranchMatchedException.
            return when (errorType.ordinal) {
                0, 6, 9 -> R.string.secondary_error
                1 -> R.string.sso_error_login_not_valid
                2 -> R.string.sso_error_unverified_email
                3 -> R.string.sso_error_invalid_email
                4 -> R.string.sso_error_already_registered
                5 -> R.string.sso_error_invalid_password
                7 -> R.string.sso_error_terms_policy
                8 -> R.string.sso_error_disposable_email
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Only id and name are carried over.
         */
        @JvmStatic
        fun toCompactModel(category: Category): CompactModel {
            return CompactModel(category.id, category.name)
        }

        /**
         * Creates a CoroutineStore named name, with migrations produced from config and
         * DefaultHandler.INSTANCE as handler. Its scope runs on the shared IO dispatcher combined
         * with a supervisor job.
         */
        @JvmStatic
        fun createCoroutineStore(
            name: String?,
            config: PrefsMigration?
        ): CoroutineStore {
            val coroutineScope = Scopes.scopeOf(IoDispatcher.SHARED.plus(Scopes.supervisorJob()))

            return CoroutineStore(
                name,
                MigrationsProducer(config),
                DefaultHandler.INSTANCE,
                coroutineScope
            )
        }

        /**
         * packedSize holds two 32-bit values in one Long: Vertical takes the low half, any other
         * orientation the high half. For example, 0x00000064000000C8 gives 200 when vertical and
         * 100 otherwise.
         */
        @JvmStatic
        fun mainAxisSize(it: LayoutInfo): Int {
            return (if (it.orientation == Axis.Vertical) it.packedSize() and 0xFFFFFFFFL else it.packedSize() shr 32).toInt()
        }

        /**
         * While the bottom sheet is visible, keeps the system bars in step with navigation and
         * sheet progress. The status bar colour derives from the current global entry and the
         * navigation bar colour from the top of the global back stack. A launched effect reapplies
         * them whenever either colour or the progress changes. When the sheet is hidden, only an
         * empty group is composed.
         */
        @JvmStatic
        fun bottomSheetHost(
            bottomSheetNavigator: SheetNavigator,
            globalNavController: NavigationController,
            composer: ComposerApi,
            changed: Int
        ) {
            val backend = composer as ComposerBackend
            backend.startRestartGroup(227354843)
            // Both controllers are compared by instance and their fields are always filled, so
            // changed only contributes the force bit and whatever bits the caller set.
            val dirty = (if (backend.changedInstance(bottomSheetNavigator)) 4 else 2) or changed or
                (if (backend.changedInstance(globalNavController)) 32 else 16)
            // 0x13 selects the force bit and the unchanged bits of both fields; 18 means both are
            // unchanged.
            if (backend.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The visible and hidden branches open groups with distinct keys and share the
                // endGroup below.
                if ((bottomSheetNavigator.sheetHolder.value as SheetVisibility).isVisible()) {
                    backend.startReplaceGroup(-35050597)
                    val systemUiController = SystemUis.rememberSystemUi(backend)
                    val currentGlobalEntry = NavStates.currentEntry(globalNavController, backend)
                    // The back stack is collected as state and compared on each pass. A different
                    // list rebuilds the derived top-entry state, because StackTopLambda reads from
                    // the controller rather than from that list.
                    val backStackChanged = backend.changed(
                        Effects.collectAsState(globalNavController.backStack, backend, 0).getValue() as List<*>
                    )
                    var topEntryValue = backend.rememberedValue()
                    val empty = Remembered.EMPTY
                    if (backStackChanged || topEntryValue === empty) {
                        topEntryValue = Effects.derivedState(StackTopLambda(globalNavController, 2))
                        backend.updateRememberedValue(topEntryValue)
                    }
                    val topEntryState = topEntryValue as ValueState
                    // The colour and progress states are built once and never re-keyed; they
                    // follow changes only through the states they derive from.
                    var navBarValue = backend.rememberedValue()
                    if (navBarValue === empty) {
                        navBarValue = Effects.derivedState(EntryColor(topEntryState, 2))
                        backend.updateRememberedValue(navBarValue)
                    }
                    val navBarColorState = navBarValue as ValueState
                    var statusBarValue = backend.rememberedValue()
                    if (statusBarValue === empty) {
                        statusBarValue = Effects.derivedState(EntryColor(currentGlobalEntry, 1))
                        backend.updateRememberedValue(statusBarValue)
                    }
                    val statusBarColorState = statusBarValue as ValueState
                    var progressValue = backend.rememberedValue()
                    if (progressValue === empty) {
                        progressValue = Effects.derivedState(SheetProgress(bottomSheetNavigator, 29))
                        backend.updateRememberedValue(progressValue)
                    }
                    val sheetProgressState = progressValue as ValueState
                    // The colours are copied into fresh ColorValue objects and the progress read
                    // as a Float, purely to key the launched effect below.
                    val statusBarColor = ColorValue((statusBarColorState.getValue() as ColorValue).value)
                    val navBarColor = ColorValue((navBarColorState.getValue() as ColorValue).value)
                    val sheetProgress: Float = (sheetProgressState.getValue() as Number).toFloat()
                    val systemUiChanged = backend.changed(systemUiController)
                    var effect = backend.rememberedValue()
                    // The effect block is rebuilt only when the system UI controller changes; it
                    // is given the states rather than their values.
                    if (systemUiChanged || effect === empty) {
                        val block = com.lansano.otpublishers.headless.cmp.api.d_2(
                            systemUiController,
                            statusBarColorState,
                            navBarColorState,
                            sheetProgressState,
                            null,
                            5
                        )
                        backend.updateRememberedValue(block)
                        effect = block
                    }
                    // launchedEffect3 is keyed on the two colours and the progress, so a change in
                    // any of them restarts the remembered block.
                    Effects.launchedEffect3(statusBarColor, navBarColor, sheetProgress, effect as SuspendBlock, backend)
                } else {
                    backend.startReplaceGroup(-38594393)
                }
                backend.endGroup(false)
            } else {
                backend.skipToGroupEnd()
            }
            val restartScope = backend.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScopeRestarter(bottomSheetNavigator, globalNavController, changed, 3)
            }
        }

        /**
         * Keeps a system bar colour in step with feature navigation. It derives the matching
         * global entry from the feature controller's current entry and the global controller, and
         * derives a colour from that entry. It relaunches a BarColorEffect whenever the colour
         * changes.
         */
        @JvmStatic
        fun observeFeatureNav(
            featureNavController: NavigationController,
            globalNavController: NavigationController,
            composer: ComposerApi,
            changed: Int
        ) {
            val backend = composer as ComposerBackend
            backend.startRestartGroup(-1292590410)
            // Same instance-compared two-field scheme as bottomSheetHost, with the same skip test
            // on mask 0x13.
            val dirty = (if (backend.changedInstance(featureNavController)) 4 else 2) or changed or
                (if (backend.changedInstance(globalNavController)) 32 else 16)
            if (backend.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val currentFeatureEntry = NavStates.currentEntry(featureNavController, backend)
                val systemUiController = SystemUis.rememberSystemUi(backend)
                // A change in the current feature entry rebuilds the derived global-entry state;
                // the colour state below is built once and follows it through derivation.
                val entryChanged = backend.changed(currentFeatureEntry.getValue() as NavEntry?)
                var globalEntryValue = backend.rememberedValue()
                val empty = Remembered.EMPTY
                if (entryChanged || globalEntryValue === empty) {
                    globalEntryValue = Effects.derivedState(GlobalEntryLambda(globalNavController, currentFeatureEntry, 2))
                    backend.updateRememberedValue(globalEntryValue)
                }
                val currentGlobalEntry = globalEntryValue as ValueState
                var barColorValue = backend.rememberedValue()
                if (barColorValue === empty) {
                    barColorValue = Effects.derivedState(EntryColor(currentGlobalEntry, 3))
                    backend.updateRememberedValue(barColorValue)
                }
                val barColorState = barColorValue as ValueState
                // The colour is read here only to key the launched effect.
                val barColor = ColorValue((barColorState.getValue() as ColorValue).value)
                val systemUiChanged = backend.changed(systemUiController)
                var effect = backend.rememberedValue()
                if (systemUiChanged || effect === empty) {
                    effect = BarColorEffect(systemUiController, barColorState, null, 0)
                    backend.updateRememberedValue(effect)
                }
                Effects.launchedEffect(barColor, effect as SuspendBlock, backend)
            } else {
                backend.skipToGroupEnd()
            }
            val restartScope = backend.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FeatureNavRestart(featureNavController, globalNavController, changed)
            }
        }

        /**
         * Derives from the current global entry whether a bar should be shown, and relaunches a
         * BarColorEffect built over that state whenever the Boolean flips.
         */
        @JvmStatic
        fun observeGlobalNav(
            globalNavController: NavigationController,
            composer: ComposerApi,
            changed: Int
        ) {
            val backend = composer as ComposerBackend
            backend.startRestartGroup(-19724069)
            val dirty = (if (backend.changedInstance(globalNavController)) 4 else 2) or changed
            // There is only one field: mask 3 covers the force bit and the unchanged bit, and 2
            // means unchanged.
            if (backend.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val systemUiController = SystemUis.rememberSystemUi(backend)
                val currentGlobalEntry = NavStates.currentEntry(globalNavController, backend)
                var showBarValue = backend.rememberedValue()
                val empty = Remembered.EMPTY
                if (showBarValue === empty) {
                    showBarValue = Effects.derivedState(BarVisibility(currentGlobalEntry, 8))
                    backend.updateRememberedValue(showBarValue)
                }
                val showBarState = showBarValue as ValueState
                val showBar = showBarState.getValue() as Boolean
                val systemUiChanged = backend.changed(systemUiController)
                var effect = backend.rememberedValue()
                if (systemUiChanged || effect === empty) {
                    effect = BarColorEffect(systemUiController, showBarState, null, 1)
                    backend.updateRememberedValue(effect)
                }
                Effects.launchedEffect(showBar, effect as SuspendBlock, backend)
            } else {
                backend.skipToGroupEnd()
            }
            val restartScope = backend.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = GlobalNavRestart(globalNavController, changed)
            }
        }

        /**
         * Passes every argument unchanged to ValueLogger.record.
         */
        @JvmStatic
        fun addLoggedValue(hash: Int, values: HashMap<String?, Any?>, count: String?, addend: Int, oldValue: String?) {
            ValueLogger.record(hash, values, count, addend, oldValue)
        }

        /**
         * Renders each byte of input as a C-style escaped string. Control characters and quotes
         * get named escapes, printable ASCII from 0x20 to 0x7E is copied, and every other byte
         * becomes a three-digit octal escape. The builder is sized to the byte count, which
         * escapes can only exceed.
         */
        @JvmStatic
        fun escapeBytes(input: i_2): String {
            val builder = StringBuilder(input.size())
            for (i in 0..<input.size()) {
                val b = input.a(i)
                // The byte is compared as a signed Int, so bytes 0x80 and above arrive negative,
                // fail the printable range and reach the octal branch.
                when (b.toInt()) {
                    '\n'.code -> builder.append("\\n")
                    '\r'.code -> builder.append("\\r")
                    '\t'.code -> builder.append("\\t")
                    // 11, 12 and 7 are the vertical tab, form feed and bell codes, which Kotlin
                    // has no char escapes for.
                    11 -> builder.append("\\v")
                    '\b'.code -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    7 -> builder.append("\\a")
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\\'")
                    '"'.code -> builder.append("\\\"")
                    else -> if (b >= 0x20 && b <= 0x7E) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Non-printable bytes are written as three-digit octal escapes.
                        builder.append('\\')
                        // The top digit keeps only two bits because a byte has eight. For example,
                        // byte 0xFF, read as -1, gives digits 3, 7 and 7, so \377 is written; byte
                        // 0x01 gives \001.
                        builder.append((48 + ((b.toInt() ushr 6) and 0x3)).toChar())
                        builder.append((48 + ((b.toInt() ushr 3) and 0x7)).toChar())
                        builder.append((48 + (b.toInt() and 0x7)).toChar())
                    }
                }
            }
            return builder.toString()
        }

        /**
         * When the activity is already destroyed, this only logs at level 6 and returns. Otherwise
         * it passes an androidx.lifecycle.h_2 built from the activity and message to
         * activity.a_5.a.
         */
        @JvmStatic
        fun showWhenForeground(activity: o0_2, message: UiRequest) {
            if (activity.isDestroyed()) {
                OTLogger.b(6, "OneTrust", "showUIOnForeground UCP: Activity is destroyed")
                return
            }
            activity.a_5.a(androidx.lifecycle.h_2(activity, message))
        }

        /**
         * Appends length comma-separated question marks; for example, 3 gives ?,?,? and a zero or
         * negative length appends nothing.
         */
        @JvmStatic
        fun appendPlaceholders(length: Int, builder: StringBuilder) {
            for (i in 0..<length) {
                builder.append("?")
                // No comma follows the last mark, so the list never ends with a separator.
                if (i < length - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Appends to node the trie for byteStrings from fromIndexInclusive up to toIndexExclusive,
         * which must be sorted and share their first fromIndex bytes; every value is written as a
         * 4-byte int. A select node holds rangeCount, prefixIndex, the distinct next bytes and one
         * result per byte. A scan node holds -prefixLength, prefixIndex, the shared bytes and one
         * result. A non-negative result is a caller index; a negative one is minus a child's int
         * position counted from the trie's start, which rootNodeOffset supplies for nested
         * buffers.
         */
        @JvmStatic
        fun buildTrie(
            rootNodeOffset: Long,
            node: Buffer,
            fromIndex: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndexInclusive: Int,
            toIndexExclusive: Int,
            indexes: ArrayList<Int>,
        ) {
            // An empty range, or any string shorter than the current depth, fails with
            // IllegalArgumentException.
            require(fromIndexInclusive < toIndexExclusive)
            for (i in fromIndexInclusive..<toIndexExclusive) {
                require(byteStrings[i].size >= fromIndex)
            }

            var from = byteStrings[fromIndexInclusive]
            val to = byteStrings[toIndexExclusive - 1]
            var prefixIndex = -1

            // If the first bytestring is exhausted at this depth, that's our prefix.
            var start = fromIndexInclusive
            // A string that ends at this depth sorts before its extensions, so it can only be
            // first. It is consumed as prefixIndex and the range starts one later.
            if (fromIndex == from.size) {
                prefixIndex = indexes[start]
                start++
                from = byteStrings[start]
            }

            // Comparing only the first and last strings suffices: in a sorted range with a shared
            // prefix they agree here only if every string between does, and that case writes a
            // scan node in the else branch.
            if (from[fromIndex] != to[fromIndex]) {
                // Count the distinct bytes at this position.
                var rangeCount = 1
                run {
                    var i = start + 1
                    while (i < toIndexExclusive) {
                        if (byteStrings[i - 1][fromIndex] != byteStrings[i][fromIndex]) {
                            rangeCount++
                        }
                        i++
                    }
                }

                // Write the total node byte count. Includes the prefix index (-1 for no prefix).
                val nodeByteCount = node.size / 4 + rootNodeOffset + 2 + rangeCount * 2
                // nodeByteCount is measured in ints. This node starts at node.size / 4 +
                // rootNodeOffset and spans 2 header ints, rangeCount bytes and rangeCount results,
                // so the value is also the absolute position where childNodes will begin once
                // appended.
                node.writeInt(rangeCount)
                node.writeInt(prefixIndex)

                var i = start
                while (i < toIndexExclusive) {
                    val b = byteStrings[i][fromIndex]
                    // Each run of equal bytes writes its byte once, giving rangeCount entries in
                    // ascending order. For example, options a and b with caller indexes 0 and 1
                    // produce the whole trie 2, -1, 97, 98, 0, 1.
                    if (i == start || b != byteStrings[i - 1][fromIndex]) {
                        node.writeInt(b.toInt() and 0xff)
                    }
                    i++
                }

                // Write the relative byte offsets of each node.
                val childNodes = Buffer()
                i = start
                while (i < toIndexExclusive) {
                    val b = byteStrings[i][fromIndex]
                    val rangeStart = i + 1
                    var rangeEnd = rangeStart
                    // This loop finds rangeEnd, one past the last string whose byte at fromIndex
                    // equals b; the strings from i up to rangeEnd form the subtree for b.
                    while (true) {
                        if (rangeEnd >= toIndexExclusive) {
                            rangeEnd = toIndexExclusive
                            break
                        }
                        if (b != byteStrings[rangeEnd][fromIndex]) {
                            break
                        }
                        rangeEnd++
                    }
                    // A lone string that ends right after this byte is a leaf and is stored as its
                    // caller index; any other run, including a single longer string, gets a child
                    // node.
                    if (rangeStart == rangeEnd && fromIndex + 1 == byteStrings[i].size) {
                        // The prefix is exhausted after this byte string.
                        node.writeInt(indexes[i])
                    } else {
                        // The position is taken before the recursive call appends to childNodes,
                        // so it points at the child's first int, and negating it marks a node
                        // rather than an index. For example, with nodeByteCount 6 and childNodes
                        // still empty, the first child is written as -6.
                        node.writeInt((childNodes.size / 4 + nodeByteCount).toInt() * -1)
                        buildTrie(
                            rootNodeOffset = nodeByteCount,
                            node = childNodes,
                            fromIndex = fromIndex + 1,
                            byteStrings = byteStrings,
                            fromIndexInclusive = i,
                            toIndexExclusive = rangeEnd,
                            indexes = indexes
                        )
                    }
                    i = rangeEnd
                }
                // Children are appended directly after this node's results, which is exactly where
                // nodeByteCount placed them.
                node.writeAll(childNodes)
            } else {
                // Locate the length of the prefix shared by all.
                val prefixLimit = Math.min(from.size, to.size)
                // prefixLength counts the bytes on which the first and last strings agree from
                // fromIndex, stopping at the shorter string; it is at least 1 because they agree
                // at fromIndex.
                var prefixLength = 0
                var position = fromIndex
                while (position < prefixLimit && from[position] == to[position]) {
                    prefixLength++
                    position++
                }

                // Write the total number of prefix bytes.
                val nodeByteCount = node.size / 4 + rootNodeOffset + 2 + prefixLength + 1L
                // The negative count tells a scan node apart from a select node, whose first int
                // is a positive rangeCount. The node spans 2 header ints, prefixLength bytes and
                // one result, matching nodeByteCount above.
                node.writeInt(-prefixLength)
                node.writeInt(prefixIndex)
                var i = fromIndex
                val fromIndexLimit = fromIndex + prefixLength
                while (i < fromIndexLimit) {
                    node.writeInt(from[i].toInt() and 0xff)
                    i++
                }

                // A single remaining string must end exactly after the shared bytes, which check
                // enforces with IllegalStateException; its caller index is written as the leaf
                // result.
                if (start + 1 == toIndexExclusive) {
                    // No children to write.
                    check(fromIndexLimit == byteStrings[start].size)
                    node.writeInt(indexes[start])
                } else {
                    // Write the relative byte offset of the one node.
                    val childNodes = Buffer()
                    // childNodes is still empty, so the value written is just minus nodeByteCount,
                    // the child's absolute position.
                    node.writeInt((childNodes.size / 4 + nodeByteCount).toInt() * -1)
                    // Recursion resumes after the shared bytes over the same range, where the
                    // strings now differ or one of them ends.
                    buildTrie(
                        rootNodeOffset = nodeByteCount,
                        node = childNodes,
                        fromIndex = fromIndexLimit,
                        byteStrings = byteStrings,
                        fromIndexInclusive = start,
                        toIndexExclusive = toIndexExclusive,
                        indexes = indexes
                    )
                    node.writeAll(childNodes)
                }
            }
        }

        /**
         * Builds one error Response per request, in request order, each with its own RequestError
         * wrapping the same errorBuilder; an empty list gives an empty result.
         */
        @JvmStatic
        fun toGraphRequests(
            requests: AbstractList<Request>,
            connection: HttpURLConnection?,
            errorBuilder: GraphError,
        ): ArrayList<Response> {
            val responses = ArrayList<Response>(requests.size)
            for (request in requests) {
                responses.add(Response(request, connection, RequestError(errorBuilder)))
            }
            return responses
        }

        /**
         * Reads the whole stream as text, parses it as JSON and returns one Response per request
         * in request order. A single request's reply is first wrapped as a one-element array
         * holding its body and code, so both cases go through the same loop. GraphError is thrown
         * when the array length differs from the request count.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseBatchResponse(
            stream: InputStream?, connection: HttpURLConnection?, requests: RequestBatch
        ): ArrayList<Response> {
            // The raw text is logged before parsing, so it is recorded even when parsing then
            // throws JSONException.
            val responseString = JsonUtils.readStreamToString(stream)
            Logger.log(
                LoggingBehavior.INCLUDE_RAW_RESPONSES,
                "Response",
                "Response (raw)\n  Size: %d\n  Response:\n%s\n",
                responseString.length,
                responseString
            )

            // nextValue can yield a JSONObject, JSONArray, string, number, Boolean or
            // JSONObject.NULL; originalResult is kept so that error objects can carry it.
            val originalResult: Any = JSONTokener(responseString).nextValue()

            val requestCount: Int = requests.requests.size
            val responses = ArrayList<Response>(requestCount)
            var result: Any = originalResult

            // A single request is answered without the batch envelope, so wrap it in one.
            if (requestCount == 1) {
                val request = requests.get(0)
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("body", originalResult)
                    // Without a connection the code defaults to 200; getResponseCode can throw
                    // IOException, which is caught below.
                    jsonObject.put("code", connection?.getResponseCode() ?: HttpURLConnection.HTTP_OK)
                    val jsonBatchResult = JSONArray()
                    result = jsonBatchResult
                    jsonBatchResult.put(jsonObject)
                } catch (e: JSONException) {
                    // On failure an error Response for the request is recorded and result falls
                    // back to the raw value, which still has to pass the length check below.
                    responses.add(Response(request, connection, RequestError(e)))
                    result = originalResult
                } catch (e: IOException) {
                    responses.add(Response(request, connection, RequestError(e)))
                    result = originalResult
                }
            }

            val jsonArray = result
            // For example, two requests answered with a three-element array fail here with
            // Unexpected number of results.
            if (jsonArray is JSONArray && jsonArray.length() == requestCount) {
                // Element i is paired with request i. A JSONException or GraphError for one
                // element becomes an error Response for that request only, so the rest of the
                // batch is still parsed.
                for (i in 0..<jsonArray.length()) {
                    val request = requests.get(i)
                    try {
                        val obj: Any = jsonArray.get(i)
                        responses.add(parseGraphResponse(request, connection, obj, originalResult))
                    } catch (e: JSONException) {
                        responses.add(Response(request, connection, RequestError(e)))
                    } catch (fe: GraphError) {
                        responses.add(Response(request, connection, RequestError(fe)))
                    }
                }

                Logger.log(
                    LoggingBehavior.REQUESTS,
                    "Response",
                    "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                    requests.id,
                    responseString.length,
                    responses
                )
                return responses
            }
            throw GraphError("Unexpected number of results")
        }

        /**
         * Turns one batch element into a Response. A JSONObject with a code is checked for an
         * error body or a status outside 2xx; an error becomes an error Response and may change
         * the current token in TokenStore. Otherwise a JSONObject or JSONArray body is returned,
         * and any other body ends as a Response with the text null. Elements that are neither a
         * JSONObject nor JSONObject.NULL throw GraphError.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseGraphResponse(
            request: Request,
            connection: HttpURLConnection?,
            obj: Any,
            originalResult: Any?,
        ): Response {
            var result: Any = obj
            if (obj is JSONObject) {
                val error: RequestError? = run buildError@{
                    try {
                        // An object without a code yields no error, and the body handling after
                        // the error check decides the result.
                        if (!obj.has("code")) {
                            return@buildError null
                        }
                        val responseCode: Int = obj.getInt("code")
                        val body: Any? = JsonUtils.property(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                        // Only a JSONObject body is inspected for error fields; other body types
                        // fall through to the status check.
                        if (body != null && body is JSONObject) {
                            if (body.has("error")) {
                                // An error object supplies every field, with -1 or null for absent
                                // ones and is_transient defaulting to false; a null error object
                                // gives the same defaults.
                                val errorObject = JsonUtils.property(body, "error", null) as JSONObject?
                                return@buildError RequestError(
                                    responseCode,
                                    errorObject?.optInt("code", -1) ?: -1,
                                    errorObject?.optInt("error_subcode", -1) ?: -1,
                                    errorObject?.optString("type", null),
                                    errorObject?.optString("message", null),
                                    errorObject?.optString("error_user_title", null),
                                    errorObject?.optString("error_user_msg", null),
                                    originalResult,
                                    null,
                                    errorObject?.optBoolean("is_transient", false) ?: false
                                )
                            } else if (body.has("error_code") ||
                                body.has("error_msg") ||
                                body.has("error_reason")
                            ) {
                                // Bodies with top-level error_code, error_msg or error_reason keys
                                // are mapped into an error that has no user title or message and
                                // is never transient.
                                return@buildError RequestError(
                                    responseCode,
                                    body.optInt("error_code", -1),
                                    body.optInt("error_subcode", -1),
                                    body.optString("error_reason", null),
                                    body.optString("error_msg", null),
                                    null,
                                    null,
                                    originalResult,
                                    null,
                                    false
                                )
                            }
                        }

                        // Any status outside 2xx is an error even without an error body.
                        if (responseCode > 299 || 200 > responseCode) {
                            if (obj.has("body")) {
                                JsonUtils.property(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                            }
                            // For example, code 404 with an empty body object gives an error with
                            // codes -1 and -1, while code 204 with no error fields gives null.
                            RequestError(responseCode, -1, -1, null, null, null, null, originalResult, null, false)
                        } else {
                            null
                        }
                    } catch (e: JSONException) {
                        // Treated as no error; the body is examined below.
                        null
                    }
                }
                // The error is logged and always returned as the Response; the token handling
                // below runs only as a side effect when the error code is 190.
                if (error != null) {
                    Log.e("zv.h0", error.toString())

                    if (error.errorCode == 190) {
                        val token: Token? = request.accessToken
                        if (token != null) {
                            // The token in TokenStore changes only when the failing request used
                            // the very token TokenStore currently holds; requests with any other
                            // token leave it alone.
                            if (token == TokenStore.current()) {
                                // Any sub code other than 493 clears the current token.
                                if (error.subErrorCode != 493) {
                                    TokenStore.setCurrent(null)
                                } else {
                                    val cachedToken: Token? = TokenStore.current()
                                    // For sub code 493, an unexpired current token is replaced by
                                    // a copy of TokenManager's token with both of its date
                                    // arguments set to now. An expired current token, or an absent
                                    // TokenManager token, leaves everything unchanged.
                                    if (cachedToken != null && !Date().after(cachedToken.expires)) {
                                        val existingToken: Token? = TokenManager.holder.instance().currentToken
                                        if (existingToken != null) {
                                            TokenStore.setCurrent(
                                                Token(
                                                    existingToken.token,
                                                    existingToken.userId,
                                                    existingToken.applicationId,
                                                    existingToken.permissions,
                                                    existingToken.declinedPermissions,
                                                    existingToken.expiredPermissions,
                                                    existingToken.source,
                                                    Date(),
                                                    Date(),
                                                    existingToken.dataAccessExpirationTime,
                                                    "facebook"
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Response(request, connection, error)
                }

                // With no error, a JSONObject body gives a Response carrying both its text and the
                // object, and a JSONArray body a Response carrying the array; any other body falls
                // through to the JSONObject.NULL path.
                val jsonBody: Any? = JsonUtils.property(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                if (jsonBody is JSONObject) {
                    return Response(request, connection, jsonBody.toString(), jsonBody)
                }
                if (jsonBody is JSONArray) {
                    return Response(request, connection, null, jsonBody, null)
                }

                result = JSONObject.NULL
            }

            // result is now either JSONObject.NULL or the original non-object element, and only
            // NULL gets through, producing a Response whose text is null.
            if (result !== JSONObject.NULL) {
                throw GraphError(
                    "Got unexpected object type in response, class: " +
                            result.javaClass.simpleName
                )
            }
            return Response(request, connection, result.toString(), null as JSONObject?)
        }

        /**
         * Assembles the work runtime in dependency order. It first creates the task executor from
         * the configured executor, then builds the WorkDatabase with the serial executor, prune
         * callback and migrations. Trackers, the processor over that database and the schedulers
         * from SchedulerSetup.DEFAULT follow, and WorkRuntime holds them all. Each component
         * receives the application context rather than context.
         */
        @JvmStatic
        fun createWorkRuntime(context: Context, config: WorkConfig): WorkRuntime {
            val executor: ExecutorService = config.executor
            val taskExecutor = TaskExecutor(executor)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.serialExecutor
            val clock = config.clock
            // A resource flag selects the test configuration, which builds the database without a
            // name; otherwise the named androidx.work.workdb database is opened through
            // OpenHelperFactory.
            val useTestDatabase = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val builder: androidx.room.t_2
            if (useTestDatabase) {
                builder = androidx.room.t_2(applicationContext, WorkDatabase::class.java, null)
                builder.j = true
            } else {
                builder = androidx.room.h_2.a(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.i = OpenHelperFactory(applicationContext, 3)
            }
            // The builder is given the task executor's serial executor, and PruneCallback is given
            // the configured clock.
            builder.g = serialExecutor
            builder.d.add(PruneCallback(clock))
            // Migrations are registered in ascending version order; the ContextMigration ones are
            // given the application context.
            builder.a(Migrations.MIGRATION_1_2)
            builder.a(ContextMigration(2, 3, applicationContext))
            builder.a(Migrations.MIGRATION_3_4)
            builder.a(Migrations.MIGRATION_4_5)
            builder.a(ContextMigration(5, 6, applicationContext))
            builder.a(Migrations.MIGRATION_6_7)
            builder.a(Migrations.MIGRATION_7_8)
            builder.a(Migrations.MIGRATION_8_9)
            builder.a(ContextMigration(applicationContext))
            builder.a(ContextMigration(10, 11, applicationContext))
            builder.a(Migrations.MIGRATION_11_12)
            builder.a(Migrations.MIGRATION_12_13)
            builder.a(Migrations.MIGRATION_15_16)
            builder.a(Migrations.MIGRATION_16_17)
            builder.a(ContextMigration(21, 22, applicationContext))
            builder.l = false
            builder.m = true
            val database = builder.b() as WorkDatabase

            // The processor and the schedulers take the built database, so they are created only
            // after b() returns.
            val trackers = Trackers(context.applicationContext, taskExecutor)
            val processor = WorkProcessor(context.applicationContext, config, taskExecutor, database)
            // The scheduler result is cast to List<*> without checking its elements.
            val schedulers = SchedulerSetup.DEFAULT.invoke(
                context,
                config,
                taskExecutor,
                database,
                trackers,
                processor
            ) as List<*>

            return WorkRuntime(
                context.applicationContext,
                config,
                taskExecutor,
                database,
                schedulers,
                processor,
                trackers
            )
        }

        /**
         * Builds an okio Options from byteStrings. It sorts them, records each one's caller index
         * and rejects the empty string and duplicates. It drops options shadowed by an
         * earlier-listed prefix and encodes the rest into the int trie that buildTrie writes. The
         * returned Options keeps a copy of the strings in caller order, so match results refer to
         * caller positions.
         */
        @JvmStatic
        fun buildOptions(vararg byteStrings: ByteString): Options {
            // No options gives an empty array and the trie 0, -1: a select node with no ranges and
            // no prefix index.
            if (byteStrings.size == 0) {
                return Options(arrayOf<ByteString>(), intArrayOf(0, -1))
            }

            // Sort the strings and remember each one's position in the original list.
            val sortedByteStrings = ArrayList<ByteString>(byteStrings.asList())
            sortedByteStrings.sort()
            val sortedIndexes = ArrayList<Int>(sortedByteStrings.size)
            for (i in 0..<sortedByteStrings.size) {
                sortedIndexes.add(-1)
            }
            for ((callerIndex, byteString) in byteStrings.withIndex()) {
                // binarySearch on the sorted copy finds each string's slot. With a duplicate, both
                // callers can land on one slot, and the duplicate require below then rejects the
                // pair.
                sortedIndexes[sortedByteStrings.binarySearch(byteString)] = callerIndex
            }
            // The empty string sorts before everything else, so checking index 0 is enough to
            // reject it.
            require(sortedByteStrings[0].size > 0) { "the empty byte string is not a supported option" }

            // Reject duplicates and drop options that an earlier prefix always shadows.
            var a = 0
            while (a < sortedByteStrings.size) {
                val prefix: ByteString = sortedByteStrings[a]
                var b = a + 1
                while (b < sortedByteStrings.size) {
                    val byteString: ByteString = sortedByteStrings[b]
                    // Strings that start with prefix follow it contiguously in sorted order, so
                    // the first one that does not match ends the inner scan.
                    if (!byteString.rangeEquals(0, prefix, byteCount = prefix.size)) {
                        break // Not a prefix.
                    }
                    require(byteString.size != prefix.size) { "duplicate option: $byteString" }
                    // With caller order a, ab, a gets index 0 and ab index 1; ab is removed
                    // because a is listed earlier and matches first. With caller order ab, a both
                    // are kept, and the trie records a as the prefix index at the point where ab
                    // continues.
                    if (sortedIndexes[b] > sortedIndexes[a]) {
                        // This could never be matched by a select call. Omit it from sortedByteStrings.
                        sortedByteStrings.removeAt(b)
                        sortedIndexes.removeAt(b)
                    } else {
                        b++
                    }
                }
                a++
            }

            val trieBytes = Buffer()
            buildTrie(
                rootNodeOffset = 0L,
                node = trieBytes,
                fromIndex = 0,
                byteStrings = sortedByteStrings,
                fromIndexInclusive = 0,
                toIndexExclusive = sortedByteStrings.size,
                indexes = sortedIndexes
            )

            // The trie buffer holds only whole ints, so its size divided by 4 is the exact array
            // length, and readInt drains it in order.
            val trie = IntArray((trieBytes.size / 4).toInt())
            for (i in trie.indices) {
                trie[i] = trieBytes.readInt()
            }

            // copyOf keeps caller order, including any options dropped from the trie.
            @Suppress("UNCHECKED_CAST")
            return Options(
                byteStrings.copyOf() as Array<ByteString>,
                trie
            )
        }

        /**
         * Returns up to size elements starting at fromIndex, clamped to the end of the list. The
         * result is empty when size is not positive or fromIndex lies outside the list. For
         * example, a 5-element list with fromIndex 3 and size 10 gives the elements at 3 and 4.
         */
        @JvmStatic
        fun safeSubList(fromIndex: Int, size: Int, list: List<Any?>): List<Any?> {
            if (size <= 0) {
                return emptyList()
            }

            if (fromIndex < 0 || fromIndex >= list.size) {
                return emptyList()
            }

            return list.subList(fromIndex, Math.min(size + fromIndex, list.size))
        }

        /**
         * Converts an ad description into a [BlazeAdInfoModel], or returns null when its type is
         * unsupported or a field required by that type is missing.
         */
        @JvmStatic
        fun toBlazeAdInfoModel(listToConvert: AdInfoDto): BlazeAdInfoModel? {
            return when (listToConvert.type) {
                AdInfoType.GAM -> {
                    // GAM needs googleAdManagerId, adUnitId and formatId; if any is null, null is
                    // returned before any configuration is copied.
                    val googleAdManagerId = listToConvert.googleAdManagerId ?: return null
                    val adUnitId = listToConvert.adUnitId ?: return null
                    val formatId = listToConvert.formatId ?: return null
                    // A null configuration list counts as empty and null entries are dropped
                    // before k_2.b converts the rest; a null context becomes an empty map.
                    val configurations = ArrayList<AdsConfigurationsDto>()
                    for (configuration in listToConvert.configuration.orEmpty()) {
                        if (configuration != null) {
                            configurations.add(configuration)
                        }
                    }
                    BlazeAdInfoModel(
                        googleAdManagerId = googleAdManagerId,
                        adUnitId = adUnitId,
                        formatId = formatId,
                        context = listToConvert.context ?: emptyMap(),
                        type = listToConvert.type,
                        configuration = com.ixsafen.fenrinex.app_configurations.models.ads.k_2.b(configurations),
                        backofficeCampaignData = listToConvert.backofficeCampaignData
                    )
                }

                // IMA needs only tag; the configuration list is filtered the same way as for GAM.
                AdInfoType.IMA -> {
                    val tag = listToConvert.tag ?: return null
                    val configurations = ArrayList<AdsConfigurationsDto>()
                    for (configuration in listToConvert.configuration.orEmpty()) {
                        if (configuration != null) {
                            configurations.add(configuration)
                        }
                    }
                    val configuration = com.ixsafen.fenrinex.app_configurations.models.ads.k_2.b(configurations)
                    // A null provider stays null and ANIVIEW maps across; any other provider value
                    // throws NoWhenBranchMatchedException rather than returning null.
                    val provider = when (listToConvert.adProvider) {
                        null -> null
                        AdProviderDto.ANIVIEW -> BlazeAdProvider.ANIVIEW
                        else -> throw NoWhenBranchMatchedException()
                    }
                    BlazeAdInfoModel(
                        context = listToConvert.context ?: emptyMap(),
                        type = listToConvert.type,
                        tag = tag,
                        configuration = configuration,
                        adProvider = provider,
                        backofficeCampaignData = listToConvert.backofficeCampaignData
                    )
                }

                else -> null
            }
        }

        /**
         * Calls resolveVideoRouteOrFallback with onDetail also used for the pass case, so a
         * register-only or pass video the session cannot open goes to onDetail.
         */
        @JvmStatic
        fun resolveVideoRoute(
            videoRoute: SsoSession,
            source: Video,
            onListing: () -> Any?,
            onDetail: () -> Any?,
        ): Any? {
            return resolveVideoRouteOrFallback(
                videoRoute = videoRoute,
                source = source,
                onListing = onListing,
                onDetail = onDetail,
                onCurrent = onDetail
            )
        }

        /**
         * Runs exactly one callback and returns its result. A register-only video requires a
         * logged-in session and a pass video requires a pass; an unmet requirement picks onDetail
         * or onCurrent respectively. Every other case, including any other access level, picks
         * onListing.
         */
        @JvmStatic
        fun resolveVideoRouteOrFallback(
            videoRoute: SsoSession,
            source: Video,
            onListing: () -> Any?,
            onDetail: () -> Any?,
            onCurrent: () -> Any?,
        ): Any? {
            val access = source.access
            val isRegisterAccess: Boolean = access == AccessLevel.REGISTER
            val isPassAccess: Boolean = access == AccessLevel.PASS
            val isLoggedIn = videoRoute.isLoggedIn()
            val hasPass = videoRoute.hasPass()
            // For example, a PASS video with a logged-in session that has no pass calls onCurrent,
            // and the same video with a pass calls onListing; login is not checked for PASS
            // videos.
            return when {
                isRegisterAccess && !isLoggedIn -> onDetail()
                isPassAccess && !hasPass -> onCurrent()
                else -> onListing()
            }
        }
    }
}

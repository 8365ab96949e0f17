/*
 * Gathers unrelated static helpers in the companion object of an abstract class whose few instance
 * members are hooks for subclasses. The composable functions actionScreen, actionScreenContent,
 * entryRow, circleImage and videoThumbnail drive a ComposerImpl directly. Each opens a restart
 * group, packs its parameters' change state into a dirty bit set, remembers callbacks in a fixed
 * slot order and installs a restart block that replays the call. Other helpers map story DTOs to
 * models, block on an Observable, turn drawables into bitmaps, check a component graph for
 * dependency cycles and query the host app through SdkContext and PackageManager. Several answers
 * are cached in mutable companion fields that live for the whole process. actionScreen feeds
 * actionScreenContent, isTraceEnabled relies on handleReflectionException, and isDebuggable and
 * getMelvalorActivityState both start from getAppPackageName.
 */
package app.util7

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.leanback.transition.FadeAndShortSlide
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.actionscreen.ActionScreenState
import app.actionscreen.ActionViewModel
import app.admapping.AdInfoMapper
import ui.animation.AnimationController
import app.appcompat.CompatActivity
import app.captions.ClosedCaptionMapper
import app.clicklambdas.EntryClickLambda
import app.clip.ClipModifiers
import app.colors.ColorParser
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerImpl
import app.compose.RuntimeHelpers
import app.composelambda.ComposableLambdas
import app.composelambda.ContentRestartLambda
import app.composesupport.ComposeSupport
import app.decorations.TextDecorations
import app.di.ComponentSpec
import app.di.Dependency
import app.di.DependencyCycleException
import app.di.DependencyKey
import app.di.DependencyNode
import app.di.QualifiedType
import app.entries.ListEntry
import app.entryhandlers.EntryHandler
import app.entryrows.EntryRows
import app.melvalor.MelvalorActivity
import app.fbsdk.SdkCore
import app.fbsdk.UserSettings
import app.features.FeatureKind
import app.features.FeatureRegistry
import app.floweffects.FlowEffects
import app.fonts.FontStyleValue
import app.fonts.FontWeights
import app.foundation.Foundation
import app.functions.EventCollector
import app.gestures.Orientation
import app.graphics.GraphicsColors
import app.hostapp.SdkContext
import app.imagedecode.DecodeMath
import app.imagelambdas.ImageRestartLambda
import app.images.ClickCallback
import app.images.RemoteImages
import app.imagesize.ImageSize
import app.imagesize.ScaleMode
import app.imageutil.SizeConversions
import app.instrument.InstrumentRecord
import app.instrument.RecordType
import app.interactions.mapping.InteractionMapper
import app.lambdas.EntryRowRestartLambda
import app.lambdas.ScreenContentLambda
import app.lambdas.VideoThumbnailRestartLambda
import app.layout.BoxMeasurePolicies
import app.layout.BoxScope
import app.layout.LayoutModifiers
import app.layout.SizeModifiers
import app.lifecyclecompose.LocalOwners
import app.lifecycleeffects.LifecycleEffects
import app.locals.LocalActivity
import app.locals.LocalNavigation
import app.logging.Logger
import app.coroutine3.LocalThemeColors
import app.material.StartActionLambda
import app.material.Surfaces
import app.theme2.ThemeColors
import app.navigation.NavOptions
import app.navigation.NavOptionsBuilder
import app.navigation.NavigationController
import app.navigationeffects.NavigationEventHandler
import app.pages.PageModel
import app.placeholder.ColorPlaceholder
import app.profiles.ProfileSelection
import app.references.FunctionRef
import app.resources.StringResources
import app.results.CompleterFuture
import app.results.CompleterResult
import app.results.CompleterSource
import app.results.FutureCompleter
import app.rx.Observable
import app.rx.Observer
import app.rxfunctions.CompletionAction
import app.rxfunctions.ValueConsumer
import app.rxinternal.RxChecks
import app.rxobservers.BlockingObserver
import app.rxobservers.ConsumerObserver
import app.rxutil.NotificationValues
import app.screenlambdas.ScreenRestartLambda
import app.shapes.Shapes
import app.storymapping.CtaMapper
import app.storymapping.ThumbnailMapper
import app.text.StyledText
import app.text.StyledTextBuilder
import app.text.TextSpanStyle
import app.theme.AppColors
import app.tracing.TraceCompat29
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.uinode.NodeProperties
import app.viewmodelbase.BaseViewModel
import app.viewmodelextras.EmptyViewModelExtras
import app.viewmodelresolve.ViewModelResolver
import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeBannerAdInfo
import com.ixsafen.fenrinex.features.stories.models.dto.StoryDto
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageContainerBorderStateStyle
import com.ixsafen.fenrinex.widgets.models.WidgetItemImageContainerBorderStateStyleRemoteDto
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt
import org.json.JSONArray

/**
 * Subclasses supply the abstract hooks near the bottom, and getSlideX and getSlideY may be
 * overridden. Everything else sits in the companion object and is called statically without an
 * instance.
 */
abstract class AppUtils {

    /**
     * The companion's mutable fields act as process-wide caches. Only isDebuggable guards its
     * cache with a lock; the other lazily filled fields are read and written without
     * synchronization.
     */
    companion object {

        /**
         * Cached BuildConfig.DEBUG result for isDebuggable. Null means the lookup has not run yet.
         * Once set, the value is kept for the life of the process, including a false left behind
         * by a failed lookup.
         */
        @JvmField
        var debugEnabled: Boolean? = null

        /**
         * Cached answer of getMelvalorActivityState: "1", "2" or "unknown". It is null only before
         * the first call.
         */
        @JvmField
        var melvalorActivityState: String? = null

        /**
         * Value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled. It is meaningful
         * only once isTagEnabledMethod is non-null.
         */
        @JvmField
        var traceTagApp: Long = 0L

        /**
         * Cached reflective handle for Trace.isTagEnabled. While it is null, isTraceEnabled
         * repeats the whole reflective lookup, so it must be assigned only after traceTagApp.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceBeginMethod: Method? = null

        @JvmField
        var traceEndMethod: Method? = null

        const val NONE: Int = 0

        /**
         * Gate for analyzeException: while this is false, that method returns without touching the
         * stack trace, the preferences or the records.
         */
        @JvmField
        var analysisEnabled: Boolean = false

        /**
         * The result is true when the chosen value is not positive. In reverse layout that value
         * is -offset, so offset 3 gives -3 and true, while offset -2 gives 2 and false. Otherwise
         * the offset is not used and the viewport's main-axis size alone decides, so a size of 0
         * gives true. A NaN value also yields true, because NaN > 0 is false.
         */
        @JvmStatic
        fun isAtStart(controller: AnimationController, offset: Float): Boolean {
            controller.layoutInfo()
            return !((if (controller.isReverseLayout()) -offset else viewportMainAxisSize(controller)) > 0.0f)
        }

        /**
         * Runs the lambda on a fresh builder, then copies the pop-up target into the builder's
         * popUpTo holder so that only one of route or id survives. A route wins and forces the id
         * to -1; without a route the id is kept and the route cleared. Enter and exit animations
         * come from that holder, not from the builder itself.
         */
        @JvmStatic
        fun buildNavOptions(function1: Function1<NavOptionsBuilder, Unit>): NavOptions {
            val navOptionsBuilder = NavOptionsBuilder()
            function1.invoke(navOptionsBuilder)
            val singleTop = navOptionsBuilder.singleTop
            val restoreState = navOptionsBuilder.restoreState
            val popUpToRoute = navOptionsBuilder.popUpToRoute
            val state = navOptionsBuilder.popUpTo
            if (popUpToRoute != null) {
                val inclusive = navOptionsBuilder.inclusive
                val saveState = navOptionsBuilder.saveState
                state.popUpToRoute = popUpToRoute
                state.popUpToId = -1
                state.inclusive = inclusive
                state.saveState = saveState
            } else {
                val popUpToId = navOptionsBuilder.popUpToId
                val inclusive = navOptionsBuilder.inclusive
                val saveState = navOptionsBuilder.saveState
                state.popUpToId = popUpToId
                state.popUpToRoute = null
                state.inclusive = inclusive
                state.saveState = saveState
            }
            val route = state.popUpToRoute
            if (route != null) {
                val inclusive = state.inclusive
                val saveState = state.saveState
                val enterAnim = state.enterAnim
                val exitAnim = state.exitAnim
                // With a route, the integer pop-up id passed to NavOptions is the String hash of
                // the fixed prefix followed by the route. Equal routes therefore always give equal
                // ids, and the route text is stored on the result as well.
                val code = "android-app://androidx.navigation/$route".hashCode()
                val navOptions = NavOptions(singleTop, restoreState, code, inclusive, saveState, enterAnim, exitAnim)
                navOptions.popUpToRoute = route
                return navOptions
            }
            val popUpToId = state.popUpToId
            val inclusive = state.inclusive
            val saveState = state.saveState
            val enterAnim = state.enterAnim
            val exitAnim = state.exitAnim
            return NavOptions(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim)
        }

        /**
         * Reads the package name from the SDK's application context. When that context is not
         * available, it logs and returns null, and callers in this object pass that null on:
         * isDebuggable builds a class name from it, and getMelvalorActivityState hands it to
         * PackageManager.
         */
        @JvmStatic
        fun getAppPackageName(): String? {
            val context = SdkContext.appContext()
            if (context == null) {
                Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app package name")
                return null
            }
            return context.packageName
        }

        /** Drains the queue into the observer until it is disposed or a terminal notification arrives. */
        @JvmStatic
        fun blockingSubscribe(source: Observable, observer: Observer) {
            // Items pushed by BlockingObserver from the source's thread are drained here on the
            // caller's thread, which stays blocked for the whole subscription.
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = BlockingObserver(queue)
            // The observer receives the blocking observer as its disposable before the source is
            // subscribed, so it can stop the wait from inside onSubscribe.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDone()) {
                // poll is tried first so queued items are handled without blocking; take only
                // waits when the queue is empty.
                var value = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (e: InterruptedException) {
                        // An interrupt while waiting disposes the upstream and reports the
                        // InterruptedException to the observer, then returns instead of looping.
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // The loop stops without delivering anything when the blocking observer was
                // disposed meanwhile or the item is the TERMINATED marker. Otherwise acceptFull
                // hands the item to the observer, and a true result from it ends the loop.
                if (blockingObserver.isDone() || value === BlockingObserver.TERMINATED ||
                    NotificationValues.acceptFull(value, observer)
                ) {
                    break
                }
            }
        }

        /**
         * Blocks the calling thread until the source ends. After the three null checks, the
         * callbacks are wrapped in a ConsumerObserver and run through blockingSubscribe. As a
         * result, onNext, onError and onComplete are invoked from the caller's thread, not the
         * source's.
         */
        @JvmStatic
        fun subscribe(source: Observable, onNext: ValueConsumer, onError: ValueConsumer, onComplete: CompletionAction) {
            RxChecks.requireNonNull(onNext, "onNext is null")
            RxChecks.requireNonNull(onError, "onError is null")
            RxChecks.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(source, ConsumerObserver(onNext, onError, onComplete, RxChecks.EMPTY_CONSUMER))
        }

        /** Converts both packed 32-bit integers to floats and packs their raw bits the same way. */
        @JvmStatic
        fun packIntsAsFloats(packed: Long): Long {
            // Example: packed = (3L shl 32) or 5 gives the 3.0f bits 0x40400000 in the high half
            // and the 5.0f bits 0x40A00000 in the low half. The result is 0x4040000040A00000.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            // The low half is masked because a negative float's bits would sign-extend across the
            // high half. The high half needs no mask, since shl 32 discards whatever sign
            // extension toLong added.
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Keeps at most the first 127 characters. A 127-character string comes back as the same
         * instance; a 200-character one is cut to its first 127.
         */
        @JvmStatic
        fun truncate(value: String): String {
            if (value.length <= 127) {
                return value
            }
            return value.substring(0, 127)
        }

        /**
         * Screen entry point. Inside a restart group, it resolves the view model, collects its
         * state, wires start and navigation effects, and hands the current state plus a setAction
         * callback to actionScreenContent. The restart block replays this method with the modifier
         * and view model chosen here and the caller's original changed flags.
         */
        @JvmStatic
        fun actionScreen(modifier: Modifier, viewModel: ActionViewModel, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(214171612)
            // 0x16 is always ORed in, so (dirty and 0x13) equals 18 unless the caller sets bit 0.
            // With changed = 0, shouldExecute's second argument is false; with changed = 1 the
            // masked value is 19 and the argument is true.
            val dirty = changed or 0x16
            val currentViewModel: BaseViewModel
            val currentModifier: Modifier
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.startDefaults()
                // The passed modifier and view model are kept only when bit 0 of changed is set
                // and the defaults are still valid. In every other case both are replaced: the
                // view model by one resolved from the current ViewModelStoreOwner, and the
                // modifier by BaseModifier.INSTANCE.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    currentModifier = modifier
                    currentViewModel = viewModel
                } else {
                    composerImpl.startReplaceGroup(1890788296)
                    // This screen must be composed under a ViewModelStoreOwner; without one it
                    // throws instead of creating a view model.
                    val owner = LocalOwners.currentViewModelStoreOwner(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = ComposeSupport.currentScope(owner, composerImpl)
                    composerImpl.startReplaceGroup(1729797275)
                    // An owner offering a default factory contributes its creation extras. Any
                    // other owner resolves with empty extras.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyViewModelExtras.INSTANCE
                    }
                    val resolved = ViewModelResolver.resolve(ActionViewModel::class.java, owner, scope, extras, composerImpl)
                    // These two endGroup calls close the replace groups opened above, innermost
                    // first. Their count must match the starts, or the group structure no longer
                    // lines up.
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(false)
                    currentViewModel = resolved as ActionViewModel
                    currentModifier = BaseModifier.INSTANCE
                }
                composerImpl.endDefaults()
                val state = RuntimeHelpers.collectAsState(currentViewModel.stateFlow(), composerImpl, 0)
                val navController = composerImpl.consume(LocalNavigation.CONTROLLER) as NavigationController
                val activity = composerImpl.consume(LocalActivity.ACTIVITY) as CompatActivity
                val viewModelChanged = composerImpl.changedInstance(currentViewModel)
                // Remembered values are read in slot order. The start callback, the event handler
                // and the setAction reference each take one slot here, so adding or reordering
                // remember calls changes which slot each read returns.
                var startCallback = composerImpl.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                // A new callback is created when the view model instance changed or the slot still
                // holds the empty marker. Otherwise the same object is reused on every pass.
                if (viewModelChanged || startCallback === empty) {
                    startCallback = StartActionLambda(currentViewModel, 16)
                    composerImpl.updateRememberedValue(startCallback)
                }
                LifecycleEffects.onStart(startCallback as Function0<*>, null, null, composerImpl, 0, 6)
                val events = currentViewModel.events
                val navControllerChanged = composerImpl.changedInstance(navController)
                var eventHandler = composerImpl.rememberedValue()
                // The handler is rebuilt only when the controller provided through LocalNavigation
                // changes, so view-model events always reach the current controller.
                if (navControllerChanged || eventHandler === empty) {
                    eventHandler = NavigationEventHandler(navController, 1, 0.toByte())
                    composerImpl.updateRememberedValue(eventHandler)
                }
                FlowEffects.collectEvents(events, null, eventHandler as EventCollector, composerImpl, 0)
                val value = state.getValue() as ActionScreenState
                val actionChanged = composerImpl.changedInstance(currentViewModel)
                var onAction = composerImpl.rememberedValue()
                if (actionChanged || onAction === empty) {
                    // A bound reference to ActionViewModel.setAction. Remembering it gives
                    // actionScreenContent the same function object across passes until the view
                    // model changes, so its onAction slot does not report a change.
                    val reference = FunctionRef(
                        1, currentViewModel, ActionViewModel::class.java, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        27
                    )
                    composerImpl.updateRememberedValue(reference)
                    onAction = reference
                }
                // Passing 6 fills the modifier's slot bits, so actionScreenContent does not
                // compare the modifier and only compares state, context and onAction.
                actionScreenContent(currentModifier, value, activity, onAction as Function1<*, *>, composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
                currentViewModel = viewModel
            }
            val restartScope = composerImpl.endRestartGroup()
            // When a restart scope is returned, its block replays this call with the values chosen
            // above and the caller's original changed flags.
            if (restartScope != null) {
                restartScope.updateBlock = ScreenRestartLambda(currentModifier, currentViewModel, changed, 25)
            }
        }

        /**
         * Full-width padded row for one list entry. A click runs a remembered EntryClickLambda
         * built from the handler and the entry.
         */
        @JvmStatic
        fun entryRow(entry: ListEntry, handler: EntryHandler, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1821851460)
            // The entry takes the 2/4 bits and the handler the 16/32 bits. Both unchanged with
            // changed = 0 gives 2 | 16 = 18, so the masked test is false. A changed entry gives 4
            // | 16, masked to 16, and a changed handler gives 2 | 32, masked to 2; either makes it
            // true.
            val dirty = (if (composerImpl.changedInstance(entry)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(handler)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val rowModifier = LayoutModifiers.padding(
                    SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 16f, 0.0f, 2
                )
                // The click lambda is rebuilt when the handler bits read 32, the entry bits read
                // 4, or the entry instance changed. Otherwise the remembered one is reused, so
                // EntryRows sees a stable callback.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4 || composerImpl.changedInstance(entry))
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === ComposerEmpty.EMPTY) {
                    onClick = EntryClickLambda(12, handler, entry)
                    composerImpl.updateRememberedValue(onClick)
                }
                // (dirty shl 3) and 0x70 moves the entry's bits up one parameter position, so 2
                // becomes 16 and 4 becomes 32. This matches the entry being EntryRows' second
                // argument; 0x46 is ORed in as fixed flags.
                EntryRows.entryRow(rowModifier, entry, onClick as Function0<*>, composerImpl, ((dirty shl 3) and 0x70) or 0x46)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = EntryRowRestartLambda(entry, handler, changed, 11)
            }
        }

        /**
         * Loads imageUrl through RemoteImages, clipped to Shapes.CIRCLE. Only the URL is compared
         * for changes; the modifier is passed through as given.
         */
        @JvmStatic
        fun circleImage(changed: Int, modifier: Modifier, imageUrl: String, composer: Composer) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2019972816)
            // A changed URL sets 32 and an unchanged one sets 16. With changed = 0, 16 and 0x13 is
            // 16, not 18, so shouldExecute's second argument is true even for an unchanged URL.
            val dirty = (if (composerImpl.changed(imageUrl)) 32 else 16) or changed
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // (dirty shr 3) and 0xe turns the URL's 32 or 16 into 4 or 2 for the first
                // parameter slot of the image call.
                RemoteImages.image(
                    imageUrl, ClipModifiers.clip(modifier, Shapes.CIRCLE), null, null, null, null, false, false, false,
                    null, null, 0.0f, null, null, null, null, composerImpl, (dirty shr 3) and 0xe, 0, 1048572
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ImageRestartLambda(changed, 3, modifier, imageUrl)
            }
        }

        /**
         * Draws a full-size surface in the theme's background colour, whose content is a
         * remembered lambda over the state, onAction and context. Each parameter owns a bit field
         * in changed: modifier 0x6, state 0x30, context 0x180 and onAction 0xc00. A field the
         * caller left zero is filled here with the changed or unchanged bit.
         */
        @JvmStatic
        fun actionScreenContent(
            modifier: Modifier,
            state: ActionScreenState,
            context: Context,
            onAction: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-625815214)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(context)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAction)) 2048 else 1024)
            }
            // The 0x493 mask keeps bit 0 and the lower "unchanged" bit of each field. If all four
            // parameters read unchanged, the masked value is 2 + 16 + 128 + 1024 = 1170. Any
            // changed parameter alters it, which makes the second argument true.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                Surfaces.surface(
                    modifier.then(SizeModifiers.FILL_MAX_SIZE), null,
                    (composerImpl.consume(LocalThemeColors.LOCAL) as ThemeColors).background, 0L, 0.0f, 0.0f,
                    ComposableLambdas.remember(-2072070355, composerImpl, ScreenContentLambda(state, onAction, context, 16)),
                    composerImpl, 12582912, 122
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                // The restart block replays this call with the same four arguments and the
                // caller's original changed value.
                restartScope.updateBlock = ContentRestartLambda(modifier, state, context, onAction, changed, 5)
            }
        }

        /**
         * Full-width box at a 1.7777778 aspect ratio (16 / 9) with a background colour that is
         * clickable. It shows the remote image over a placeholder of the same colour, with a
         * centred video-player icon on top.
         */
        @JvmStatic
        fun videoThumbnail(imageUrl: String?, onClick: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1902909608)
            // imageUrl uses the 2/4 bits and onClick the 16/32 bits. Each is compared only when
            // the caller left its field zero.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(imageUrl)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val backgroundColor = AppColors.THUMBNAIL_BACKGROUND
                val shape = GraphicsColors.RECTANGLE_SHAPE
                val base = BaseModifier.INSTANCE
                val boxModifier = LayoutModifiers.aspectRatio(
                    SizeModifiers.fillMaxWidth(Foundation.background(base, backgroundColor, shape), 1.0f), 1.7777778f, false
                )
                // Only an onClick reading as changed (32) rebuilds the click callback. A new URL
                // alone keeps the remembered one.
                val invalid = (dirty and 0x70) == 32
                var clickCallback = composerImpl.rememberedValue()
                if (invalid || clickCallback === ComposerEmpty.EMPTY) {
                    clickCallback = ClickCallback(4, onClick)
                    composerImpl.updateRememberedValue(clickCallback)
                }
                val clickableModifier = Foundation.clickable(boxModifier, false, null, clickCallback as Function0<*>, 15)
                val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.TOP_START, false)
                // The key hash, locals map and materialized modifier are captured before the node
                // is started and written onto it below.
                val keyHash = composerImpl.compositeKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(clickableModifier, composerImpl)
                val factory = NodeProperties.CONSTRUCTOR
                // Inline Box layout node: reuse or create the node, then apply its properties.
                composerImpl.startReusableNode()
                // While inserting, a new node is built from NodeProperties.CONSTRUCTOR. Otherwise
                // the node already at this position is reused and only its properties are
                // refreshed.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // Properties are written in this order: measure policy, locals, key hash, node
                // hook and finally the modifier. Each update receives its value together with the
                // matching setter from NodeProperties.
                RuntimeHelpers.updateNode(measurePolicy, NodeProperties.SET_MEASURE_POLICY, composerImpl)
                RuntimeHelpers.updateNode(localMap, NodeProperties.SET_LOCALS, composerImpl)
                RuntimeHelpers.updateKeyHash(composerImpl, keyHash, NodeProperties.SET_KEY_HASH)
                RuntimeHelpers.applyNodeHook(composerImpl, NodeProperties.NODE_HOOK)
                RuntimeHelpers.updateNode(materialized, NodeProperties.SET_MODIFIER, composerImpl)
                // A null URL is passed on as an empty string. The placeholder reuses the box's
                // background colour, so the area looks the same before the image arrives.
                val url = imageUrl ?: ""
                val placeholder = ColorPlaceholder(backgroundColor)
                RemoteImages.image(
                    url, SizeModifiers.FILL_MAX_SIZE, placeholder, null, null, null, false, false, false, null, null,
                    0.0f, null, null, null, null, composerImpl, 48, 0, 1048568
                )
                val center = Alignments.CENTER
                val iconModifier = BoxScope.INSTANCE.align(base, center)
                // BoxScope.align centres the icon inside the box; it is drawn after the remote
                // image and therefore sits above it.
                Foundation.image(
                    ComposeSupport.painterResource(R.drawable.ic_video_player, 0, composerImpl), null, iconModifier,
                    null, null, 0.0f, null, composerImpl, 56, 120
                )
                // endGroup(true) closes the node group opened by startReusableNode. It must stay
                // paired with that call even though the children are emitted in between.
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = VideoThumbnailRestartLambda(imageUrl, onClick, changed, 28)
            }
        }

        /**
         * Null, empty and unparseable strings all return defaultColor. For example, "#FF0000"
         * yields 0xFFFF0000, and Color.parseColor also accepts a name such as "red", while "#12"
         * throws inside and falls back to the default.
         */
        @JvmStatic
        fun parseColorOrDefault(defaultColor: Int, colorString: String?): Int {
            var color = defaultColor
            if (colorString != null) {
                try {
                    val value = if (colorString.length <= 0) null else colorString
                    if (value != null) {
                        color = Color.parseColor(value)
                    }
                } catch (e: IllegalArgumentException) {
                    // An unparseable colour keeps the default.
                }
            }
            return color
        }

        /**
         * Maps each StoryDto to a StoryModel without dropping stories. A null entry still yields a
         * model with empty id, title and description, not live, and the current time. A null list
         * returns the empty list. The trailing false, false, 0, 0, 0 arguments are the same for
         * every story.
         */
        @JvmStatic
        fun toStoryModels(stories: List<StoryDto?>?, defaultAdInfo: AdInfoDto?): List<StoryModel> {
            val emptyModels = emptyList<StoryModel>()
            if (stories != null) {
                val models = ArrayList<StoryModel>(stories.size)
                for (story in stories) {
                    val id = story?.id ?: ""
                    val title = story?.title ?: ""
                    val description = story?.description ?: ""
                    val live = story?.isLive ?: false
                    // A missing updateTime falls back to the time of the mapping, so it differs
                    // slightly between stories of one call.
                    val updateTime = story?.updateTime ?: Date()
                    val thumbnails = ThumbnailMapper.mapAll(story?.thumbnails)
                    val pages = story?.pages
                    var extraInfoMap: Map<String, String> = emptyMap()
                    val pageModels: List<PageModel>
                    if (pages != null) {
                        val mappedPages = ArrayList<PageModel>()
                        pageModels = mappedPages
                        // Null pages are skipped, so the page list can be shorter than the DTO's.
                        for (page in pages) {
                            val pageModel: PageModel?
                            if (page != null) {
                                val pageId = page.id ?: ""
                                val type = page.type ?: ""
                                // A missing index becomes -1 and a missing duration 0.0, while a
                                // missing skippable flag defaults to true.
                                val index = page.index ?: -1
                                val duration = page.duration ?: 0.0
                                val skippable = page.isSkippable ?: true
                                val thumbnail = ThumbnailMapper.map(page.thumbnail)
                                val cta = CtaMapper.map(page.cta)
                                val pageUpdateTime = page.updateTime
                                val createTime = page.createTime
                                val baseLayer = com.bumptech.glide.d_2.q(page.baseLayer)
                                val interaction = InteractionMapper.map(page.interaction)
                                val closedCaptions = page.closedCaptions
                                val captions = if (closedCaptions != null) ClosedCaptionMapper.mapAll(closedCaptions) else null
                                val ignoreReadStatus = page.ignoreReadStatusForStory ?: false
                                val parentStoryId = page.parentStoryId
                                val extraInfo = page.extraInfo
                                val pageExtraInfo: Map<String, String>
                                if (extraInfo != null) {
                                    val pairs = ArrayList<Pair<String, String>>()
                                    // Entries whose key or value is null are dropped. toMap keeps
                                    // the last value when a key repeats.
                                    for (entry in extraInfo.entries) {
                                        val key = entry.key
                                        val value = entry.value
                                        val pair = if (key != null && value != null) Pair(key, value) else null
                                        if (pair != null) {
                                            pairs.add(pair)
                                        }
                                    }
                                    pageExtraInfo = pairs.toMap()
                                } else {
                                    // extraInfoMap is still the empty map here, because the
                                    // story's own extras are copied further down. A page without
                                    // extras therefore gets an empty map, not the story's.
                                    pageExtraInfo = extraInfoMap
                                }
                                pageModel = PageModel(
                                    pageId, duration, skippable, thumbnail, cta, pageUpdateTime, baseLayer, false, type,
                                    index, createTime, interaction, ignoreReadStatus, captions, parentStoryId, pageExtraInfo
                                )
                            } else {
                                pageModel = null
                            }
                            if (pageModel != null) {
                                mappedPages.add(pageModel)
                            }
                        }
                    } else {
                        pageModels = emptyModels as List<PageModel>
                    }
                    // A story's own ad info takes precedence; only when it is missing or maps to
                    // null is defaultAdInfo mapped in its place.
                    var adModel: BlazeAdInfoModel? = story?.adInfo?.let { AdInfoMapper.toModel(it) }
                    if (adModel == null) {
                        adModel = if (defaultAdInfo != null) AdInfoMapper.toModel(defaultAdInfo) else null
                    }
                    val bannerAdInfo = story?.bannerAdInfo
                    val bannerInfo = if (bannerAdInfo != null) {
                        BlazeBannerAdInfo(bannerAdInfo.adUnitId, bannerAdInfo.size)
                    } else {
                        null
                    }
                    // defaultAdInfo is mapped again for every story, whether or not it was used
                    // for adModel above.
                    val defaultAdModel = if (defaultAdInfo != null) AdInfoMapper.toModel(defaultAdInfo) else null
                    val geoRestriction = story?.geoRestriction
                    if (story != null) {
                        val extraInfo = story.extraInfo
                        // Story-level extras follow the same rule as page extras: null keys or
                        // values are dropped, and the last duplicate key wins.
                        if (extraInfo != null) {
                            val pairs = ArrayList<Pair<String, String>>()
                            for (entry in extraInfo.entries) {
                                val key = entry.key
                                val value = entry.value
                                val pair = if (key != null && value != null) Pair(key, value) else null
                                if (pair != null) {
                                    pairs.add(pair)
                                }
                            }
                            extraInfoMap = pairs.toMap()
                        }
                    }
                    // The creation date is taken separately for each story, just before its model
                    // is built.
                    val date = Date()
                    models.add(
                        StoryModel(
                            id, title, live, updateTime, false, date, description, thumbnails, pageModels, adModel,
                            bannerInfo, defaultAdModel, geoRestriction, extraInfoMap, false, false, 0, 0, 0
                        )
                    )
                }
                // Stories are returned in input order, one model per input entry.
                return models
            }
            return emptyModels
        }

        /**
         * Writes model, manufacturer, SDK level, brand and release name between two banner lines
         * through OTLogger. Build.VERSION.SDK is the string form of the API level.
         */
        @JvmStatic
        fun logDeviceInfo() {
            OTLogger.c("***********************************", "DEVICE LOGS -***********************************")
            OTLogger.c("MODEL", Build.MODEL)
            OTLogger.c("Manufacture", Build.MANUFACTURER)
            OTLogger.c("SDK", Build.VERSION.SDK)
            OTLogger.c("BRAND", Build.BRAND)
            OTLogger.c("Version Code", Build.VERSION.RELEASE)
            OTLogger.c("***********************************", "SDK LOGS -***********************************")
        }

        /**
         * Overlays the remote DTO onto the style in place; any null field in dto leaves the
         * matching property as it was. The colour also stays when no application is registered or
         * ColorParser returns null. insets set margin and width set width, each wrapped in
         * BlazeDp.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun applyBorderState(
            dto: WidgetItemImageContainerBorderStateStyleRemoteDto,
            borderState: BlazeWidgetItemImageContainerBorderStateStyle
        ) {
            val visible = dto.isVisible
            borderState.isVisible = visible ?: borderState.isVisible
            val color = dto.color
            val colorValue: Int
            if (color != null) {
                val application = FenriNex.application
                val parsed = if (application != null) ColorParser.parseColor(application, color) else null
                colorValue = parsed ?: borderState.color
            } else {
                colorValue = borderState.color
            }
            borderState.color = colorValue
            val insets = dto.insets
            borderState.margin = if (insets != null) BlazeDp(insets) else borderState.margin
            val width = dto.width
            borderState.width = if (width != null) BlazeDp(width) else borderState.width
        }

        /**
         * Only the exact version 19500 selects the alternate profile. Every other version, larger
         * or smaller, takes the default, and the result is always a new ProfileSelection.
         */
        @JvmStatic
        fun selectProfile(selection: ProfileSelection, version: Long): ProfileSelection {
            val profile = if (version == 19500L) selection.alternateProfile() else selection.defaultProfile()
            return ProfileSelection(profile)
        }

        /**
         * Loads a formatted string resource, turns paired "**" markers into bold tags, parses the
         * text as HTML and rebuilds the known spans as a StyledText. Two values are remembered in
         * order, the Spanned and then the StyledText, and each is recomputed only when its input
         * changes.
         */
        @JvmStatic
        fun htmlStringResource(resId: Int, formatArgs: Array<Any?>, composer: Composer): StyledText {
            // A copy of formatArgs is passed, so the resource lookup never works on the caller's
            // array.
            var text = StringResources.stringResource(resId, formatArgs.copyOf(formatArgs.size), composer)
            // Turns each pair of "**" markers into <b>...</b> before parsing the HTML.
            var opening = true
            // For "a **b** c **d" the loop yields "a <b>b</b> c <b>d". An odd marker count leaves
            // the last tag open for Html.fromHtml. replaceFirst matches the literal text, not a
            // pattern.
            while (text.contains("**", false)) {
                text = text.replaceFirst("**", if (opening) "<b>" else "</b>")
                opening = !opening
            }
            val composerImpl = composer as ComposerImpl
            val textChanged = composerImpl.changed(text)
            var parsed = composerImpl.rememberedValue()
            val empty = ComposerEmpty.EMPTY
            if (textChanged || parsed === empty) {
                parsed = Html.fromHtml(text, 0)
                composerImpl.updateRememberedValue(parsed)
            }
            val spanned = parsed as Spanned
            val spannedChanged = composerImpl.changed(spanned)
            var result = composerImpl.rememberedValue()
            if (spannedChanged || result === empty) {
                val builder = StyledTextBuilder()
                builder.append(spanned.toString())
                // Every span type is queried, but only StyleSpan, UnderlineSpan and
                // ForegroundColorSpan are copied; any other span is dropped. Offsets refer to the
                // parsed text, which is exactly the string appended above.
                val spans = spanned.getSpans(0, spanned.length, Any::class.java)
                for (span in spans) {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    if (span is StyleSpan) {
                        // Style 1 adds a bold weight, 2 adds FontStyleValue(1), and 3 adds both.
                        // Any other style value adds nothing.
                        when (span.style) {
                            1 -> builder.addStyle(
                                TextSpanStyle(
                                    0L, 0L, FontWeights.BOLD, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65531
                                ), spanStart, spanEnd
                            )
                            2 -> builder.addStyle(
                                TextSpanStyle(
                                    0L, 0L, null, FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65527
                                ), spanStart, spanEnd
                            )
                            3 -> builder.addStyle(
                                TextSpanStyle(
                                    0L, 0L, FontWeights.BOLD, FontStyleValue(1), null, null, null, 0L, null, null,
                                    null, 0L, null, null, 65523
                                ), spanStart, spanEnd
                            )
                        }
                    } else if (span is UnderlineSpan) {
                        builder.addStyle(
                            TextSpanStyle(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                TextDecorations.UNDERLINE, null, 61439
                            ), spanStart, spanEnd
                        )
                    } else if (span is ForegroundColorSpan) {
                        // The span's ARGB int is converted with GraphicsColors.fromArgb into the
                        // colour field of the style.
                        builder.addStyle(
                            TextSpanStyle(
                                GraphicsColors.fromArgb(span.foregroundColor), 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534
                            ), spanStart, spanEnd
                        )
                    }
                }
                result = builder.build()
                composerImpl.updateRememberedValue(result)
            }
            return result as StyledText
        }

        /**
         * Returns true when the host's BuildConfig.DEBUG is true, and otherwise when bit 2 of
         * ApplicationInfo.flags is set. It returns false when no application is available yet.
         * Only the BuildConfig result is cached; the flags are read again on every call.
         */
        @JvmStatic
        fun isDebuggable(): Boolean {
            val currentApplication = SdkContext.application()
            if (currentApplication == null) {
                Logger.log(4000, "HostAppUtil", null, "Application null, unable to determine app debug/debuggable")
                return false
            }
            // The lookup runs under the class lock, so concurrent first calls perform the
            // reflection only once.
            val debug = synchronized(AppUtils::class.java) {
                val cached = debugEnabled
                if (cached != null) {
                    cached
                } else {
                    val appPackageName = getAppPackageName()
                    var buildConfig: Class<*>? = try {
                        // When getAppPackageName returned null, the template produces
                        // "null.BuildConfig". Its failed lookup is caught like any other.
                        Class.forName("$appPackageName.BuildConfig")
                    } catch (e: Exception) {
                        null
                    }
                    if (buildConfig == null) {
                        // Fallback: the BuildConfig in the package of the Application subclass
                        // itself. This is skipped when that package starts with one of the two
                        // excluded prefixes.
                        val packageName = currentApplication.javaClass.getPackage().name
                        if (packageName != null && !packageName.startsWith("android.") &&
                            !packageName.startsWith("com.google.")
                        ) {
                            buildConfig = try {
                                Class.forName("$packageName.BuildConfig")
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                    // false is stored before DEBUG is read. A missing class, a wrong field type or
                    // an access error therefore all leave false cached, and the lookup is not
                    // retried.
                    debugEnabled = false
                    if (buildConfig == null) {
                        Logger.log(4000, "HostAppUtil", null, "Unable to find BuildConfig")
                    } else {
                        try {
                            val field = buildConfig.getField("DEBUG")
                            val type = field.type
                            // DEBUG must be a primitive or boxed boolean. Any other type throws
                            // here and is caught below, keeping false.
                            if (type != Boolean::class.javaPrimitiveType && type != Boolean::class.javaObjectType) {
                                throw Exception("DEBUG unexpected type: $type")
                            }
                            debugEnabled = field.getBoolean(null)
                        } catch (e: Exception) {
                            Logger.log(4000, "HostAppUtil", e, "Unable to access BuildConfig/DEBUG")
                        }
                    }
                    debugEnabled!!
                }
            }
            if (debug) {
                return true
            }
            val applicationInfo = currentApplication.applicationInfo
            if (applicationInfo == null) {
                Logger.log(2000, "HostAppUtil", null, "Unable to get ApplicationInfo")
                return false
            }
            // Reached only when the cached DEBUG value is false; the result comes from the
            // ApplicationInfo flags alone.
            return (applicationInfo.flags and 2) != 0
        }

        @JvmStatic
        fun getAppVersion(): String? {
            val context = SdkContext.appContext()
            if (context == null) {
                Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app version name")
                return null
            }
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                if (TextChecks.hasText(packageInfo.versionName)) {
                    return packageInfo.versionName
                }
                return packageInfo.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.log(4000, "HostAppUtil", e, "Unable to get app version")
                return null
            }
        }

        /**
         * min is checked first, so with min > max any value below min returns min. For example,
         * clamp(5, 10, 3) is 10, while clamp(20, 10, 3) is 3.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * A BitmapDrawable's own bitmap is reused when its config equals the requested one, where
         * null or HARDWARE counts as ARGB_8888. Reuse also requires that inexact sizes are allowed
         * or that DecodeMath.sizeMultiplier gives exactly 1.0. Otherwise the drawable is rendered
         * into a new bitmap scaled by that multiplier.
         */
        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: ImageSize,
            scale: ScaleMode,
            allowInexactSize: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config ==
                    (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)
                ) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val original = ImageSize.ORIGINAL
                    // With ImageSize.ORIGINAL, the target is the bitmap's own size. Other sizes
                    // are converted to pixels by SizeConversions.toPx under the same scale mode.
                    if (DecodeMath.sizeMultiplier(
                            width, height,
                            if (size == original) bitmap.width else SizeConversions.toPx(size.width, scale),
                            if (size == original) bitmap.height else SizeConversions.toPx(size.height, scale), scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            val isBitmapDrawable = mutated is BitmapDrawable
            val bitmapDrawable = if (isBitmapDrawable) mutated as BitmapDrawable else null
            // A BitmapDrawable is measured by its bitmap; other drawables by their intrinsic size.
            var width = bitmapDrawable?.bitmap?.width ?: mutated.intrinsicWidth
            // Drawables without an intrinsic size (0 or -1) fall back to 512 pixels on that axis.
            if (width <= 0) {
                width = 512
            }
            var height = bitmapDrawable?.bitmap?.height ?: mutated.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val original = ImageSize.ORIGINAL
            val multiplier = DecodeMath.sizeMultiplier(
                width, height,
                if (size == original) width else SizeConversions.toPx(size.width, scale),
                if (size == original) height else SizeConversions.toPx(size.height, scale), scale
            )
            // Example: a 200 × 100 drawable with multiplier 0.5 becomes a 100 × 50 bitmap.
            // roundToInt rounds half up, so 0.5 × 101 = 50.5 gives 51.
            val targetWidth = (width * multiplier).roundToInt()
            val targetHeight = (multiplier * height).roundToInt()
            // HARDWARE is never used for the new bitmap; it falls back to ARGB_8888 like a null
            // config.
            val result = Bitmap.createBitmap(
                targetWidth, targetHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            )
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The drawable draws into its bounds, so they are set to the target size for the draw
            // and then restored. Callers still see the bounds they had before.
            mutated.setBounds(0, 0, targetWidth, targetHeight)
            mutated.draw(Canvas(result))
            mutated.setBounds(left, top, right, bottom)
            return result
        }

        /** Repeatedly removes nodes nothing depends on; any nodes left over form a dependency cycle. */
        @JvmStatic
        fun detectCycles(components: ArrayList<*>) {
            // Nodes are grouped by the key of each type they provide, so one node can sit in
            // several sets.
            val nodesByKey = HashMap<DependencyKey, MutableSet<DependencyNode>>(components.size)
            var processed = 0
            for (item in components) {
                val component = item as ComponentSpec
                val node = DependencyNode(component)
                for (type in component.providedTypes as Set<QualifiedType>) {
                    // instantiationKind 0 uses the false key and allows only one provider per
                    // type. Any other kind uses the true key and lets several components share it.
                    val isValue = component.instantiationKind == 0
                    val key = DependencyKey(type, !isValue)
                    if (!nodesByKey.containsKey(key)) {
                        nodesByKey[key] = HashSet()
                    }
                    val providers = nodesByKey[key]!!
                    // Example: two kind-0 components both providing type T throw on the second.
                    // Two components of another kind providing T simply join the same set.
                    if (providers.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $type.")
                    }
                    providers.add(node)
                }
            }
            for (providers in nodesByKey.values) {
                for (node in providers) {
                    for (dependency in node.component.dependencies as Set<Dependency>) {
                        // Only dependencies with injection 0 create edges. Their key's flag is
                        // true exactly when kind is 2, and a dependency with no provider is
                        // ignored rather than reported.
                        if (dependency.injection == 0) {
                            val dependencyProviders = nodesByKey[DependencyKey(dependency.type, dependency.kind == 2)]
                                ?: continue
                            for (provider in dependencyProviders) {
                                // Edges are kept in both directions: node.dependencies points at
                                // providers, and provider.dependents points back. The removal loop
                                // below relies on the dependents side.
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            // A component providing several types appears in several sets; allNodes keeps each
            // node once.
            val allNodes = HashSet<DependencyNode>()
            for (providers in nodesByKey.values) {
                allNodes.addAll(providers)
            }
            // Processing starts from nodes nothing depends on, and removing one may free its own
            // dependencies in turn.
            val roots = HashSet<DependencyNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            while (roots.isNotEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependency in node.dependencies as Set<DependencyNode>) {
                    // Dependents are emptied as nodes are processed. After the loop, only nodes
                    // still depended on by an unprocessed node keep a non-empty set.
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // processed is compared with the number of components, not with the number of nodes.
            if (processed == components.size) {
                return
            }
            // Reported are nodes that still have both dependents and dependencies. Example: if A
            // needs B and B needs A, there is no root, nothing is processed, and the message lists
            // both components.
            val cycle = ArrayList<Any?>()
            for (node in allNodes) {
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    cycle.add(node.component)
                }
            }
            throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 4)
        }

        /**
         * The controller's viewport size is packed into a long: the high 32 bits carry the
         * horizontal extent and the low 32 bits the vertical one, each as raw float bits.
         * Horizontal layouts read the high half, and every other orientation reads the low half.
         */
        @JvmStatic
        fun viewportMainAxisSize(controller: AnimationController): Float {
            if (controller.layoutInfo().orientation == Orientation.Horizontal) {
                return Float.fromBits((controller.viewportSize() shr 32).toInt())
            }
            return Float.fromBits((controller.viewportSize() and 0xffffffffL).toInt())
        }

        /** Records which SDK features appear in the stack trace of the given exception. */
        @JvmStatic
        fun analyzeException(e: Throwable) {
            if (analysisEnabled) {
                val featureNames = HashSet<String>()
                val stackTrace = e.stackTrace
                for (element in stackTrace) {
                    val className = element.className
                    // The mapping is filled once, the first time it is found empty, while holding
                    // FeatureRegistry.lock. Later frames and calls reuse it.
                    val mapping = synchronized(FeatureRegistry.lock) {
                        val registered = FeatureRegistry.featureMapping
                        if (registered.isEmpty()) {
                            registered.put(FeatureKind.AAM, arrayOf("com.facebook.appevents.aam."))
                            registered.put(FeatureKind.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                            registered.put(FeatureKind.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                            registered.put(FeatureKind.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                            registered.put(FeatureKind.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                            registered.put(FeatureKind.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                            registered.put(FeatureKind.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                            registered.put(
                                FeatureKind.RestrictiveDataFiltering,
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            )
                            registered.put(
                                FeatureKind.IntelligentIntegrity,
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            )
                            registered.put(
                                FeatureKind.ProtectedMode,
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            )
                            registered.put(
                                FeatureKind.MACARuleMatching,
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            )
                            registered.put(
                                FeatureKind.BlocklistEvents,
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                            )
                            registered.put(
                                FeatureKind.FilterRedactedEvents,
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                            )
                            registered.put(
                                FeatureKind.FilterSensitiveParams,
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                            )
                            registered.put(FeatureKind.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                            registered.put(
                                FeatureKind.OnDeviceEventProcessing,
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            )
                            registered.put(FeatureKind.IapLogging, arrayOf("com.facebook.appevents.iap."))
                            registered.put(FeatureKind.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
                            registered.put(FeatureKind.GPSARATriggers, arrayOf("com.facebook.appevents.gps.ara.GpsARAManager"))
                            registered.put(
                                FeatureKind.GPSPACAProcessing,
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                            )
                            registered.put(
                                FeatureKind.GPSTopicsObservation,
                                arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                            )
                        }
                        registered
                    }
                    // The first entry in the mapping's iteration order whose prefix starts the
                    // frame's class name decides the feature. Frames matching no prefix stay
                    // Unknown and are ignored.
                    val iterator = mapping.entries.iterator()
                    var feature: FeatureKind = FeatureKind.Unknown
                    search@ while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val prefixes = entry.value as Array<String>
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix, false)) {
                                feature = entry.key as FeatureKind
                                break@search
                            }
                        }
                    }
                    if (feature != FeatureKind.Unknown) {
                        // Each matching frame writes one preference, keyed by the fixed prefix
                        // plus the feature name, holding a fixed version string. Repeated frames
                        // of one feature rewrite the same key, and apply() saves asynchronously.
                        SdkCore.applicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature$feature", "18.2.3").apply()
                        // The set collapses repeated features, so each feature appears once in the
                        // record.
                        featureNames.add(feature.toString())
                    }
                }
                // A record is saved only when auto logging is enabled and at least one feature
                // matched.
                if (UserSettings.isAutoLogEnabled() && featureNames.isNotEmpty()) {
                    val array = JSONArray(featureNames)
                    val record = InstrumentRecord()
                    record.type = RecordType.Analysis
                    // The timestamp is in seconds, and the file name embeds the same value: 1234
                    // gives analysis_log_1234.json. Two calls within the same second therefore
                    // produce the same name.
                    val timestamp = System.currentTimeMillis() / 1000
                    record.timestamp = timestamp
                    record.featureNames = array
                    val fileName = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
                    record.fileName = fileName
                    record.save()
                }
            }
        }

        /**
         * Reports MelvalorActivity's entry in the package's activity list: "1" when enabled, "2"
         * when disabled, and "unknown" when it is not listed or the package lookup fails. The
         * first answer, "unknown" included, is cached and returned by every later call.
         */
        @JvmStatic
        fun getMelvalorActivityState(manager: PackageManager): String? {
            val cached = melvalorActivityState
            if (cached != null) {
                return cached
            }
            try {
                for (info in manager.getPackageInfo(getAppPackageName(), 513).activities) {
                    // The loop stops at the first activity whose name equals MelvalorActivity's
                    // class name.
                    if (MelvalorActivity::class.java.name == info.name) {
                        melvalorActivityState = if (info.isEnabled) "1" else "2"
                        break
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.log(
                    4000, "HostAppUtil", null, "Unable to get default MelvalorActivity state, package not found : ",
                    getAppPackageName()
                )
            }
            if (melvalorActivityState == null) {
                melvalorActivityState = "unknown"
            }
            return melvalorActivityState
        }

        /**
         * Links a new completer and future in both directions, then lets the source attach to the
         * completer. The tag starts as the source's class and is replaced by any non-null value
         * attachCompleter returns. An exception from attachCompleter does not propagate; it is set
         * on the future's delegate, so callers see a failed future.
         */
        @JvmStatic
        fun getFuture(source: CompleterSource): CompleterFuture {
            val completer = FutureCompleter()
            completer.cancellationFuture = CompleterResult()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = source.javaClass
            try {
                val tag = source.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                    return future
                }
                return future
            } catch (e: Exception) {
                future.delegate.setException(e)
                return future
            }
        }

        /**
         * A failure inside the invoked method is rethrown: a RuntimeException cause as it is, and
         * anything else, including Errors and checked exceptions, wrapped in a new
         * RuntimeException. Any other exception, such as a missing method or an access error, is
         * only logged at verbose level under the tag Trace.
         */
        @JvmStatic
        fun handleReflectionException(methodName: String, exception: Exception) {
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        /**
         * On API 29 and later, TraceCompat29 answers. Older versions read TRACE_TAG_APP and the
         * isTagEnabled method by reflection once, cache both, and invoke the method with that tag.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceCompat29.isEnabled()
            }
            try {
                // traceTagApp is read before the method is looked up. If either step throws,
                // isTagEnabledMethod stays null and the lookup is retried on the next call.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // A failure thrown from inside isTagEnabled is rethrown by
                // handleReflectionException; only lookup and access failures fall through to
                // return false.
                handleReflectionException("isTagEnabled", e)
                return false
            }
        }
    }

    /**
     * Nothing in this class calls these abstract hooks; subclasses supply their behaviour.
     */
    abstract fun updateAllCaps(enabled: Boolean)

    abstract fun updateEnabled(enabled: Boolean)

    /**
     * The nullable types allow null both in and out, so implementations must accept a missing
     * transformation method.
     */
    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * By default the slide's horizontal start is the view's current translationX. slide, sceneRoot
     * and position are ignored here and are only for overriding subclasses.
     */
    open fun getSlideX(slide: FadeAndShortSlide, sceneRoot: ViewGroup, view: View, position: IntArray): Float {
        return view.translationX
    }

    /**
     * Same default as getSlideX, using translationY for the vertical start.
     */
    open fun getSlideY(slide: FadeAndShortSlide, sceneRoot: ViewGroup, view: View, position: IntArray): Float {
        return view.translationY
    }

    abstract fun isActive(): Boolean
}

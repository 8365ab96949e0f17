/*
 * Builds the video listing screen with Jetpack Compose. VideoScreen gets a VideoListingViewModel
 * through Hilt and collects its uiState. It then feeds the current VideoListingScreenState to
 * PlaylistSection for screen tracking, the effect flow to ContentSection for navigation and error
 * toasts, and the state with a sendAction callback to CollectionContent, which shows ErrorBanner
 * or the paged CollectionList. User input goes back to the view model as VideoListingAction values
 * through that callback. Each composable opens a restart group, skips when its inputs are
 * unchanged, and registers a restart callback that calls it again with the same arguments.
 */
package app.dispatch9;

import android.widget.Toast;

import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;

import app.content4.VideoEntity;
import app.content4.VideoItem;

import app.modal.feature.ActivityLauncher;
import app.modal.feature.ModalNavigator;
import app.modal.feature.RouteNavigator;

import app.model.ModalInputPayload;
import app.model3.ConfigHolder;
import app.navigation4.VideoPlayerWithExtraData;

import app.navhost.RouteHostKt;

import app.orientation.mode.ErrorInfo;

import app.theme2.ThemeColors;

import app.tracking.TrackScreenKt;

import app.ui.error.ErrorScreensKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import cards.ContentCardKt;
import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData;
import composejava.ComposeJava;
import composeutil.ComposeEffectFlowKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import lists.PagedListKt;
import locals.LocalsKt;
import paging.PagedGridKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class VideoScreenComposables {
    /**
     * Shared composable lambdas built once at class load. Each composition hands the same instance
     * to PagedList or RouteHost, so that argument never looks changed.
     */
    public static final ComposableLambda CACHE_10;
    public static final ComposableLambda CACHE_16;
    public static final ComposableLambda CACHE_17;
    public static final int DEFAULT_FLAG;
    public static final int ZERO = 0;

    static {
        DEFAULT_FLAG = 0;
        // The list's loading and empty contents (as the playlists' lists show them), and the screen itself.
        Function2 first = (c, ch) -> { PagedGridKt.LoadingIndicator((Composer) c, 0); return Unit.INSTANCE; };
        // CACHE_16 and CACHE_17 fill PagedList's loading and empty slots in CollectionList. They
        // are built untracked and capture no outside values.
        CACHE_16 = ComposableLambdaKt.composableLambdaInstance(1490728929, false, first);
        Function2 second = (c, ch) -> { PagedGridKt.EmptyListMessage((Composer) c, 0); return Unit.INSTANCE; };
        CACHE_17 = ComposableLambdaKt.composableLambdaInstance(605993122, false, second);
        // VideoScreen receives a null model and flags 0. With bit 0 clear it resolves its own view
        // model through Hilt, and VideoPreview shows the result inside RouteHost.
        Function2 content = (c, ch) -> { VideoScreen(null, (Composer) c, 0); return Unit.INSTANCE; };
        CACHE_10 = ComposableLambdaKt.composableLambdaInstance(-638015684, false, content);
    }

    /**
     * Shows GeneralErrorScreen for errorInfo with black error button colours. Its retry sends
     * VideoListingAction.RetryClicked through function1.
     */
    public static final void ErrorBanner(ErrorInfo errorInfo, Function1 function1, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-302574680);
        // Bits 4/2 record whether errorInfo changed and bits 32/16 whether function1 changed.
        // Example: both unchanged with i = 0 gives 2 | 16 = 18, so dirty & 0x13 is 18 and the body
        // may be skipped. A new errorInfo gives 4 | 16 = 20, masked to 16, and the body runs.
        int dirty = (composerImpl.changedInstance(errorInfo) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            ButtonColors buttonColors = ComposeJava.errorColors(ThemeColors.ColorBlack, composerImpl, 0);
            // 0x70 holds function1's bits, and 32 means a new callback. In that case the retry
            // lambda is rebuilt to call the new callback instead of the old one kept in the slot.
            boolean actionChanged = (dirty & 0x70) == 32;
            Object onRetry = composerImpl.rememberedValue();
            if (actionChanged || onRetry == Composer.Companion.getEmpty()) {
                onRetry = (Function0) () -> function1.invoke(VideoListingAction.RetryClicked.INSTANCE);
                composerImpl.updateRememberedValue(onRetry);
            }
            // dirty & 0xe forwards only errorInfo's bits to GeneralErrorScreen.
            ErrorScreensKt.GeneralErrorScreen(errorInfo, null, buttonColors, false, (Function0) onRetry, composerImpl, dirty & 0xe, 10);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        // A non-null scope gets a lambda that draws the banner again with the same arguments. i |
        // 1 sets the low bit of the caller's flags before updateChangedFlags.
        if (restartScope != null) {
            restartScope.updateScope((c, ch) -> { ErrorBanner(errorInfo, function1, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Collects the view model's effect flow through ComposeEffectFlow and turns each effect into
     * navigation or a toast.
     */
    public static final void ContentSection(Flow flow, Function1 function1, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(921826642);
        int dirty = (composerImpl.changedInstance(flow) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            // CompositionLocal reads. The launcher supplies the Context for the toast, and the
            // modal navigator opens the player.
            ActivityLauncher activityLauncher = composerImpl.consume(LocalsKt.getLocalActivityLauncher());
            ModalNavigator modalNavigator = composerImpl.consume(LocalsKt.getLocalModalNavigator());
            Object empty = Composer.Companion.getEmpty();
            // A change in either the launcher or the navigator instance rebuilds the handler, so
            // the handler never keeps an outdated one.
            boolean handlerChanged = composerImpl.changedInstance(activityLauncher) | composerImpl.changedInstance(modalNavigator);
            Object effectHandler = composerImpl.rememberedValue();
            if (handlerChanged || effectHandler == empty) {
                // A video opens its detail, the portrait player's modal, with the listing's playlist as its related
                // videos (as the playlists' screens open theirs); a page that failed to load is told in a short message.
                Function1 handler = effect -> {
                    if (effect instanceof VideoListingEffect.OpenVideo) {
                        VideoListingEffect.OpenVideo open = (VideoListingEffect.OpenVideo) effect;
                        // The video id and collection type from the effect become ByType data,
                        // which is sent with its serializer inside a ModalInputPayload.
                        VideoPlayerModalData data = new VideoPlayerModalData.ByType(open.getVideoId(), open.getCollectionType());
                        modalNavigator.navigateModal(new VideoPlayerWithExtraData(new ModalInputPayload(data, VideoPlayerModalData.Companion.serializer())));
                    } else if (effect == VideoListingEffect.ShowError.INSTANCE) {
                        Toast.makeText(activityLauncher.getContext(), R.string.secondary_error, Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(handler);
                effectHandler = handler;
            }
            // The handler is rebuilt only if the launcher changed or nothing was stored yet.
            ComposeEffectFlowKt.ComposeEffectFlow(flow, (Function1) effectHandler, composerImpl, dirty & 0xe);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, ch) -> { ContentSection(flow, function1, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Records a screen view with TrackScreenComposable, choosing the ActionLauncher mode from
     * fromAllVideos and the route names the modal nav controller holds. The modes are: 0 for
     * all-videos with gp_collection_playlist, 1 for all-videos with collection_playlist, nothing
     * for all-videos with neither, 2 otherwise with gp_collection_playlist, and 3 otherwise.
     */
    public static final void PlaylistSection(VideoListingScreenState videoListingScreenState, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-597240287);
        // With only one parameter the mask is 3. The body may be skipped only when dirty & 3 is 2,
        // meaning the state is unchanged and the low bit is clear.
        int dirty = (composerImpl.changedInstance(videoListingScreenState) ? 4 : 2) | i;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            EventDispatcher eventDispatcher = composerImpl.consume(LocalsHolder.localDefaults);
            // A new RouteNavigator wraps the modal nav controller on each composition and is used
            // here only for route lookups.
            RouteNavigator routeNavigator = new RouteNavigator(composerImpl.consume(LocalsKt.getLocalModalNavigator()).getModalNavController());
            boolean fromAllVideos = videoListingScreenState.getFromAllVideos();
            Object empty = Composer.Companion.getEmpty();
            if (fromAllVideos) {
                composerImpl.startReplaceGroup(1664347612);
                // gp_collection_playlist is tested first, so when both routes are present mode 0
                // wins over mode 1.
                if (routeNavigator.containsRoute("gp_collection_playlist")) {
                    composerImpl.startReplaceGroup(1664407566);
                    // The launcher is rebuilt when the dispatcher or the state instance changes,
                    // so tracking reports the current state.
                    boolean changed = composerImpl.changedInstance(eventDispatcher) | composerImpl.changedInstance(videoListingScreenState);
                    Object onTrack = composerImpl.rememberedValue();
                    if (changed || onTrack == empty) {
                        onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 0);
                        composerImpl.updateRememberedValue(onTrack);
                    }
                    TrackScreenKt.TrackScreenComposable((Function0) onTrack, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    if (routeNavigator.containsRoute("collection_playlist")) {
                        composerImpl.startReplaceGroup(1664646297);
                        boolean changed = composerImpl.changedInstance(eventDispatcher) | composerImpl.changedInstance(videoListingScreenState);
                        Object onTrack = composerImpl.rememberedValue();
                        if (changed || onTrack == empty) {
                            onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 1);
                            composerImpl.updateRememberedValue(onTrack);
                        }
                        TrackScreenKt.TrackScreenComposable((Function0) onTrack, composerImpl, 0);
                    } else {
                        // When neither route is present, an empty replace group keeps the start
                        // and end calls paired with the endReplaceGroup below, and nothing is
                        // tracked.
                        composerImpl.startReplaceGroup(1659221793);
                    }
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                // Outside all-videos there is no empty case: any route other than
                // gp_collection_playlist tracks with mode 3.
                composerImpl.startReplaceGroup(1664841752);
                if (routeNavigator.containsRoute("gp_collection_playlist")) {
                    composerImpl.startReplaceGroup(1664900745);
                    boolean changed = composerImpl.changedInstance(eventDispatcher) | composerImpl.changedInstance(videoListingScreenState);
                    Object onTrack = composerImpl.rememberedValue();
                    if (changed || onTrack == empty) {
                        onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 2);
                        composerImpl.updateRememberedValue(onTrack);
                    }
                    TrackScreenKt.TrackScreenComposable((Function0) onTrack, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1665275938);
                    boolean changed = composerImpl.changedInstance(eventDispatcher) | composerImpl.changedInstance(videoListingScreenState);
                    Object onTrack = composerImpl.rememberedValue();
                    if (changed || onTrack == empty) {
                        onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 3);
                        composerImpl.updateRememberedValue(onTrack);
                    }
                    TrackScreenKt.TrackScreenComposable((Function0) onTrack, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, ch) -> { PlaylistSection(videoListingScreenState, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows ErrorBanner when the state carries an error, otherwise the paged CollectionList.
     * Separate replace-group keys keep each branch's remembered values apart when the state
     * switches between them.
     */
    public static final void CollectionContent(VideoListingScreenState videoListingScreenState, Function1 function1, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1554370422);
        int dirty = (composerImpl.changedInstance(videoListingScreenState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            if (videoListingScreenState.getError() != null) {
                composerImpl.startReplaceGroup(-898638360);
                // dirty & 0x70 forwards only function1's bits. They sit in the same place in
                // ErrorBanner's flags because the callback is its second parameter too.
                ErrorBanner(videoListingScreenState.getError(), function1, composerImpl, dirty & 0x70);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-898636222);
                // 0x7e forwards both parameters' bits, since CollectionList takes them in the same
                // order.
                CollectionList(videoListingScreenState, function1, composerImpl, dirty & 0x7e);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ActionLambda kind 1 calls CollectionContent again on restart.
            restartScope.updateScope(new ActionLambda(videoListingScreenState, function1, i, 1));
        }
    }

    /**
     * Lays out the state's video list with PagedList. It fills the screen on black, uses 16 for
     * item spacing and every padding side, draws a ContentCard per item, and passes callbacks that
     * send LoadMore, RetryClicked or VideoClicked through function1.
     */
    public static final void CollectionList(VideoListingScreenState videoListingScreenState, Function1 function1, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1193211106);
        int dirty = (composerImpl.changedInstance(videoListingScreenState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            Modifier modifier = ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeColors.ColorBlack, RectangleShapeKt.getRectangleShape());
            float f = 16;
            Arrangement.Vertical spacing = ComposeJava.spacedBy(f);
            PaddingValues padding = ComposeJava.PaddingValuesDefault(f, f, f, f, 0);
            int pageSize = videoListingScreenState.getPageSize();
            List data = videoListingScreenState.getData();
            boolean isLoading = videoListingScreenState.isLoading();
            boolean isPaginatedDataLoading = videoListingScreenState.isPaginatedDataLoading();
            boolean loadMoreButtonVisible = videoListingScreenState.getLoadMoreButtonVisible();
            // The remembered reads here take successive slots in a fixed order (item, load-more,
            // retry). That order must stay the same on every composition.
            Object onItem = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The item callback has no inputs, so it is created once and does nothing.
            if (onItem == empty) {
                onItem = (Function1) index -> Unit.INSTANCE;
                composerImpl.updateRememberedValue(onItem);
            }
            Function1 itemCallback = (Function1) onItem;
            int actionBits = dirty & 0x70;
            // Load-more and retry depend only on function1's bits, where 0x70 equal to 32 means a
            // new callback, so both lambdas are rebuilt together.
            boolean loadMoreChanged = actionBits == 32;
            Object onLoadMore = composerImpl.rememberedValue();
            if (loadMoreChanged || onLoadMore == empty) {
                onLoadMore = (Function0) () -> function1.invoke(VideoListingAction.LoadMore.INSTANCE);
                composerImpl.updateRememberedValue(onLoadMore);
            }
            Function0 function0 = (Function0) onLoadMore;
            boolean retryChanged = actionBits == 32;
            Object onRetry = composerImpl.rememberedValue();
            if (retryChanged || onRetry == empty) {
                onRetry = (Function0) () -> function1.invoke(VideoListingAction.RetryClicked.INSTANCE);
                composerImpl.updateRememberedValue(onRetry);
            }
            Function0 function02 = (Function0) onRetry;
            // Item content is remembered and tracked. Each item is cast to VideoEntity and wrapped
            // in VideoItem for ContentCard, and a click sends VideoClicked with that entity.
            ComposableLambda itemContent = ComposableLambdaKt.rememberComposableLambda(-1694025755, true, (Function3) (item, c, ch) -> { ContentCardKt.ContentCard(new VideoItem((VideoEntity) item), () -> { function1.invoke(new VideoListingAction.VideoClicked((VideoEntity) item)); return Unit.INSTANCE; }, null, null, null, (Composer) c, 0, 28); return Unit.INSTANCE; }, composerImpl, 54);
            // pageSize is passed in two positions; data, loading flags and button visibility come
            // straight from the state. A pull reloads the list (retry), its end asks for the next page.
            PagedListKt.PagedList(pageSize, data, modifier, false, null, isLoading, isPaginatedDataLoading, pageSize, 0, null, padding, spacing, null, null, (Function2) CACHE_16, (Function2) CACHE_17, itemCallback, function02, function0, loadMoreButtonVisible, null, null, (Function3) itemContent, composerImpl, 0, 14352768, 6318872);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ActionLambda kind 0 calls CollectionList again on restart.
            restartScope.updateScope(new ActionLambda(videoListingScreenState, function1, i, 0));
        }
    }

    /**
     * Root of the screen. It resolves the view model unless a restart supplies one, collects
     * uiState, then drives tracking, effects and content from it.
     */
    public static final void VideoScreen(VideoListingViewModel videoListingViewModel, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1262547112);
        // The model parameter always counts as unchanged (2), so skipping depends only on the
        // caller's low bit and on the composer.
        int dirty = i | 2;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // On the restart path, with bit 0 set and defaults still valid, resolution is skipped
            // and the model handed back by the restart lambda is kept.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Resolve the view model from the current ViewModelStoreOwner.
                composerImpl.startReplaceableGroup(1890788296);
                androidx.lifecycle.ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                if (storeOwner == null) {
                    // Resolution needs a ViewModelStoreOwner; without one this throws
                    // IllegalStateException.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The view model is created through Hilt's factory, so Hilt supplies its
                // dependencies.
                androidx.lifecycle.ViewModelProvider.Factory resolutionScope = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners of type m_2 supply their own default creation extras; all others use
                // CreationExtras.Empty.
                androidx.lifecycle.viewmodel.CreationExtras extras = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                // Returns the VideoListingViewModel already stored in the owner's ViewModelStore,
                // or creates one with the Hilt factory. Owners that have a default factory pass
                // their default creation extras; all others pass CreationExtras.Empty.
                androidx.lifecycle.ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(VideoListingViewModel.class, storeOwner, null, resolutionScope, extras, composerImpl, 0, 0);
                // These two ends close the groups opened for the owner lookup and for the model
                // call.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                videoListingViewModel = (VideoListingViewModel) viewModel;
            }
            VideoListingViewModel baseViewModel = videoListingViewModel;
            composerImpl.endDefaults();
            // Each new uiState value triggers recomposition and reaches the sections below.
            State uiState = SnapshotStateKt.collectAsState(baseViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            PlaylistSection((VideoListingScreenState) uiState.getValue(), composerImpl, 0);
            Flow eventReceiver = baseViewModel.getEffect();
            boolean changed = composerImpl.changedInstance(baseViewModel);
            Object setAction = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The sendAction callback is kept while the view model instance stays the same; a new
            // instance rebuilds it.
            if (changed || setAction == empty) {
                Function1 reference = action -> { baseViewModel.sendAction((VideoListingAction) action); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(reference);
                setAction = reference;
            }
            ContentSection(eventReceiver, (Function1) setAction, composerImpl, 0);
            VideoListingScreenState videoListingScreenState = (VideoListingScreenState) uiState.getValue();
            boolean changed2 = composerImpl.changedInstance(baseViewModel);
            // Each remembered read has its own slot, so CollectionContent gets a second callback
            // separate from ContentSection's. Both forward to sendAction.
            Object setAction2 = composerImpl.rememberedValue();
            if (changed2 || setAction2 == empty) {
                Function1 reference = action -> { baseViewModel.sendAction((VideoListingAction) action); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(reference);
                setAction2 = reference;
            }
            CollectionContent(videoListingScreenState, (Function1) setAction2, composerImpl, 0);
            videoListingViewModel = baseViewModel;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Captures the resolved model, or the original parameter when the body was skipped, so
            // the restart reuses it instead of resolving again.
            VideoListingViewModel restartViewModel = videoListingViewModel;
            restartScope.updateScope((c, ch) -> { VideoScreen(restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Preview wrapper that shows the screen through CACHE_10 inside RouteHost with configHolder.
     * configHolder is compared with changed, by equality, not by instance.
     */
    public static final void VideoPreview(ConfigHolder configHolder, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1114067094);
        int dirty = (composerImpl.changed(configHolder) ? 4 : 2) | i;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            // dirty & 0xe forwards configHolder's bits.
            RouteHostKt.RouteHost(configHolder, true, false, false, (Function2) CACHE_10, composerImpl, dirty & 0xe | 0x6030);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, ch) -> { VideoPreview(configHolder, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}

package app.notifications;

import android.os.Build;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import app.consent2.FontUtils;
import app.content.ScreenContentLambda;
import app.design.SelriTiaEffect;
import app.fonts.MultiplePermissionsData;
import app.util8.AppHelpers;
import app.home.widgets.MeasurerSemanticsLambda;
import app.welrolix.EffectHandler;
import app.welrolix.EventDispatchLambda;
import app.welrolix.ScreenRestartLambda;
import app.locals.ActivityLocals;
import app.locals.NavigationLocals;
import app.modal.feature.ActivityLauncher;
import app.modal.feature.RouteNavigator;
import app.mvi.StateViewModel;
import app.navigation.ArgumentResolver;
import app.scaffold.AppScaffold;
import app.util2.AppUtils;
import app.theme2.ThemeColors;
import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;
import app.workflow.l1_2;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import composejava.ComposeJava;
import kotlin.coroutines.EmptyCoroutineContext;
import l0.w2_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;

public abstract class PermissionsScreen {
    /**
     * The shared padding value plus 16.
     */
    public static final float screenPadding = SelriTiaEffect.PrimarySolidColor.paddingValues + 16;

    /**
     * Composes the permissions screen. It resolves the view model, registers the permission
     * request, collects effects, reports resume and draws the scaffold.
     */
    public static final void ScreenContent(ConstructorEntity viewModel, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(989819655);
        int i1 = i | 2;
        StateViewModel screenViewModel;
        if (((i1 & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                screenViewModel = viewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                // Without a ViewModelStoreOwner no view model can be obtained, so composition
                // fails immediately with this message.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ArgumentResolver.viewModelFactory(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras pass them through; any other owner
                // uses the fallback CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel created = ViewModelKt.viewModel(ConstructorEntity.class, owner, null, factory, extras, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                screenViewModel = (ConstructorEntity) created;
            }
            composerImpl.endDefaults();
            RouteNavigator navigator = (RouteNavigator) composerImpl.consume(NavigationLocals.navigator);
            EventDispatcher dispatcher = (EventDispatcher) composerImpl.consume(LocalsHolder.dispatcher);
            ActivityLauncher launcher = (ActivityLauncher) composerImpl.consume(NavigationLocals.launcher);
            f.o activity = (f.o) composerImpl.consume(ActivityLocals.activity);
            MutableState state = SnapshotStateKt.collectAsState(screenViewModel.getState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            MutableState state2 = SnapshotStateKt.rememberUpdatedState(jh0.CommonUtils.INSTANCE.rememberLocationPermissionState(null, composerImpl, 1), composerImpl, 0);
            java.util.List permissions = kotlin.collections.CollectionsKt.createListBuilder();
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is added only
            // there. Both location permissions are always requested.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
            MultiplePermissionsData permissionsData = FontUtils.rememberPermissions(kotlin.collections.CollectionsKt.build(permissions), null, composerImpl, 0, 2);
            cg0.h_2 effects = screenViewModel.effects;
            // The effect handler is rebuilt when any dependency it captures changes. Otherwise the
            // remembered instance is reused across recompositions.
            boolean handlerChanged = composerImpl.changedInstance(dispatcher) | composerImpl.changedInstance(permissionsData) | composerImpl.changed(state2) | composerImpl.changed(state) | composerImpl.changedInstance(activity) | composerImpl.changedInstance(launcher) | composerImpl.changedInstance(navigator);
            Object effectHandler = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (handlerChanged || effectHandler == empty) {
                effectHandler = new EffectHandler(dispatcher, permissionsData, navigator, state2, activity, launcher, state);
                composerImpl.updateRememberedValue(effectHandler);
            }
            AppHelpers.collectEffects(effects, null, (Function2) effectHandler, composerImpl, 0);
            boolean dispatcherChanged = composerImpl.changedInstance(dispatcher);
            Object onResume = composerImpl.rememberedValue();
            // The resume callback is recreated only when dispatcher changes or when the slot has
            // never been filled.
            if (dispatcherChanged || onResume == empty) {
                onResume = new EventDispatchLambda(dispatcher, 7);
                composerImpl.updateRememberedValue(onResume);
            }
            AppUtils.onScreenResumed(null, (Function0) onResume, composerImpl, 0, 1);
            long background = ThemeColors.background;
            AppScaffold.Screen(true, true, ComposeJava.colorOf(background), ComposableLambdaKt.rememberComposableLambda(1063292466, true, new ScreenContentLambda(29, screenViewModel, state), composerImpl, 54), composerImpl, 3126, 0);
        } else {
            composerImpl.skipToGroupEnd();
            screenViewModel = viewModel;
        }
        // Lets this screen recompose later with the same view model and the same flags.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScreenRestartLambda(screenViewModel, i, 29));
        }
    }

    /**
     * Lays out sheet content in a constraint-style layout, offset by a topPadding computed from
     * window insets.
     */
    public static final void SheetContent(Circuit circuit, Function1 function1, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-512725113);
        // Bit 32 marks function1 as changed since the last composition, and bit 16 marks it as
        // unchanged.
        int i2 = (composerImpl.changedInstance(function1) ? 32 : 16) | i;
        if (((i2 & 0x11) != 16 || !composerImpl.getSkipping())) {
            WeakHashMap weakMap = w2_2.x;
            WindowInsets insets = l0.e_2.e(composerImpl).m;
            float topPadding = WindowInsetsKt.asPaddingValues(new WindowInsets(insets, 16), composerImpl, 0).c();
            boolean paddingChanged = composerImpl.changed(topPadding);
            Object paddingValues = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The padding object is rebuilt only when topPadding changes.
            if (paddingChanged || paddingValues == empty) {
                paddingValues = ComposeJava.PaddingValuesDefault(0.0f, topPadding, 0.0f, 0.0f, 13);
                composerImpl.updateRememberedValue(paddingValues);
            }
            PaddingValues contentPadding = (PaddingValues) paddingValues;
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            composerImpl.startReplaceGroup(-1003410150);
            composerImpl.startReplaceGroup(212064437);
            composerImpl.endReplaceGroup();
            Density density = (Density) composerImpl.consume(l1_2.h);
            Object measurerValue = composerImpl.rememberedValue();
            // The measurer, layout scope, invalidation flag, constraint set and tracker are each
            // created once and then reused from their slots.
            if (measurerValue == empty) {
                measurerValue = new l4.w_2(density);
                composerImpl.updateRememberedValue(measurerValue);
            }
            l4.w_2 measurer = (l4.w_2) measurerValue;
            Object layoutScopeValue = composerImpl.rememberedValue();
            if (layoutScopeValue == empty) {
                layoutScopeValue = new l4.m_2();
                composerImpl.updateRememberedValue(layoutScopeValue);
            }
            l4.m_2 layoutScope = (l4.m_2) layoutScopeValue;
            Object invalidatedValue = composerImpl.rememberedValue();
            if (invalidatedValue == empty) {
                // The invalidation flag starts as false.
                invalidatedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(invalidatedValue);
            }
            MutableState invalidated = (MutableState) invalidatedValue;
            Object constraintSetValue = composerImpl.rememberedValue();
            if (constraintSetValue == empty) {
                constraintSetValue = new l4.p_2(layoutScope);
                composerImpl.updateRememberedValue(constraintSetValue);
            }
            l4.p_2 constraintSet = (l4.p_2) constraintSetValue;
            Object trackerValue = composerImpl.rememberedValue();
            if (trackerValue == empty) {
                Object policy = Composer.Companion.getEmpty();
                MutableState tracker = new MutableState(Unit.INSTANCE, policy);
                composerImpl.updateRememberedValue(tracker);
                trackerValue = tracker;
            }
            MutableState contentTracker = (MutableState) trackerValue;
            // The policy is rebuilt when measurer changes. Variant 0 places children with
            // ListMapApplyLambda variant 3.
            boolean policyChanged = composerImpl.changedInstance(measurer) | composerImpl.changed(257);
            Object policyValue = composerImpl.rememberedValue();
            if (policyChanged || policyValue == empty) {
                policyValue = new PermissionMeasurePolicy(contentTracker, measurer, constraintSet, invalidated, 0);
                composerImpl.updateRememberedValue(policyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            Object invalidateValue = composerImpl.rememberedValue();
            if (invalidateValue == empty) {
                invalidateValue = new ConstraintInvalidateLambda(invalidated, constraintSet, 0);
                composerImpl.updateRememberedValue(invalidateValue);
            }
            Function0 onInvalidate = (Function0) invalidateValue;
            boolean measurerChanged = composerImpl.changedInstance(measurer);
            Object semanticsValue = composerImpl.rememberedValue();
            if (measurerChanged || semanticsValue == empty) {
                semanticsValue = new MeasurerSemanticsLambda(measurer, 6);
                composerImpl.updateRememberedValue(semanticsValue);
            }
            LayoutKt.Layout(ComposableLambdaKt.rememberComposableLambda(1200550679, true, new ConstraintContentLambda(contentTracker, layoutScope, onInvalidate, topPadding, contentPadding, function1), composerImpl, 54), SemanticsModifierKt.semantics(fillModifier, false, (Function1) semanticsValue), measurePolicy, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Restarts with the same circuit, callback and flags.
            restartScope.updateScope(new ComposeLambda(circuit, function1, i, 0));
        }
    }
}

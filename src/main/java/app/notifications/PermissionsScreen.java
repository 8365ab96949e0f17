/*
 * Two composable entry points for the permissions flow. ScreenContent resolves its view model,
 * either the caller's or one from the nearest ViewModelStoreOwner, reads navigator, dispatcher,
 * launcher and activity from composition locals, builds the runtime permission list, and registers
 * an effect handler and a resume callback before drawing the scaffolded screen. SheetContent
 * remembers a measurer, layout scope, invalidation flag, constraint set and content tracker once
 * in the composition, then shares them between the measure policy and the content lambda. Each
 * ends by registering a restart lambda so it can be re-run with the same arguments.
 */
package app.notifications;

import android.os.Build;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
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
import l0.j2_2;
import l0.k1_2;
import l0.n2_2;
import l0.r1_2;
import l0.w2_2;
import r1.e1_2;

public abstract class PermissionsScreen {
    /**
     * Fixed when the class loads, as the shared padding value plus 16.
     */
    public static final float screenPadding = SelriTiaEffect.PrimarySolidColor.paddingValues + 16;

    public static final void ScreenContent(ConstructorEntity viewModel, r1.l_2 composer, int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(989819655);
        // Setting bit 1 makes the second argument below true only when bit 0 of i is set: for i =
        // 0, i1 & 3 is 2 and the test is false; for i = 1 it is 3 and true.
        int i1 = i | 2;
        StateViewModel screenViewModel;
        if (composerImpl.O(i1 & 1, (i1 & 3) != 2)) {
            composerImpl.T();
            // The caller's view model is kept only when bit 0 of i is set and y() reports false;
            // every other case resolves one from the owner.
            if ((i & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
                screenViewModel = viewModel;
            } else {
                composerImpl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(composerImpl);
                // Without an owner there is nowhere to hold the view model, so this fails at once
                // with IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 factory = ArgumentResolver.viewModelFactory(owner, composerImpl);
                composerImpl.Y(1729797275);
                // Owners that provide default creation extras pass them on; any other owner gets
                // the fallback extras.
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel created = jh0.l_2.W(ConstructorEntity.class, owner, factory, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                screenViewModel = (ConstructorEntity) created;
            }
            composerImpl.q();
            RouteNavigator navigator = (RouteNavigator) composerImpl.j(NavigationLocals.navigator);
            EventDispatcher dispatcher = (EventDispatcher) composerImpl.j(LocalsHolder.dispatcher);
            ActivityLauncher launcher = (ActivityLauncher) composerImpl.j(NavigationLocals.launcher);
            f.o activity = (f.o) composerImpl.j(ActivityLocals.activity);
            r1.v0_2 state = r1.f_2.m(screenViewModel.getState(), composerImpl, 0);
            r1.v0_2 state2 = r1.f_2.C(jh0.l_2.M(null, composerImpl, 1), composerImpl);
            ze0.b_2 permissions = fh0.b_2.y();
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is added only
            // there; both location permissions are added on every version.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
            MultiplePermissionsData permissionsData = FontUtils.rememberPermissions(fh0.b_2.u(permissions), null, composerImpl, 0, 2);
            cg0.h_2 effects = screenViewModel.effects;
            // Uses non-short-circuit | so all seven change checks run every time, not just up to
            // the first change found.
            boolean handlerChanged = composerImpl.h(dispatcher) | composerImpl.h(permissionsData) | composerImpl.f(state2) | composerImpl.f(state) | composerImpl.h(activity) | composerImpl.h(launcher) | composerImpl.h(navigator);
            Object effectHandler = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            // The handler is rebuilt when any input changed or the slot still holds the empty
            // sentinel; otherwise the remembered one is reused.
            if (handlerChanged || effectHandler == empty) {
                effectHandler = new EffectHandler(dispatcher, permissionsData, navigator, state2, activity, launcher, state);
                composerImpl.i0(effectHandler);
            }
            // Effects emitted by the view model reach the handler built above.
            AppHelpers.collectEffects(effects, null, (nf0.n) effectHandler, composerImpl, 0);
            boolean dispatcherChanged = composerImpl.h(dispatcher);
            Object onResume = composerImpl.L();
            // The resume callback depends only on the dispatcher, so only a new dispatcher
            // recreates it.
            if (dispatcherChanged || onResume == empty) {
                onResume = new EventDispatchLambda(dispatcher, 7);
                composerImpl.i0(onResume);
            }
            AppUtils.onScreenResumed(null, (Function0) onResume, composerImpl, 0, 1);
            long background = ThemeColors.background;
            // The body captures the same view model and state that the effect handler got, so both
            // work from the same values.
            AppScaffold.Screen(true, true, new p2.s_2(background), b2.h_2.e(1063292466, composerImpl, new ScreenContentLambda(29, screenViewModel, state)), composerImpl, 3126, 0);
        } else {
            // On a skipped pass nothing is drawn, and the passed view model is what the restart
            // lambda captures.
            composerImpl.R();
            screenViewModel = viewModel;
        }
        // When a restart scope exists, it re-runs this function with the resolved view model and
        // the same flags.
        r1.n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ScreenRestartLambda(screenViewModel, i, 29);
        }
    }

    public static final void SheetContent(Circuit circuit, Function1 function1, r1.l_2 composer, int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-512725113);
        // Adds 32 when function1 changed and 16 otherwise, so (i2 & 0x11) != 16 holds when
        // function1 changed or bit 0 of i is set; for i = 0 an unchanged callback gives 16, which
        // is false.
        int i2 = (composerImpl.h(function1) ? 32 : 16) | i;
        if (composerImpl.O(i2 & 1, (i2 & 0x11) != 16)) {
            WeakHashMap weakMap = w2_2.x;
            n2_2 insets = l0.e_2.e(composerImpl).m;
            // The top padding is read from the window insets on each run; the padding values below
            // are rebuilt only when it changes.
            float topPadding = l0.f_2.i(new k1_2(insets, 16), composerImpl).c();
            boolean paddingChanged = composerImpl.c(topPadding);
            Object paddingValues = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            if (paddingChanged || paddingValues == empty) {
                paddingValues = l0.f_2.f(0.0f, topPadding, 0.0f, 0.0f, 13);
                composerImpl.i0(paddingValues);
            }
            r1_2 contentPadding = (r1_2) paddingValues;
            l0.g0_2 fillModifier = j2_2.c;
            composerImpl.X(-1003410150);
            composerImpl.X(212064437);
            composerImpl.p(false);
            f4.c_2 density = (f4.c_2) composerImpl.j(l1_2.h);
            Object measurerValue = composerImpl.L();
            // The measurer is created once, with the density at first composition, and kept
            // afterwards; a later density does not replace it.
            if (measurerValue == empty) {
                measurerValue = new l4.w_2(density);
                composerImpl.i0(measurerValue);
            }
            l4.w_2 measurer = (l4.w_2) measurerValue;
            Object layoutScopeValue = composerImpl.L();
            if (layoutScopeValue == empty) {
                layoutScopeValue = new l4.m_2();
                composerImpl.i0(layoutScopeValue);
            }
            l4.m_2 layoutScope = (l4.m_2) layoutScopeValue;
            Object invalidatedValue = composerImpl.L();
            if (invalidatedValue == empty) {
                // The invalidation flag starts false and is the same state the measure policy
                // reads after measuring.
                invalidatedValue = r1.f_2.x(Boolean.FALSE);
                composerImpl.i0(invalidatedValue);
            }
            r1.v0_2 invalidated = (r1.v0_2) invalidatedValue;
            Object constraintSetValue = composerImpl.L();
            if (constraintSetValue == empty) {
                constraintSetValue = new l4.p_2(layoutScope);
                composerImpl.i0(constraintSetValue);
            }
            l4.p_2 constraintSet = (l4.p_2) constraintSetValue;
            Object trackerValue = composerImpl.L();
            if (trackerValue == empty) {
                r1.c_2 policy = r1.c_2.d;
                // Created once holding Unit; the same tracker goes to both the measure policy and
                // the content lambda.
                e1_2 tracker = new e1_2(Unit.INSTANCE, policy);
                composerImpl.i0(tracker);
                trackerValue = tracker;
            }
            r1.v0_2 contentTracker = (r1.v0_2) trackerValue;
            boolean policyChanged = composerImpl.h(measurer) | composerImpl.d(257);
            Object policyValue = composerImpl.L();
            // Rebuilt on first use or whenever the checks above report a change, with variant 0
            // for its placement tag.
            if (policyChanged || policyValue == empty) {
                policyValue = new PermissionMeasurePolicy(contentTracker, measurer, constraintSet, invalidated, 0);
                composerImpl.i0(policyValue);
            }
            g3.r0_2 measurePolicy = (g3.r0_2) policyValue;
            Object invalidateValue = composerImpl.L();
            if (invalidateValue == empty) {
                // Remembered once; it holds the same flag and constraint set that the measure
                // policy holds.
                invalidateValue = new ConstraintInvalidateLambda(invalidated, constraintSet, 0);
                composerImpl.i0(invalidateValue);
            }
            Function0 onInvalidate = (Function0) invalidateValue;
            boolean measurerChanged = composerImpl.h(measurer);
            Object semanticsValue = composerImpl.L();
            if (measurerChanged || semanticsValue == empty) {
                // Rebuilt only for a new measurer, so the semantics always use the current one.
                semanticsValue = new MeasurerSemanticsLambda(measurer, 6);
                composerImpl.i0(semanticsValue);
            }
            // All the remembered pieces meet here: the tracker and the scope reach the content
            // lambda, while the tracker, flag and constraint set also back the measure policy.
            g3.z_2.a(q3.p_2.a(fillModifier, false, (Function1) semanticsValue),
                    b2.h_2.e(1200550679, composerImpl, new ConstraintContentLambda(contentTracker, layoutScope, onInvalidate, topPadding, contentPadding, function1)), measurePolicy, composerImpl, 48);
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }
        r1.n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            // Restarting re-runs this function with the same circuit, callback and flags.
            restartScope.d = new ComposeLambda(circuit, function1, i, 0);
        }
    }
}

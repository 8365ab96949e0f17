/*
 * CountdownTimer remembers a running flag, a remaining-time value and a display value. It rebuilds
 * its countdown effect whenever durationMillis or autoStart is flagged as changed, and runs a
 * completion effect keyed on the displayed value. It then passes that value to
 * CountdownLabelWrapper, which forwards it to CountdownLabel for formatting through string
 * resources. Each composable wraps its work in a restart group and, on exit, stores a lambda that
 * calls it again with the same arguments. State lives only in remembered slots, which are read
 * back in call order.
 */
package app.ui.compose2;

import com.fennovex.officialmotogp.R;

import app.effects.LazyDependencyProvider;

import app.bridge.StateAccessLambda;

import app.util.ParcelUtils;

import app.model.Duration;

import app.model.Time;

import app.model.TimeSpan;

import app.coroutine4.SuspendBranchLambda;

import app.ui.gesture.SelectionHandleContent;

import app.util4.UtilityBase;

import app.functions.Function2;

import kotlin.jvm.functions.Function0;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.MutableState;

import runtime.RecomposeScopeUpdate;

import cache.CacheStore;

/**
 * Countdown timer composables.
 *
 * <p>Contains CountdownTimer, which keeps the countdown state in remembered values, and
 * CountdownLabel, which formats the remaining time using localized string resources.
 */
public abstract class CountdownComposables {

    /**
     * CountdownTimer composable. Remembers a running flag and the remaining time, runs keyed
     * effects on them and shows the time through {@link #CountdownLabelWrapper}.
     */
    public static final void CountdownTimer(
            long durationMillis,
            boolean autoStart,
            CacheStore content,
            Function0 onComplete,
            Composer composer,
            int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1685018313);

        // Bits 1–2 record whether durationMillis changed (4) or not (2), and bits 7–8 do the same
        // for autoStart (256 or 128). content and onComplete are never compared, and 0x6000 is
        // always set.
        int $dirty =
                $changed | (composerImpl.changed(durationMillis) ? 4 : 2)
                        | (composerImpl.changed(autoStart) ? 256 : 128)
                        | 0x6000;
        // Callback handed to the restart scope
        Function0 scopeOnComplete;
        // Example: with $changed at 0 the masked value is 0x2082, not 0x2492, so the second
        // argument is true. It becomes false only when the caller supplies 0x410 and neither
        // parameter changed.
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 0x2493) != 0x2492)) {
            // rememberedValue takes no key, so each slot below is identified only by its position.
            // Inserting, removing or reordering any remember step shifts every later slot.
            Object empty = ComposerDefaults.EMPTY;

            // Remembered default callback, used only when no onComplete parameter is given
            Object onCompleteState = composerImpl.rememberedValue();
            if (onCompleteState == empty) {
                onCompleteState = new LazyDependencyProvider(26);
                composerImpl.updateRememberedValue(onCompleteState);
            }
            Function0 memoizedOnComplete =
                    onComplete != null ? onComplete : (Function0) onCompleteState;
            // The restart lambda receives the caller's onComplete, which may be null, not the
            // remembered fallback.
            scopeOnComplete = onComplete;

            // Change flags of autoStart (0x380) and of durationMillis moved into 0x70
            int stateKey = $dirty & 0x380 | ($dirty << 3 & 0x70 | 6);

            // Create isRunning state (initially false)
            Object runningObj = composerImpl.rememberedValue();
            if (runningObj == empty) {
                runningObj = ComposerKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(runningObj);
            }
            MutableState isRunning = (MutableState) runningObj;

            // Create remainingTime state (initially null)
            Object remainingObj = composerImpl.rememberedValue();
            if (remainingObj == empty) {
                remainingObj = ComposerKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(remainingObj);
            }
            MutableState remainingTime = (MutableState) remainingObj;

            // Create formattedTime state (formatted from full duration)
            Object formattedObj = composerImpl.rememberedValue();
            if (formattedObj == empty) {
                // formatCountdown runs only when the slot is first filled, so later durationMillis
                // values do not reset this state here.
                formattedObj =
                        ComposerKt.mutableStateOf(CountdownKt.formatCountdown(durationMillis));
                composerImpl.updateRememberedValue(formattedObj);
            }
            MutableState formattedTime = (MutableState) formattedObj;

            // Callbacks working on isRunning
            Object toggleObj = composerImpl.rememberedValue();
            if (toggleObj == empty) {
                // Both StateAccessLambda instances wrap the same isRunning state, are built with
                // different int selectors, and are each created once.
                toggleObj = new StateAccessLambda(isRunning, 22);
                composerImpl.updateRememberedValue(toggleObj);
            }
            Function0 toggleCallback = (Function0) toggleObj;

            Object stopObj = composerImpl.rememberedValue();
            if (stopObj == empty) {
                stopObj = new StateAccessLambda(isRunning, 23);
                composerImpl.updateRememberedValue(stopObj);
            }

            ParcelUtils.RenderActionSheet(
                    null,
                    null,
                    null,
                    toggleCallback,
                    (Function0) stopObj,
                    null,
                    null,
                    null,
                    null,
                    composerImpl,
                    0x6C00,
                    487);

            // Effect keyed on isRunning, durationMillis and autoStart
            Object isRunningVal = isRunning.getValue();
            // getClass throws NullPointerException if isRunning ever holds null, before the effect
            // is scheduled.
            isRunningVal.getClass();
            // With autoStart flagged changed, stateKey holds 256: 0x100 ^ 0x180 is 128, not above
            // 256, but 0x100 & 0x180 equals 256, so the result is true. When flagged unchanged
            // (128), both parts fail without asking the composer again.
            boolean keysChanged =
                    (((stateKey & 0x380) ^ 0x180) > 256 && composerImpl.changed(autoStart))
                            || (stateKey & 0x180) == 256;
            // The same test for durationMillis after its shift: changed gives 0x20, so 0x20 & 0x30
            // is 32 and the result is true. Unchanged gives 0x10, so both parts fail.
            boolean lineChanged =
                    (((stateKey & 0x70) ^ 0x30) > 32
                                            && composerImpl.changed(durationMillis))
                                    || (stateKey & 0x30) == 32;
            Object effectState = composerImpl.rememberedValue();
            if (!(lineChanged || keysChanged) && effectState != empty) {
                // Keys unchanged and state already remembered — reuse existing
            } else {
                // A new CountdownCoroutine is built only when a key flag says changed or the slot
                // is empty, so it captures the current autoStart and durationMillis along with the
                // three shared states.
                effectState =
                        new CountdownCoroutine(
                                autoStart,
                                isRunning,
                                formattedTime,
                                remainingTime,
                                durationMillis,
                                null);
                composerImpl.updateRememberedValue(effectState);
            }
            ComposerKt.runEffectWithKeys(
                    isRunningVal, durationMillis, autoStart, (Function2) effectState, composerImpl);

            // Effect keyed on the current formattedTime value
            Object formattedValue = formattedTime.getValue();
            // changed is asked about the state holder, which is the same remembered object on
            // every pass, while the effect below is keyed on its current value.
            boolean stateChanged = composerImpl.changed(formattedTime);
            Object completeEffectState = composerImpl.rememberedValue();
            if (!stateChanged && completeEffectState != empty) {
                // State unchanged and already remembered — reuse existing
            } else {
                completeEffectState =
                        new SuspendBranchLambda(
                                memoizedOnComplete, formattedTime, null, 19);
                composerImpl.updateRememberedValue(completeEffectState);
            }
            ComposerKt.runEffect(formattedValue, (Function2) completeEffectState, composerImpl);

            // Passing 48 sets both 0x30 bits, so the wrapper skips its changedInstance check on
            // content. The cast requires the state to hold a Duration or null.
            CountdownLabelWrapper((Duration) formattedTime.getValue(), content, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
            scopeOnComplete = onComplete;
        }

        RecomposeScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block =
                    new SelectionHandleContent(
                            durationMillis, autoStart, content, scopeOnComplete, $changed);
        }
    }

    /**
     * Chooses a string by the runtime type of state and hands it to modifier.invoke with the
     * modifier's flag bits. A null state matches no instanceof test and yields the empty string.
     */
    public static final void CountdownLabel(Duration state, CacheStore modifier, Composer composer, int changed) {
        Object string;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1637613026);

        int dirty = changed;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects changedInstance over changed; either way the result lands
            // in bits 1–2 as 4 or 2.
            boolean stateChgd = ((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state));
            dirty |= (stateChgd ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            boolean modChgd = impl.changedInstance(modifier);
            dirty |= modChgd ? 0x20 : 0x10;
        }

        // Example: state unchanged (2) and modifier unchanged (0x10) give 0x12, so the second
        // argument is false.
        if (!impl.shouldExecute(dirty & 1, (dirty & 0x13) != 0x12)) {
            impl.skipToGroupEnd();
        } else {
            if (state instanceof Time) {
                // Each branch opens a replaceable group under its own key, so switching subtypes
                // swaps groups instead of sharing slots.
                impl.startReplaceableGroup(-403648260);
                Time time = (Time) state;
                Object[] args = new Object[3];
                args[0] = time.hours;
                args[1] = time.minutes;
                args[2] = time.seconds;
                string = UtilityBase.stringResourceWithArgs(R.string.countdown_time, args, impl);
                impl.endReplaceableGroup(false);
            } else if (state instanceof TimeSpan) {
                impl.startReplaceableGroup(-403381443);
                string = UtilityBase.stringResourceWithArgs(
                        R.string.countdown_day_time,
                        new Object[] {null, null, null, null},
                        impl);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(-403115620);
                impl.endReplaceableGroup(false);
                string = "";
            }
            // Only bits 4–6 of dirty, the modifier's flags, are forwarded.
            modifier.invoke(string, impl, Integer.valueOf(dirty & 0x70));
        }

        RecomposeScopeUpdate update = impl.endRestartGroup();
        if (update != null) {
            // Branch 1 makes the restart call CountdownLabel again with the original changed
            // value.
            update.block = new CountdownTextLambda(state, modifier, changed, 1);
        }
    }

    /**
     * Computes the same change flags as CountdownLabel and forwards them masked with 0x7E, which
     * drops the low bit but keeps both parameters' bits.
     */
    public static final void CountdownLabelWrapper(Duration duration2, CacheStore modifier, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;

        composer2.startRestartGroup(-1868255941);

        int dirty = changed;
        if ((changed & 6) == 0) {
            boolean defaulted2 = (changed & 8) == 0
                    ? composer2.changed(duration2)
                    : composer2.changedInstance(duration2);
            dirty = changed | (defaulted2 ? 4 : 2);
        }

        int $dirty = dirty;
        if ((changed & 0x30) == 0) {
            $dirty |= composer2.changedInstance(modifier) ? 32 : 16;
        }

        // Example: when called with 48 the modifier test is skipped, so with state unchanged
        // $dirty is 0x32, and 0x32 & 0x13 is 18, making the second argument false.
        if (!composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            composer2.skipToGroupEnd();
        } else {
            CountdownLabel(duration2, modifier, composer2, $dirty & 0x7E);
        }

        RecomposeScopeUpdate endResult = composer2.endRestartGroup();
        if (endResult != null) {
            // Branch 0 routes the restart back through this wrapper.
            endResult.block = new CountdownTextLambda(duration2, modifier, changed, 0);
        }
    }
}

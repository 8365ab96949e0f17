/*
 * Function2 adapter that, when invoked with a composer and an Integer flag, renders one of two UI
 * functions over a stored modifier and callback.
 */
package app.home.widgets;

import app.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import modifier.Modifier2;

import runtime.Composer;
import runtime.RecomposeScopeImpl;

import utils.BaseHelper;

public final class ActionInvoker implements Function2 {
    public final Function0 callback;
    public final int kind;
    public final Modifier2 target;

    /**
     * Parameter order alone picks the branch: callback first gives kind 1, modifier first gives
     * kind 0; the int argument is ignored.
     */
    public ActionInvoker(Function0 callback, Modifier2 target, int i) {
        kind = 1;
        this.callback = callback;
        this.target = target;
    }

    public ActionInvoker(Modifier2 target, Function0 callback, int i) {
        kind = 0;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                // The Integer cast below only checks the flag's type, throwing for a non-Integer
                // or null; its value is never used.
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                EventUi.LiveButton(RecomposeScopeImpl.updateChangedFlags(1), target, callback, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The changed flags come from 49 here, against 1 in the kind 0 branch.
                BaseHelper.FilterClearButton(RecomposeScopeImpl.updateChangedFlags(49), target, callback, composer2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the arguments of one Separator call so it can be replayed with a new composer, passing
 * back the stored dark flag and key unchanged.
 */
package app.collections2;

import kotlin.Unit;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class RecomposeBlock implements n {
    public final boolean dark;
    public final int changed;
    public final int key;

    public RecomposeBlock(boolean dark, int changed, int key) {
        this.dark = dark;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Object obj = composerArg;
        Integer changedValue = ((Integer) changedArg);
        l_2 composer = (l_2) obj;
        changedValue.intValue();
        // OR-ing 1 forces the lowest bit on, whatever changed holds; for example 6 becomes 7.
        int flags = f_2.G(changed | 1);
        RaceComposables.Separator(this.dark, composer, flags, this.key);
        return Unit.INSTANCE;
    }
}

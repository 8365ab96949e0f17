/*
 * Supplies the value field of the ColorUtils object currently in the state, read afresh on each
 * call; both kinds read it the same way.
 */
package app.home.widgets;

import graphics.ColorUtils;
import graphics.LongProducer;

import runtime.MutableState;

public final class LongValueSource implements LongProducer {
    public final int kind;
    public final MutableState source;

    public LongValueSource(MutableState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long produce() {
        switch (this.kind) {
            case 0:
                // A state holding anything other than ColorUtils makes this cast throw
                // ClassCastException.
                return ((ColorUtils) this.source.getValue()).value;
            default:
                return ((ColorUtils) this.source.getValue()).value;
        }
    }
}

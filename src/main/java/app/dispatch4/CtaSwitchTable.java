/*
 * The table is sized from CtaState.values(). Slots 0, 1 and 2 get case numbers 1, 2 and 3, and any
 * further slot keeps Java's default 0.
 */
package app.dispatch4;

// Ordinal lookup table for switches over CtaState.
public abstract class CtaSwitchTable {
    public static final int[] $SwitchMap$app$dispatch4$CtaState;

    static {
        int[] states = new int[CtaState.values().length];
        // Each write sits in its own try, so a NoSuchFieldError leaves that slot at 0 and the
        // other writes still run.
        try {
            states[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CtaState state = CtaState.CTA_VISIBLE;
            states[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CtaState state = CtaState.CTA_VISIBLE;
            states[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$dispatch4$CtaState = states;
    }
}

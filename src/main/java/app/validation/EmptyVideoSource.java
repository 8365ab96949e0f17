package app.validation;

import java.util.List;

import ye0.r_2;

public final class EmptyVideoSource implements Validator {
    /**
     * Single shared instance; the class holds no state, so one suffices.
     */
    public static final EmptyVideoSource INSTANCE = new EmptyVideoSource();

    @Override
    public final List validators() {
        return r_2.a;
    }
}

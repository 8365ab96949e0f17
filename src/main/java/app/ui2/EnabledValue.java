package app.ui2;

import r1.l2_2;

// Observed state with enabled flag
public final class EnabledValue implements l2_2 {
    public final boolean enabled;

    public EnabledValue(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object getValue() {
        // Boxes the flag, so the result is never null.
        return Boolean.valueOf(this.enabled);
    }
}

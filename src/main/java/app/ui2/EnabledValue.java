/*
 * Immutable State whose value is the flag given to the constructor, boxed as a Boolean on each
 * read.
 */
package app.ui2;

import androidx.compose.runtime.State;

// Observed state with enabled flag
public final class EnabledValue implements State {
    public final boolean enabled;

    public EnabledValue(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.enabled);
    }
}

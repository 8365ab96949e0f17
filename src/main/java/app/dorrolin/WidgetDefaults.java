package app.dorrolin;

import app.account.ComposeSlotLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class WidgetDefaults {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda DEFAULT_OPTIONS = new ComposableLambda(new ComposeSlotLambda(3), false, -1682450365);
}

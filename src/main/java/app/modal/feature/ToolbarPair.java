package app.modal.feature;

import app.sdk.internal.SdkConfig;

/**
 * Plain holder pairing a ToolbarHost with an SdkConfig. Neither value is checked for null.
 */
public final class ToolbarPair {
    public final ToolbarHost state;
    public final SdkConfig config;

    public ToolbarPair(final ToolbarHost state, final SdkConfig config) {
        this.state = state;
        this.config = config;
    }
}

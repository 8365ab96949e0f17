/*
 * Holds the SdkInstance against which dispatched config responses are matched and applied.
 */
package melvalor.core;

public final class ConfigListener {
    public final SdkInstance client;

    public ConfigListener(SdkInstance sdkInstance) {
        this.client = sdkInstance;
    }
}

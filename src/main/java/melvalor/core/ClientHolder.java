/*
 * Holds a single SdkInstance reference in a final field set at construction.
 */
package melvalor.core;

public final class ClientHolder {
    public final SdkInstance client;

    public ClientHolder(SdkInstance sdkInstance) {
        this.client = sdkInstance;
    }
}

package app.di2;

/**
 * Holds one SwitchingProvider2, fixed at construction.
 */
public final class ServiceHolder {
    public final SwitchingProvider2 service;

    public ServiceHolder(SwitchingProvider2 service) {
        this.service = service;
    }
}

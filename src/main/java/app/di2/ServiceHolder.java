package app.di2;

/**
 * Holds one ViewModelSwitchingProvider, fixed at construction.
 */
public final class ServiceHolder {
    public final ViewModelSwitchingProvider service;

    public ServiceHolder(ViewModelSwitchingProvider service) {
        this.service = service;
    }
}

package app.model;

/**
 * Adds nothing to Duration; subclasses still implement all three getters.
 */
public abstract class TimeSpan extends Duration {
}

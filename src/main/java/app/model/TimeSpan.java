package app.model;

/**
 * Adds nothing to Duration2; subclasses still implement all three getters.
 */
public abstract class TimeSpan extends Duration2 {
}

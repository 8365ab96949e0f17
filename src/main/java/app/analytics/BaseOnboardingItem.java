package app.analytics;

/**
 * Adds nothing to BaseOnboardingItem2; it only puts subclasses under a separate type.
 */
public abstract class BaseOnboardingItem extends BaseOnboardingItem2 {
}

package app.analytics;

/**
 * Route base that adds nothing to RouteBase; it only puts subclasses under a separate type.
 */
public abstract class BaseOnboardingItem extends RouteBase {
}

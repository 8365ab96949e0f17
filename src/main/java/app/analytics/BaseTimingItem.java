package app.analytics;

/**
 * Adds no members. WelroLixItem and WelroLixOverlayItem extend it.
 */
public abstract class BaseTimingItem extends BaseTimingOverlayItem {
}

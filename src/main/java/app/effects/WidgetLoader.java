package app.effects;

import app.mvi.EventMarker;

/**
 * Base type of the registration screen's events (OnRegistrationSuccess, OnSocialNeedsToRegister,
 * OnPrivacyPolicyClick); like SsoLoginEvent and SettingsBase, it carries no members beyond
 * EventMarker.
 */
public abstract class WidgetLoader implements EventMarker {
}

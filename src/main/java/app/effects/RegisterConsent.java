/*
 * Registration intent and UI event carrying the third-party and terms-and-conditions consent
 * flags, compared by value.
 */
package app.effects;

import app.mvi.UiEvent;

public final class RegisterConsent extends SsoLoginState implements UiEvent {
    public final boolean termsConditions;
    public final boolean thirdParty;

    /**
     * Argument order is thirdParty first, then termsConditions.
     */
    public RegisterConsent(boolean thirdParty, boolean termsConditions) {
        this.thirdParty = thirdParty;
        this.termsConditions = termsConditions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterConsent)) {
            return false;
        }
        RegisterConsent registerConsent = (RegisterConsent) obj;
        return this.thirdParty == registerConsent.thirdParty && this.termsConditions == registerConsent.termsConditions;
    }

    public final int hashCode() {
        // Standard 31-based combination: for thirdParty true and termsConditions false it gives
        // 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.termsConditions) + (Boolean.hashCode(this.thirdParty) * 31);
    }

    public final String toString() {
        // The label reads Register rather than the class name.
        return "Register(thirdParty=" + this.thirdParty + ", termsConditions=" + this.termsConditions + ")";
    }
}

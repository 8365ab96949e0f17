/*
 * Deferred builder that, when invoked, turns a ProviderRegister's token, email and provider into a
 * social registration object. Variants 0 and 1 return a SocialRegisterEvent, while variant 2 and
 * every other value return a SocialRegisterState.
 */
package app.effects;

import app.auth4.Loading;
import app.auth4.ProviderRegister;
import kotlin.jvm.functions.Function0;

public final class LoginErrorMapper implements Function0 {
    public final int variant;
    /**
     * Declared as Loading but cast to ProviderRegister inside invoke, so any other subtype throws
     * ClassCastException only when the function runs.
     */
    public final Loading loading;

    public LoginErrorMapper(Loading loading, int variant) {
        this.variant = variant;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProviderRegister providerRegister;
        ProviderRegister providerRegister2;
        // The two event variants match the codes LoginCoroutine passes, and it passes them only
        // after checking for ProviderRegister; every branch copies the same three fields.
        switch (this.variant) {
            case 0:
                providerRegister2 = (ProviderRegister) this.loading;
                return new SocialRegisterEvent(providerRegister2.getToken(), providerRegister2.getEmail(), providerRegister2.getProvider());
            case 1:
                ProviderRegister providerRegister3 = (ProviderRegister) this.loading;
                return new SocialRegisterEvent(providerRegister3.getToken(), providerRegister3.getEmail(), providerRegister3.getProvider());
            case 2:
                providerRegister = (ProviderRegister) this.loading;
                return new SocialRegisterState(providerRegister.getToken(), providerRegister.getEmail(), providerRegister.getProvider());
            default:
                providerRegister = (ProviderRegister) this.loading;
                return new SocialRegisterState(providerRegister.getToken(), providerRegister.getEmail(), providerRegister.getProvider());
        }
    }
}

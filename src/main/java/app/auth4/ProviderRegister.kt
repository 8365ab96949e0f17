/*
 * Describes registration through a SocialProvider with its token and email as a Loading value;
 * equality requires all three fields to match, and the hash and text fold in the same three.
 */
package app.auth4

import animation.HashHelper
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import kotlin.jvm.internal.Intrinsics

public class ProviderRegister(
    val token: String,
    val email: String,
    val provider: SocialProvider
) : Loading() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is ProviderRegister)) {
            return false
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false
        }
        // The provider is compared last, after both strings, so two registrations with equal token
        // and email still differ across providers.
        return this.provider == other.provider
    }

    public override fun hashCode(): Int {
        // The token hash times 31 and the email go through HashHelper.combineString, and the
        // provider hash is added to its result, so every field that equals checks also feeds the
        // hash.
        return this.provider.hashCode() + HashHelper.combineString(this.token.hashCode() * 31, 31, this.email)
    }

    public override fun toString(): String {
        return "Register(token=" + this.token + ", email=" + this.email + ", provider=" + this.provider + ")"
    }
}

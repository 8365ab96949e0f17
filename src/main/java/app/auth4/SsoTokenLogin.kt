/*
 * Wraps a Tokens value as a Success; equality and hash defer to the tokens, and because equals
 * checks the class, it never equals a TokenLogin holding the same tokens.
 */
package app.auth4

import com.fennovex.officialmotogp.sso_domain.entity.Tokens

public class SsoTokenLogin(val tokens: Tokens) : Success()  {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SsoTokenLogin) {
            return false
        }
        return this.tokens == other.tokens
    }

    public override fun hashCode(): Int {
        return this.tokens.hashCode()
    }

    public override fun toString(): String {
        // Prints under the same Login label as TokenLogin, so the text alone does not show which
        // of the two types it is.
        return "Login(tokens=" + this.tokens + ")"
    }
}

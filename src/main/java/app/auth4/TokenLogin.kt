/*
 * Wraps a Tokens value as an AuthAction; equality and hash defer to the tokens alone, and only
 * another TokenLogin can be equal.
 */
package app.auth4

import com.fennovex.officialmotogp.sso_domain.entity.Tokens

public class TokenLogin(val tokens: Tokens) : AuthAction()  {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TokenLogin) {
            return false
        }
        return this.tokens == other.tokens
    }

    public override fun hashCode(): Int {
        return this.tokens.hashCode()
    }

    public override fun toString(): String {
        // Prints under the same Login label as SsoTokenLogin.
        return "Login(tokens=" + this.tokens + ")"
    }
}

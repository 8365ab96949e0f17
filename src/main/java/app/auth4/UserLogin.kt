/*
 * Wraps a User as a Loading value; the hash and printed text come from the User alone, keeping
 * them in step with equals.
 */
package app.auth4

import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * Two instances are equal exactly when their User values are equal.
 */
public class UserLogin(val user: User) : Loading() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserLogin) {
            return false
        }
        return this.user == other.user
    }

    public override fun hashCode(): Int {
        return this.user.hashCode()
    }

    public override fun toString(): String {
        // Prints under the Login label, which TokenLogin and SsoTokenLogin also use.
        return "Login(user=" + this.user + ")"
    }
}

/*
 * Holds a Google token and user email as a Success value; equality, hash and printed text are
 * built from both strings, compared null-safely through Intrinsics.areEqual.
 */
package app.auth4

import kotlin.jvm.internal.Intrinsics

public class GoogleRegister(val googleToken: String, val userEmail: String) : Success() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is GoogleRegister)) {
            return false
        }
        if (!Intrinsics.areEqual(this.googleToken, other.googleToken)) {
            return false
        }
        return Intrinsics.areEqual(this.userEmail, other.userEmail)
    }

    public override fun hashCode(): Int {
        // Email hash plus 31 times the token hash; for example, a token hash of 1 and an email
        // hash of 4 give 4 + 31 = 35.
        return this.userEmail.hashCode() + (this.googleToken.hashCode() * 31)
    }

    public override fun toString(): String {
        return "Register(googleToken=" + this.googleToken + ", userEmail=" + this.userEmail + ")"
    }
}

/*
 * Holds a Facebook token and user email as an AuthAction value; equality, hash and printed text
 * all come from those two fields, so instances built from equal strings match in comparisons and
 * hashed collections.
 */
package app.auth4

import kotlin.jvm.internal.Intrinsics

public class FacebookRegister(
    val facebookToken: String,
    val userEmail: String
) : AuthAction()  {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is FacebookRegister)) {
            return false
        }
        if (!Intrinsics.areEqual(this.facebookToken, other.facebookToken)) {
            return false
        }
        return Intrinsics.areEqual(this.userEmail, other.userEmail)
    }

    public override fun hashCode(): Int {
        // The token hash is weighted by 31 so swapped fields give different hashes; for example, a
        // token hash of 2 and an email hash of 5 give 5 + 62 = 67.
        return this.userEmail.hashCode() + (this.facebookToken.hashCode() * 31)
    }

    public override fun toString(): String {
        return "Register(facebookToken=" + this.facebookToken + ", userEmail=" + this.userEmail + ")"
    }
}

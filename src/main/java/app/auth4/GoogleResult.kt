/*
 * Pairs a token with an email as a plain value with no supertype; two results are equal only when
 * both strings are equal, and the hash and text combine the same two fields.
 */
package app.auth4

import kotlin.jvm.internal.Intrinsics

public class GoogleResult(
    val token: String,
    val email: String
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GoogleResult) {
            return false
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false
        }
        return Intrinsics.areEqual(this.email, other.email)
    }

    public override fun hashCode(): Int {
        // For example, a token hash of 3 and an email hash of 7 give 7 + 93 = 100.
        return this.email.hashCode() + (this.token.hashCode() * 31)
    }

    public override fun toString(): String {
        return "GoogleResult(token=" + this.token + ", email=" + this.email + ")"
    }
}

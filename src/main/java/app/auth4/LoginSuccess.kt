/*
 * Carries an AuthResult with the email it belongs to as a ClickEvent; equality checks the result
 * first and then the email, and the hash and text use both.
 */
package app.auth4

import app.listeners.AuthResult
import kotlin.jvm.internal.Intrinsics

public class LoginSuccess(
    val result: AuthResult,
    val email: String
) : ClickEvent()   {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is LoginSuccess)) {
            return false
        }
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false
        }
        return Intrinsics.areEqual(this.email, other.email)
    }

    public override fun hashCode(): Int {
        // The result hash is weighted by 31 before the email hash is added, so a result hash of 2
        // and an email hash of 1 give 63.
        return this.email.hashCode() + (this.result.hashCode() * 31)
    }

    public override fun toString(): String {
        return "Success(result=" + this.result + ", email=" + this.email + ")"
    }
}

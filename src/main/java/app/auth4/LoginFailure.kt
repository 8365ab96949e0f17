/*
 * Wraps an AuthError as a ClickEvent; equality and hash defer entirely to the error, so two
 * failures match only when their errors are equal.
 */
package app.auth4

import errors.AuthError

public class LoginFailure(val error: AuthError) : ClickEvent() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoginFailure) {
            return false
        }
        return this.error == other.error
    }

    public override fun hashCode(): Int {
        return this.error.hashCode()
    }

    public override fun toString(): String {
        return "Failure(error=" + this.error + ")"
    }
}

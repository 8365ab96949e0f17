/*
 * A Result subtype wrapping an AuthError. Two Failures are equal only when they hold the same
 * error reference, and hashing and printing go through that error.
 */
package app.auth4;

public final class Failure extends Result {
    public final AuthError error;

    public Failure(AuthError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        // Compares by reference with ==, not with equals.
        return error == failure.error;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on error, so hashing requires a non-null error.
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + error + ")";
    }
}

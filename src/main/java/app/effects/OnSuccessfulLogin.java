package app.effects;

import app.destination.AuthMethod;

public final class OnSuccessfulLogin extends SsoLoginEvent {
    public final AuthMethod method;

    public OnSuccessfulLogin(AuthMethod method) {
        this.method = method;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSuccessfulLogin)) {
            return false;
        }
        // Compares method by reference, so equal events must hold the same AuthMethod instance.
        return this.method == ((OnSuccessfulLogin) obj).method;
    }

    public final int hashCode() {
        // Throws NullPointerException when method is null.
        return this.method.hashCode();
    }

    public final String toString() {
        return "OnSuccessfulLogin(method=" + this.method + ")";
    }
}

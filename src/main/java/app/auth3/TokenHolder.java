/*
 * Wraps one ObjectWrapper in a final field that the constructor sets.
 */
package app.auth3;

import app.memory.ObjectWrapper;

public final class TokenHolder {
    public final ObjectWrapper token;

    public TokenHolder(ObjectWrapper token) {
        this.token = token;
    }
}

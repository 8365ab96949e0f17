/*
 * Resolver that wraps a MessageDigest. resolve returns the same Releasable, created with this
 * object, on every call.
 */
package app.memory;

import app.paging.Releasable;
import app.paging.Resolver;

import java.security.MessageDigest;

public final class DigestHasher implements Resolver {
    public final MessageDigest digest;
    public final Releasable releasable = new Releasable();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final Releasable resolve() {
        return this.releasable;
    }
}

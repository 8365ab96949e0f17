/*
 * Singleton digest key whose updateDigest writes no bytes, so it adds nothing to any MessageDigest
 * it is given. toString returns a fixed name.
 */
package app.cache.key;

import java.security.MessageDigest;

import digest.DigestKey;

public final class EmptySignature implements DigestKey {
    public static final EmptySignature EMPTY_KEY = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}

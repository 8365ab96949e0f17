/*
 * Digest key that wraps one non-null object. It feeds the bytes of the object's toString, in
 * CHARSET from DigestKey, into a MessageDigest, and takes its equals and hashCode from the wrapped
 * object. So keys over equal objects match in maps.
 */
package app.cache.key;

import java.security.MessageDigest;

import check.Preconditions;
import digest.DigestKey;

public final class ObjectKey implements DigestKey {
    public final Object object;

    public ObjectKey(Object object2) {
        // The null check runs before the assignment, and every method below dereferences object
        // directly.
        Preconditions.checkNotNull(object2, "Argument must not be null");
        this.object = object2;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on toString text, so two objects that print alike give the same
        // bytes even when equals differs.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            // Only another ObjectKey can match, and a raw object equal to the wrapped one gives
            // false.
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * A value object wrapping a non-null name. Equality and hashing depend on that name alone, and
 * toString renders it as Encoding{name="..."}.
 */
package app.analytics4;

import animation.HashHelper;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        // Rejecting null here lets equals and hashCode call methods on name without checks.
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding) obj).name;
        return this.name.equals(otherName);
    }

    public final int hashCode() {
        // The name's hash is XORed with 1000003, so a name whose hashCode is 0 gives 1000003.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return HashHelper.appendParts(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}

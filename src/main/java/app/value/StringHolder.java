/*
 * Wraps a text that toString returns only for kind 1; other kinds fall back to Object's toString,
 * so new StringHolder(0) prints the class name and hash.
 */
package app.value;

public final class StringHolder {
    public static StringHolder shared;
    public final int kind;
    public String text;

    /**
     * Leaves text null, so with kind 1 toString returns null.
     */
    public StringHolder(int kind) {
        this.kind = kind;
    }

    public StringHolder(String str) {
        this.kind = 1;
        this.text = str;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return this.text;
            default:
                return super.toString();
        }
    }
}

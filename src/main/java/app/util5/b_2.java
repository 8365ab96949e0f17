/*
 * Immutable holder for a single long, set once in the constructor.
 */
package app.util5;

public final class b_2 {
    public final long a;

    public b_2(long value) {
        this.a = value;
    }
}

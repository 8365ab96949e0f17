/*
 * Mutable pair of an int and an h_2 reference, defaulting to 0 and null.
 */
package ih0;

import app.util5.h_2;

public final class b_2 {
    public int a;
    public h_2 b;
}

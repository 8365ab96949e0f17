/*
 * Extends xe0.e_2 with a three-argument invoke, all arguments and the result typed Object.
 */
package nf0;

public interface o extends xe0.e_2 {
    Object invoke(Object p1, Object p2, Object p3);
}

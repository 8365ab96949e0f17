/*
 * Extends xe0.e_2 with one invoke taking two untyped arguments.
 */
package nf0;

public interface n extends xe0.e_2 {
    Object invoke(Object p1, Object p2);
}

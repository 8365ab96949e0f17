/*
 * Adds one invoke taking eight Object arguments and returning Object.
 */
package nf0;

public interface t_2 extends xe0.e_2 {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}

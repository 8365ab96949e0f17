/*
 * An empty interface extending xe0.e_2 and adding nothing else.
 */
package nf0;

public interface i_2 extends xe0.e_2 {
}

/*
 * Declares one method that maps an Object input to an Object result.
 */
package app.analytics4;

public interface Transformer {
    Object apply(Object input);
}

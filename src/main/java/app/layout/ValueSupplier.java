/*
 * Minimal contract for anything that hands back a single stored value.
 */
package app.layout;

public interface ValueSupplier {
    Object getValue();
}

/*
 * Empty abstract base type offering only a no-argument constructor for subclasses.
 */
package validation.base;

public abstract class BaseMarker {
    public BaseMarker() {
    }
}

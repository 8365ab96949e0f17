/*
 * Stateless ActionSource exposed as a single shared INSTANCE.
 */
package app.moments2;

public final class ClearAction extends ActionSource {
    public static final ClearAction INSTANCE = new ClearAction();
}

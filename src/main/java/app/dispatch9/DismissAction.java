/*
 * Video action that carries no data, shared through INSTANCE.
 */
package app.dispatch9;

public final class DismissAction extends VideoAction {
    public static final DismissAction INSTANCE = new DismissAction();
}

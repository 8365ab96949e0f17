/*
 * Data-free screen action used through its single shared INSTANCE.
 */
package app.webview3;

public final class BackAction extends ScreenAction {
    public static final BackAction INSTANCE = new BackAction();

    public BackAction() {
    }
}

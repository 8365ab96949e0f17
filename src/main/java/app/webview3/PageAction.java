/*
 * Screen action that is also a UiEvent. PRIMARY and SECONDARY are distinct instances compared by
 * identity.
 */
package app.webview3;

import app.mvi.UiEvent;

public final class PageAction extends ScreenAction implements UiEvent {
    public static final PageAction PRIMARY = new PageAction();
    public static final PageAction SECONDARY = new PageAction();

    public PageAction() {
    }
}

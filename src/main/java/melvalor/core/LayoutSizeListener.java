/*
 * Keeps an in-app message view's display size current: on every global layout pass it copies the
 * default display's size into the view, but only when the view's settings ask for display-size
 * sizing.
 */
package melvalor.core;

import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InAppMessageView host;
    public final WindowManager windowManager;

    public LayoutSizeListener(InAppMessageView host, WindowManager windowManager) {
        this.host = host;
        this.windowManager = windowManager;
    }

    @Override
    public final void onGlobalLayout() {
        InAppMessageView view = this.host;
        if (view.settings.uiUseDisplaySize) {
            windowManager.getDefaultDisplay().getSize(view.displaySize);
        }
    }
}

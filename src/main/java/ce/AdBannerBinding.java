/*
 * Wraps a single FrameLayout as the root view returned through the implemented interface's getRoot
 * method.
 */
package ce;

import android.view.View;
import android.widget.FrameLayout;

public final class AdBannerBinding implements ra.LayoutBinding {

    public final FrameLayout rootContainer;

    public AdBannerBinding(FrameLayout rootContainer) {
        this.rootContainer = rootContainer;
    }

    @Override
    public final View getRoot() {
        return rootContainer;
    }

}

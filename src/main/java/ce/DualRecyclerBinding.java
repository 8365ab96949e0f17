/*
 * Holds two BlazeRecyclerView references passed in directly. No lookup or null check is done, and
 * only the primary one serves as the root.
 */
package ce;

import android.view.View;

import com.ixsafen.fenrinex.custom_views.BlazeRecyclerView;

public final class DualRecyclerBinding implements ra.LayoutBinding {

    public final BlazeRecyclerView primaryRecyclerView;
    public final BlazeRecyclerView secondaryRecyclerView;

    public DualRecyclerBinding(
            BlazeRecyclerView primaryRecyclerView,
            BlazeRecyclerView secondaryRecyclerView
    ) {
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @Override
    public final View getRoot() {
        // The secondary recycler view is never returned here, even though this binding holds it.
        return primaryRecyclerView;
    }

}

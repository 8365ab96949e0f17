/*
 * Reacts to pager callbacks for the moments fragment. It tracks the furthest page reached in the
 * view model and turns pager input on or off by state. On each selected page it works out the
 * navigation direction, prefetches upcoming items and selects the page. When the pager is not
 * attached, navigation is stored as a pending action that runs the next time a() receives 0.
 * Errors inside navigation go to the global throwable catcher instead of propagating.
 */
package app.moments.ui;

import androidx.viewpager2.widget.ViewPager2;

import analytics.MomentsViewModel;
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection;
import com.ixsafen.fenrinex.shared.FenriNex;
import gesture.DeferredAction;
import internal.CoroutineUtils;
import playlist.MomentsItem;
import app.ui.util.CommonUtilsKt;

import java.util.List;

public final class PageChangeListener extends ua.i_2 {
    /**
     * Holds at most one pending navigation, and a newer selection replaces an older one that has
     * not run yet.
     */
    public DeferredAction pendingAction;
    public final MomentsFragment host;

    public PageChangeListener(MomentsFragment momentsFragment) {
        this.host = momentsFragment;
    }

    @Override
    public final void a(int i) {
        MomentsFragment momentsFragment = this.host;
        // State 0 re-enables input and runs any pending action, state 2 disables input, and any
        // other value leaves input as it is.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                ViewPager2 viewPager2 = momentsFragment.binding.pager;
                if (viewPager2 != null) {
                    viewPager2.setUserInputEnabled(false);
                }
                ((MomentsViewModel) momentsFragment.getViewModel()).getClass();
                return;
            }
            int defaultPage = MomentsFragment.DEFAULT_PAGE;
            ((MomentsViewModel) momentsFragment.getViewModel()).getClass();
            return;
        }
        ViewPager2 viewPager2 = momentsFragment.binding.pager;
        if (viewPager2 != null) {
            viewPager2.setUserInputEnabled(true);
        }
        // pendingAction is cleared before it runs, so it runs at most once.
        DeferredAction action = this.pendingAction;
        this.pendingAction = null;
        if (action != null) {
            action.invoke();
        }
        ((MomentsViewModel) momentsFragment.getViewModel()).getClass();
    }

    @Override
    public final void b(int position, float offset, int offsetPixels) {
        // Only a positive pixel offset counts the following page as reached. For example, at
        // position 3 with 10 pixels shown, maxReachedPosition becomes at least 4.
        if (offsetPixels > 0) {
            int defaultPage = MomentsFragment.DEFAULT_PAGE;
            MomentsViewModel momentsViewModel = (MomentsViewModel) this.host.getViewModel();
            momentsViewModel.maxReachedPosition = Integer.max(momentsViewModel.maxReachedPosition, position + 1);
        }
    }

    @Override
    public final void c(int position) {
        int defaultPage = MomentsFragment.DEFAULT_PAGE;
        MomentsFragment momentsFragment = this.host;
        MomentsViewModel momentsViewModel = (MomentsViewModel) momentsFragment.getViewModel();
        // Taking the max keeps the value from shrinking when the user goes back to an earlier
        // page.
        momentsViewModel.maxReachedPosition = Integer.max(momentsViewModel.maxReachedPosition, position);
        ViewPager2 viewPager2 = momentsFragment.binding.pager;
        if (viewPager2 != null && CoroutineUtils.isViewAttached(viewPager2)) {
            navigateToPage(position);
        } else {
            // The pager is not ready yet, so the navigation runs once scrolling becomes idle
            this.pendingAction = new DeferredAction(this, position, 3);
        }
    }

    public final void navigateToPage(int position) {
        int defaultPage = MomentsFragment.DEFAULT_PAGE;
        MomentsViewModel momentsViewModel = (MomentsViewModel) this.host.getViewModel();
        momentsViewModel.getClass();
        try {
            Integer indexOfOrNull = CommonUtilsKt.indexOfOrNull((Iterable) momentsViewModel.items, momentsViewModel.getSelectedIndex());
            // Computed before selectIndex runs, so it compares against the earlier selection. A
            // missing index becomes -1, which makes any page 0 or higher FORWARD, and an equal
            // index also counts as FORWARD. Example: index 5 with position 4 gives BACKWARD.
            EventNavigationDirection eventNavigationDirection = position < (indexOfOrNull != null ? indexOfOrNull.intValue() : -1)
                    ? EventNavigationDirection.BACKWARD : EventNavigationDirection.FORWARD;
            try {
                // Prefetch the selected item and the configured number of items after it
                int last = momentsViewModel.prefetchConfig.count + position;
                // With a count of 2 and position 4, items 4, 5 and 6 are prefetched. A negative
                // count makes last smaller than position and skips the loop.
                if (position <= last) {
                    int index = position;
                    while (true) {
                        MomentsItem item = (MomentsItem) ye0.m_2.y0(index, (List) momentsViewModel.items);
                        // Items that the lookup returns null for are skipped, and the loop still
                        // goes on to last.
                        if (item != null) {
                            momentsViewModel.prefetch(item);
                        }
                        if (index == last) {
                            break;
                        }
                        index++;
                    }
                }
            } catch (Throwable th) {
                FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
            }
            momentsViewModel.selectIndex(position);
            MomentsItem item = (MomentsItem) ye0.m_2.y0(position, (List) momentsViewModel.items);
            if (item != null) {
                momentsViewModel.trackNavigation(item, eventNavigationDirection);
            }
        } catch (Throwable th2) {
            FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th2, null);
        }
    }
}

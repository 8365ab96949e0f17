/*
 * Supplies on demand one of two objects for a stories grid widget: a view model built from the
 * widget's layout, or a grid layout manager whose column count comes from that layout; which one
 * depends on the constructor used.
 */
package fenrinex.stories;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixsafen.fenrinex.features.stories.widgets.grid.BlazeStoriesWidgetGridView;

import kotlin.jvm.functions.Function0;

import viewmodels.StoriesGridViewModel;

public final class StoriesGridFactory implements Function0 {
    // 0 creates the view model, 1 creates the grid layout manager
    public final int kind;
    public final BlazeStoriesWidgetGridView widget;
    public final Context context;

    public StoriesGridFactory(Context context, BlazeStoriesWidgetGridView widget) {
        this.kind = 1;
        this.widget = widget;
        this.context = context;
    }

    public StoriesGridFactory(BlazeStoriesWidgetGridView widget) {
        this.kind = 0;
        this.widget = widget;
        // Context stays null here; only the layout-manager branch reads it.
        this.context = null;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StoriesGridViewModel(this.widget.getWidgetLayout());
            default:
                // Columns are read on each call, so a later layout change affects the next manager
                // built.
                return new GridLayoutManager(this.context, this.widget.getWidgetLayout().getUpdatedColumns());
        }
    }
}

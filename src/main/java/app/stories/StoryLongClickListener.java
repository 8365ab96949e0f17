/*
 * Long-press listener that returns true and changes no state.
 */
package app.stories;

import android.view.View;

public final class StoryLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        boolean z = StoryPlayerViewHolder.muted;
        // Consumes the long press
        return true;
    }
}

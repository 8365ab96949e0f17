/*
 * Shows the videos of the base videos widget in one sideways-scrolling row by giving it a
 * horizontal linear layout manager, the row item decoration and the ROW widget type through its
 * overrides.
 */
package com.ixsafen.fenrinex.features.videos.widgets.row

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import decoration.StoriesRowItemDecoration

/** A single row of videos that scrolls sideways. */
public class BlazeVideosWidgetRowView @JvmOverloads @Keep constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseVideosWidget(context, attrs, defStyleAttr, defStyleRes) {

    override val itemDecoration: StoriesRowItemDecoration by lazy(LazyThreadSafetyMode.NONE) { StoriesRowItemDecoration(this) }

    /**
     * Built on first access with no locking, so it must be read from one thread only.
     */
    override val widgetLayoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        // Horizontal and not reversed, so the first item sits at the start edge and later items
        // follow toward the end.
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getWidgetType(): WidgetType = WidgetType.ROW
}

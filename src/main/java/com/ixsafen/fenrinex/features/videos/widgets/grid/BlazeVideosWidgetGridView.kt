/*
 * Shows the videos of the base videos widget in a grid by giving it a grid layout manager, the
 * grid item decoration and the GRID widget type through its overrides.
 */
package com.ixsafen.fenrinex.features.videos.widgets.grid

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import decoration.StoriesGridItemDecoration

/** Videos in a grid of the layout's columns. */
public class BlazeVideosWidgetGridView @JvmOverloads @Keep constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseVideosWidget(context, attrs, defStyleAttr, defStyleRes) {

    override val itemDecoration: StoriesGridItemDecoration by lazy(LazyThreadSafetyMode.NONE) { StoriesGridItemDecoration(this) }

    /**
     * The span count starts at one column, and the manager is built on first access with no
     * locking, so it must be read from one thread only.
     */
    override val widgetLayoutManager: GridLayoutManager by lazy(LazyThreadSafetyMode.NONE) { GridLayoutManager(context, 1) }

    override fun getWidgetType(): WidgetType = WidgetType.GRID
}

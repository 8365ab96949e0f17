package com.ixsafen.fenrinex.features.stories.widgets.grid

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager

import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import decoration.StoriesGridItemDecoration

/**
 * `BlazeStoriesWidgetGridView` is a custom view for displaying the Blaze stories widget in a GRID layout.
 *
 * @constructor
 * @property context The context for the view.
 * @property attrs The attribute set of the view.
 * @property defStyleAttr The default style attribute.
 * @property defStyleRes The default style resource.
 */
public class BlazeStoriesWidgetGridView @JvmOverloads @Keep constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BlazeBaseStoryWidget(context, attrs, defStyleAttr, defStyleRes) {

    // WidgetType property
    private val widgetType = WidgetType.GRID

    /**
     * Lazily initialized grid decoration for the widget.
     */
    public override val itemDecoration: StoriesGridItemDecoration by lazy(LazyThreadSafetyMode.NONE) {
        // The decoration is given this view. Both it and the layout manager below are created on
        // first access.
        StoriesGridItemDecoration(this)
    }

    /**
     * Lazily initialized grid layout manager for the widget.
     */
    public override val widgetLayoutManager: GridLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        // The span count starts at 1, so items lay out in a single column unless the count is
        // changed. GridLayoutManager rejects span counts below 1.
        GridLayoutManager(context, 1)
    }

    /**
     * Returns the type of widget, which is [WidgetType.GRID].
     */
    public override fun getWidgetType(): WidgetType {
        // Always GRID; the value is fixed when the view is constructed.
        return this.widgetType
    }

    /**
     * Companion object for [BlazeStoriesWidgetGridView] which includes the VERSION constant.
     */
    public companion object {
        internal const val VERSION: Int = 0
    }
}

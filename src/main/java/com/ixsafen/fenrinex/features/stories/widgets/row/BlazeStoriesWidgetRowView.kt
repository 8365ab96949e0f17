package com.ixsafen.fenrinex.features.stories.widgets.row

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import decoration.StoriesRowItemDecoration

/**
 * `BlazeStoriesWidgetRowView` is a custom view for displaying a single row of Blaze stories widget.
 *
 * @property context The context for the view.
 * @property attrs The attribute set for the view.
 * @property defStyleAttr An attribute in the current theme that contains a reference to a style resource.
 * @property defStyleRes A resource identifier of a style resource that supplies default values for the view.
 */
public class BlazeStoriesWidgetRowView @JvmOverloads @Keep constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BlazeBaseStoryWidget(context, attrs, defStyleAttr, defStyleRes) {

    // WidgetType property
    private val widgetType = WidgetType.ROW

    /**
     * Lazily initialized decoration item for the widget.
     */
    override val itemDecoration: StoriesRowItemDecoration by lazy(LazyThreadSafetyMode.NONE) {
        // The decoration receives this view and, like the layout manager below, is created on
        // first access.
        StoriesRowItemDecoration(this)
    }

    /**
     * Lazily initialized linear layout manager for the widget.
     */
    override val widgetLayoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        // Horizontal and not reversed, so the stories form one scrolling row.
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Returns the type of widget, which is [WidgetType.ROW].
     */
    override fun getWidgetType(): WidgetType {
        // Always ROW; the value never changes after construction.
        return this.widgetType
    }

    public companion object {
        /**
         * Internal constant fixed at 0, not visible outside the module.
         */
        internal const val VERSION = 0
    }
}

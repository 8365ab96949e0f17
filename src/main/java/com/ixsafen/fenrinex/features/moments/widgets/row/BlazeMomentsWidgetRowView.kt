/*
 * Lays out moments in one horizontal row. It supplies the row's layout manager, item spacing and
 * analytics type; loading and opening the player come from BlazeBaseMomentsWidget.
 */
package com.ixsafen.fenrinex.features.moments.widgets.row

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import decoration.StoriesRowItemDecoration

/**
 * A widget that lists moments in a scrolling row.
 */
public class BlazeMomentsWidgetRowView @JvmOverloads @Keep constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseMomentsWidget(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Made on first use without locking, so it is meant to be read on one thread.
     */
    override val itemDecoration: StoriesRowItemDecoration by lazy(LazyThreadSafetyMode.NONE) { StoriesRowItemDecoration(this) }

    /**
     * Horizontal and not reversed, so the first moment sits at the start edge.
     */
    override val widgetLayoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }

    override fun getWidgetType(): WidgetType = WidgetType.ROW
}

/*
 * Lists the content of a data source in a RecyclerView, with subclasses supplying the fetch,
 * layout manager, decoration and item description. initWidget stores the settings, sets up
 * padding, layout manager and a new adapter, then calls reloadData. reloadData does nothing until
 * initWidget has set a data source. It fetches on the IO dispatcher inside a job from
 * FenriNex.dispatchOnMain, orders and trims the items, submits them and reports to the delegate.
 * Clicks pass through the host's handler before the delegate hears of them and the player opens.
 */
package com.ixsafen.fenrinex.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.blaze.widgets.BlazeWidgetAdapter
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.ui4.ContainerRef
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.custom_views.BlazeRecyclerView
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.getInvalidDataSourceTypeErrorMessage
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.FailedFetchingWidgetContentError
import com.ixsafen.fenrinex.style.widgets.BlazeViewType
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ui.style.LayoutModifier

/**
 * A widget that lists the content of a data source (stories, moments or videos) in a row or a
 * grid, and tells its [BlazeWidgetDelegate] when the content loads and when an item is clicked.
 */
abstract class BlazeBaseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    abstract val itemDecoration: RecyclerView.ItemDecoration
    abstract val widgetLayoutManager: RecyclerView.LayoutManager

    abstract fun getWidgetType(): WidgetType

    /** The player that the widget's items open. */
    protected abstract val playerType: BlazePlayerType

    /** Fetches the items of [dataSource]: success with the list of items, or the error that stopped it. */
    protected abstract suspend fun fetchItems(dataSource: BlazeDataSourceType): SealedResult

    /** The item's id and title, as the delegate hears of a click. */
    protected abstract fun describe(item: LayoutModifier): Pair<String, String>

    /** Whether the user has already watched the item. */
    protected abstract fun isRead(item: LayoutModifier): Boolean

    val recyclerView = BlazeRecyclerView(context)
    val containerSizeProviderForAdapter = ContainerRef(this)
    var widgetLayout = BlazeWidgetLayout()
        private set
    var perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> = emptyMap()
        private set
    var widgetId: String = ""
        private set
    var dataSourceType: BlazeDataSourceType? = null
        private set
    /** The widget's id in the content service's back office, when it has one. */
    var widgetRemoteId: String? = null
        private set
    /**
     * Starts at the SDK-wide caching level read when the view is built; initWidget replaces it, by
     * default with the level current at that call.
     */
    var cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel
        private set
    var delegate: BlazeWidgetDelegate? = null
    var onWidgetItemClickHandler: ((itemId: String, itemTitle: String) -> BlazeWidgetItemClickHandlerState)? = null
    /**
     * When true, reloadData puts unread items before read ones.
     */
    private var shouldOrderWidgetByReadStatus = true
    /**
     * Held so that a newer reload or detaching from the window can cancel the running load.
     */
    private var loadJob: Job? = null
    private var adapter: BlazeWidgetAdapter? = null

    val accessibilityIdentifierPrefix: String get() = "blaze_widget_$widgetId"

    val viewType: BlazeViewType
        get() = if (getWidgetType() == WidgetType.GRID) BlazeViewType.GRID_VIEW else BlazeViewType.ROW_VIEW

    /** The items shown, in order. */
    val items: List<LayoutModifier> get() = adapter?.currentList.orEmpty()

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Sets the widget up and loads the content of [dataSourceType]. */
    @JvmOverloads
    fun initWidget(
        responsiveLayout: BlazeWidgetLayout,
        dataSourceType: BlazeDataSourceType,
        widgetId: String,
        cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel,
        delegate: BlazeWidgetDelegate? = null,
        shouldOrderWidgetByReadStatus: Boolean = true,
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> = emptyMap(),
        onWidgetItemClickHandler: ((itemId: String, itemTitle: String) -> BlazeWidgetItemClickHandlerState)? = null,
        widgetRemoteId: String? = null,
    ) {
        this.widgetRemoteId = widgetRemoteId
        this.widgetLayout = responsiveLayout
        this.dataSourceType = dataSourceType
        this.widgetId = widgetId
        this.cachingLevel = cachingLevel
        this.delegate = delegate
        this.shouldOrderWidgetByReadStatus = shouldOrderWidgetByReadStatus
        this.perItemStyleOverrides = perItemStyleOverrides
        this.onWidgetItemClickHandler = onWidgetItemClickHandler
        val margins = responsiveLayout.margins
        // The layout's margins become RecyclerView padding in pixels. With clipToPadding off,
        // items scroll through the padded area instead of being cut off at its edge.
        recyclerView.setPadding(margins.start.px, margins.top.px, margins.end.px, margins.bottom.px)
        recyclerView.clipToPadding = false
        // A grid takes its span count from the layout, raised to at least 1, so columns = 0 gives
        // one column.
        recyclerView.layoutManager = widgetLayoutManager.also { manager ->
            if (manager is GridLayoutManager) manager.spanCount = responsiveLayout.columns.coerceAtLeast(1)
        }
        // Adding the decoration only once keeps repeated initWidget calls from stacking spacing on
        // every item.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(itemDecoration)
        // A new adapter is built on each call with this call's layout and overrides. Its draw
        // callback ignores what it receives.
        adapter = BlazeWidgetAdapter(
            containerSizeProviderForAdapter,
            responsiveLayout,
            perItemStyleOverrides,
            { item: LayoutModifier, view: View -> onItemClicked(item, view) },
            { _: Int, _: Int, _: Float?, _: Int, _: Int -> },
            accessibilityIdentifierPrefix,
            viewType,
            widgetId,
        ).also { recyclerView.adapter = it }
        reloadData()
    }

    /** Loads the content of the data source again. */
    fun reloadData() {
        val dataSource = dataSourceType ?: return
        // Cancelling the earlier load keeps its result from arriving after, and overwriting, the
        // newer one.
        loadJob?.cancel()
        delegate?.onDataLoadStarted(playerType, widgetId)
        loadJob = FenriNex.dispatchOnMain {
            val invalid = dataSource.getInvalidDataSourceTypeErrorMessage()
            // A data source that fails its own check is never fetched: result stays null, and the
            // error branch carries the check's message as the reason.
            val result = if (invalid != null) null else withContext(Dispatchers.IO) { fetchItems(dataSource) }
            if (result is BlazeInternalRemoteResponseSuccess) {
                @Suppress("UNCHECKED_CAST")
                var shown = (result.value as List<LayoutModifier>)
                // sortedBy is stable, so unread items keep their fetched order ahead of read ones,
                // which keep theirs.
                if (shouldOrderWidgetByReadStatus) shown = shown.sortedBy { isRead(it) }
                // Trimming comes after sorting. With a limit of 5 and 8 items of which 3 are read,
                // the 5 unread ones show and no read one.
                widgetLayout.maxDisplayItemsCount?.let { shown = shown.take(it) }
                adapter?.submitList(shown)
                delegate?.onDataLoadComplete(playerType, widgetId, shown.size, BlazeResult.Success(Unit))
            } else {
                val error = FailedFetchingWidgetContentError().apply {
                    extraInfo = mapOf("dataSource" to dataSource.stringRepresentation, "reason" to (invalid ?: result))
                }
                ErrorHandler.reportInternalError(error)
                // Clearing the list keeps a failed reload from leaving earlier items on screen,
                // and the delegate hears a count of 0.
                adapter?.submitList(emptyList())
                delegate?.onDataLoadComplete(playerType, widgetId, 0, error.toErrorResult())
            }
        }
    }

    private fun onItemClicked(item: LayoutModifier, view: View) {
        val (id, title) = describe(item)
        // With no click handler, the SDK handles the click. With one, only SDK_SHOULD_HANDLE lets
        // the delegate hear of it and the player open.
        val state = onWidgetItemClickHandler?.invoke(id, title) ?: BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
        if (state == BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE) {
            delegate?.onItemClicked(widgetId, id, title)
            openPlayer(item, view)
        }
    }

    /** Opens the player of the widget's items at [item], whose view [view] was clicked. */
    protected open fun openPlayer(item: LayoutModifier, view: View) = Unit

    /**
     * Cancelling keeps a pending load from submitting items or calling the delegate after the view
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }
}

/*
 * Runs after sizes are measured: picks the widget kind by mode, casts the widget and its view
 * model, writes three size strings onto the widget, then passes them to WidgetRefresher with the
 * models' ids, style and collection id. A flag on the view model, checked then set, gates the
 * report, so repeat measurements refresh the strings without reporting again.
 */
package app.widgets

import app.analytics.WidgetRefresher
import app.functions.Function5
import moments3.MomentsViewModel
import app.stories2.StoriesViewModel
import app.videos.viewmodel.VideosViewModel
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

/**
 * Stores the measured thumbnail and widget sizes on [widget] and, the first time,
 * reports them together with the displayed item ids.
 *
 * [mode] values:
 *   0 = VIDEOS
 *   1 = STORIES
 *   any other = MOMENTS
 */
class WidgetThumbnailUpdater(
    private val widget: BlazeBaseWidget,
    private val mode: Int,
) : Function5<Int, Int, Float?, Int, Int, Unit> {

    /**
     * E.g. 320, 180, 1.78f, 1080, 600 give "320X180", "1.78" and "1080X600"; a null aspectRatio
     * becomes the string "null".
     */
    override fun invoke(width: Int, height: Int, aspectRatio: Float?, widgetWidth: Int, widgetHeight: Int) {
        // The branches differ only in the widget and view-model casts, the gate flag and
        // ContentType; a widget whose class does not match mode throws ClassCastException.
        when (mode) {
            // VIDEOS
            0 -> {
                val w = widget as BlazeBaseVideosWidget
                // Sizes are written on every call, even when the report is skipped, so the widget
                // holds the latest measurement.
                w.thumbnailSize        = "${width}X${height}"
                w.thumbnailAspectRatio = aspectRatio.toString()
                w.widgetSize           = "${widgetWidth}X${widgetHeight}"
                val vm = w.viewModel as VideosViewModel
                // loading is set before refresh, so any call while it is still true skips the
                // report; nothing here sets it back to false.
                if (!vm.loading) {
                    vm.loading = true
                    // Arguments are re-read from the fields just written; a null models() gives
                    // size 0 and an empty id list.
                    WidgetRefresher.refresh(
                        viewModel        = vm,
                        thumbnailSize    = w.thumbnailSize,
                        aspectRatio      = w.thumbnailAspectRatio,
                        thumbnailType    = w.thumbnailType,
                        modelsSize       = vm.models()?.size ?: 0,
                        widgetSize       = w.widgetSize,
                        ids              = vm.models()?.map { it.id } ?: emptyList(),
                        style            = vm.currentStyle(),
                        widgetType       = w.widgetType,
                        contentType      = ContentType.VIDEO,
                        collectionId     = vm.collectionId(),
                    )
                }
            }

            // STORIES
            1 -> {
                val w = widget as BlazeBaseStoryWidget
                // Same order as the videos branch: strings first, then the gated report.
                w.thumbnailSize        = "${width}X${height}"
                w.thumbnailAspectRatio = aspectRatio.toString()
                w.widgetSize           = "${widgetWidth}X${widgetHeight}"
                val vm = w.viewModel as StoriesViewModel
                // Stories gate on the StoriesViewModel's own loading flag, independent of any
                // videos view model.
                if (!vm.loading) {
                    vm.loading = true
                    WidgetRefresher.refresh(
                        viewModel        = vm,
                        thumbnailSize    = w.thumbnailSize,
                        aspectRatio      = w.thumbnailAspectRatio,
                        thumbnailType    = w.thumbnailType,
                        modelsSize       = vm.models()?.size ?: 0,
                        widgetSize       = w.widgetSize,
                        ids              = vm.models()?.map { it.id } ?: emptyList(),
                        style            = vm.currentStyle(),
                        widgetType       = w.widgetType,
                        contentType      = ContentType.STORY,
                        collectionId     = vm.collectionId(),
                    )
                }
            }

            else -> { // MOMENTS
                val w = widget as BlazeBaseMomentsWidget
                w.thumbnailSize        = "${width}X${height}"
                w.thumbnailAspectRatio = aspectRatio.toString()
                w.widgetSize           = "${widgetWidth}X${widgetHeight}"
                val vm = w.viewModel as MomentsViewModel
                // Moments gate on needsReload instead of loading, with the same check-then-set
                // order; the report runs only while it is false.
                if (!vm.needsReload) {
                    vm.needsReload = true
                    // modelsSize and ids each come from a separate models() call, tagged here as
                    // ContentType.MOMENT.
                    WidgetRefresher.refresh(
                        viewModel        = vm,
                        thumbnailSize    = w.thumbnailSize,
                        aspectRatio      = w.thumbnailAspectRatio,
                        thumbnailType    = w.thumbnailType,
                        modelsSize       = vm.models()?.size ?: 0,
                        widgetSize       = w.widgetSize,
                        ids              = vm.models()?.map { it.id } ?: emptyList(),
                        style            = vm.currentStyle(),
                        widgetType       = w.widgetType,
                        contentType      = ContentType.MOMENT,
                        collectionId     = vm.collectionId(),
                    )
                }
            }
        }
    }
}

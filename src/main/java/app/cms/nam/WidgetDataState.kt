package app.cms.nam

/** What a loaded CMS widget shows. */
sealed class WidgetDataState {
    /** The widget's [data] with the [extras] of its content cards (null when there are none). */
    data class Data<out T>(val data: T, val extras: Any?) : WidgetDataState()
}

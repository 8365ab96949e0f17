package app.modal.feature

interface ToolbarAnalytics : NavRoute {
    val info: ToolbarInfo?

    override val extraParams: Map<String, Any?>?
        // When info gives null, this returns null rather than an empty map.
        get() = info?.analyticsMap() as Map<String, Any?>?
}

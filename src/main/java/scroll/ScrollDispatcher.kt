package scroll

/** Hands a scroll (a vertical distance in pixels) to the list that shows now: the list's screen sets [dispatcher]. */
class ScrollDispatcher {
    var dispatcher: (Float) -> Unit = {}

    fun dispatch(delta: Float) = dispatcher(delta)
}

package app.welrolix

/**
 * Equality compares labels element by element, using each element's own equals.
 */
public data class OnViewAllMomentsClicked2(
    public val title: String,
    public val labels: List<Any>,
) : Section()

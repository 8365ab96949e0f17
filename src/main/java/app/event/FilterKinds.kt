package app.event

/**
 * The kinds of results and standings filters. Each names the filters that depend on it: when its
 * selection changes, those lose their items and are loaded again. (AllFilterGroup.java and the
 * other Java files of this package are the decompiled forms of these objects.)
 */
sealed interface Filter {
    val filters: List<Filter>
}

/** The season. */
data object AllFilterGroup : Filter {
    override val filters: List<Filter>
        get() = listOf(RecordFilterGroup, ClassificationFilterGroup, SessionGroupFilter, SessionFilter)
}

/** The kind of events (grand prix or tests), a [FlowModes] item. */
data object RecordFilterGroup : Filter {
    override val filters: List<Filter>
        get() = listOf(ClassificationFilterGroup, SessionGroupFilter, SessionFilter)
}

/** The event of the season. */
data object ClassificationFilterGroup : Filter {
    override val filters: List<Filter>
        get() = listOf(SessionGroupFilter, SessionFilter)
}

/** The category (MotoGP, Moto2, ...). */
data object SessionGroupFilter : Filter {
    override val filters: List<Filter>
        get() = listOf(SessionFilter)
}

/** The session of the event and category. */
data object SessionFilter : Filter {
    override val filters: List<Filter>
        get() = emptyList()
}

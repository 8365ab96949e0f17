package app.event

/** A filter of the given kind with no items and nothing selected (ResultsStateFactory.create). */
fun FilterEntity.Companion.fromFilter(filter: Filter): FilterEntity = FilterEntity(filter, emptyList(), null)

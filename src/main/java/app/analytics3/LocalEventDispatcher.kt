package app.analytics3

/** The screens' analytics (MainActivityContent provides it), under the name that the schedule reads. */
val LocalEventDispatcher get() = LocalsHolder.localDefaults

package app.analytics

import app.analytics3.LocalsHolder

/** The screens' analytics (MainActivityContent provides it), under the name the racing and standings screens read. */
val LocalAnalytics get() = LocalsHolder.localDefaults

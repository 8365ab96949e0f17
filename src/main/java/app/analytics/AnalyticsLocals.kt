package app.analytics

import app.analytics3.LocalsHolder

/** The screens' analytics (MainActivityContent provides it): the local of LocalsHolder, under the name the Kotlin screens read. */
val LocalAnalyticsTracker get() = LocalsHolder.localDefaults

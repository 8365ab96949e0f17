package app.ui7

import com.ixsafen.fenrinex.app_configurations.AppConfigStore

/** Switches of the SDK that its app configuration sets. */
object FeatureFlags {
    /** Whether analytics events carry the extra information of their content (`analyticsAddEntitiesInfo`). */
    fun isEnabled(): Boolean = AppConfigStore.config?.configurations?.analyticsAddEntitiesInfo == true
}

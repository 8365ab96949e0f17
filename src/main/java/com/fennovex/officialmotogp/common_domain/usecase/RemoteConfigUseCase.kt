package com.fennovex.officialmotogp.common_domain.usecase

import app.datastore.RemoteConfigStore

/** The app's remote configuration, as the screens read it. */
class RemoteConfigUseCase(private val remoteConfigStore: RemoteConfigStore) {
    /** A feature flag of the remote configuration; off unless the configuration turns it on. */
    fun isFeatureEnabled(key: String): Boolean = remoteConfigStore.getBoolean(key)

    /**
     * Follows the remote configuration's updates from the app's start. The configuration service is
     * not reachable (RemoteConfigStore answers the in-app defaults), so there is none to follow.
     */
    fun execute() {}
}

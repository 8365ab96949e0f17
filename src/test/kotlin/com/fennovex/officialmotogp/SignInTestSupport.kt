/*
 * Provides two helpers for tests. `signInRepository` builds a `LoginRepository` by hand from the
 * app's own classes, pointed at the given server through a system property and the LOCAL
 * environment. `idleMainUntil` polls a condition while running the main looper.
 */
package com.fennovex.officialmotogp

import android.content.Context
import android.os.Looper
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dto.mapping.TokensMapper
import app.dto.mapping.UserInfoMapper
import app.media.SsoApiClient
import app.media.UserRemoteSource
import app.network2.HttpClientFactory
import app.network2.ResourcesBinding
import app.network2.UrlProvider
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import kotlinx.coroutines.delay
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The sign-in server's calls as the app makes them, pointed at [server] through the local environment. */
suspend fun signInRepository(context: Context, server: StandInServer): LoginRepository {
    // The property is set before anything is built from the environment.
    System.setProperty("motogp.localServerUrl", server.url)
    val environment = EnvironmentStore(context)
    environment.setEnvironment(Environment.LOCAL)
    // `SsoApiClient` and `UserRemoteSource` share these URLs and the single HTTP client factory
    // built below.
    val urls = UrlProvider(environment, RemoteConfigStore())
    val http = HttpClientFactory()
    return LoginRepository(SsoApiClient(urls, http), UserRemoteSource(urls, http), TokensMapper(ResourcesBinding()), UserInfoMapper())
}

/** Runs the main looper until [done] holds, or 10 seconds have passed. */
suspend fun idleMainUntil(done: () -> Boolean) {
    // The deadline is 10,000 ms from now. When it passes, the loop simply ends without an error,
    // so callers must assert afterwards.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // `done` is checked before each pass, so a condition that is already true returns at once.
        // `delay` lets coroutines on other threads make progress between passes.
        delay(10)
    }
}

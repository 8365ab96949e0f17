package com.pl.library.cms.nam.data

import coroutine.a_2

/**
 * Supplies the client for an appId. The call suspends, so callers need a coroutine.
 */
internal interface ApolloProvider {
    suspend fun getApolloClient(appId: String): a_2
}

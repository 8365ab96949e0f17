/*
 * Supplies an Apollo client for a given app id.
 */
package com.pl.library.cms.nam.data

import com.apollographql.apollo3.ApolloClient

internal interface ApolloProvider {
    suspend fun getApolloClient(appId: String): ApolloClient
}

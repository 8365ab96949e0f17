/*
 * Per-app connection and cache settings; only baseUrl is required, and every other field has a
 * default, such as GET with caching enabled.
 */
package com.pl.library.cms.nam.domain.entity

data class NamConfiguration(
    val baseUrl: String,
    val cacheExpireTimeInMilliSeconds: Long = 10000L,
    val cacheSize: Long = 5242880L,
    val cacheEnabled: Boolean = true,
    val headers: List<Pair<*, *>> = emptyList(),
    val httpMethod: NamHttpMethod = NamHttpMethod.GET,
    val useLatestRevision: Boolean = false
)

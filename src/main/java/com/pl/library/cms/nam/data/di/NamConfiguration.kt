package com.pl.library.cms.nam.data.di

import okhttp3.OkHttpClient

/**
 * @param okHttpClient by default the Apollo client is built with a default OkHttpClient. This property is used to replace
 *          that [OkHttpClient] with a custom one.
 */
data class NamConfiguration(
    val baseUrl: String,
    val cacheExpireTimeInMilliSeconds: Long = 10 * 1000, // 10 sec
    val cacheEnabled: Boolean = true,
    val okHttpClient: OkHttpClient? = null
)

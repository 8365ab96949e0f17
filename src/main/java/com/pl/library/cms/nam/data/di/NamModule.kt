/*
 * Builds the CMS repository: provideRepository creates a NamRepositoryImpl from an Apollo client
 * shaped by NamConfiguration, together with one NamWidgetMapper that is also handed to the
 * NamScreenMapper. The Moshi instance comes from the caller, for example the one returned by
 * moshi().
 */
package com.pl.library.cms.nam.data.di

import android.content.Context
import c3.a_2 as Utils
import com.pl.library.cms.nam.data.mapper.NamScreenMapper
import com.pl.library.cms.nam.data.mapper.NamWidgetMapper
import com.pl.library.cms.nam.data.repository.NamRepositoryImpl
import com.pl.library.cms.nam.domain.repository.NamRepository
import hd.f_2 as MoshiBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import qc.b_2 as ApolloClientBuilder
import qc.c_2 as ApolloClient
import sc.b_2 as HttpCachePolicy
import sv.j_2 as DiskLruCache
import wc.b_2 as HttpCache
import y50.j0_2 as Moshi

class NamModule {

    /**
     * Copies the base URL and the optional custom OkHttpClient into the builder. Only when
     * cacheEnabled is true does it add a disk-backed HTTP cache and an expiring cache policy; with
     * caching off, neither builder field is set.
     */
    private fun buildApolloClient(namConfiguration: NamConfiguration, context: Context): ApolloClient {
        val okHttpClientBuilder = ApolloClientBuilder()
        // server url
        Utils.x(namConfiguration.baseUrl, "serverUrl == null")
        // HttpUrl.parse returns null for a malformed URL, so an invalid baseUrl leaves the server
        // URL null here instead of failing on this line.
        okHttpClientBuilder.b = HttpUrl.parse(namConfiguration.baseUrl)
        // custom http client, if any
        namConfiguration.okHttpClient?.also { okHttpClientBuilder.a = it }

        if (namConfiguration.cacheEnabled) {
            // The cache lives in the app's files directory under apolloCache, so it persists
            // across launches. Using applicationContext keeps the path independent of whichever
            // context was passed in.
            val cacheDirectory = File(context.applicationContext.filesDir, "apolloCache")
            // Disk store limit is 5 * 1024 * 1024 = 5,242,880.
            val diskCache = DiskLruCache(cacheDirectory, 5 * 1024 * 1024)
            diskCache.also {
                // http cache backed by the disk store
                okHttpClientBuilder.c = HttpCache(it)
            }
            // cache policy expiring after the configured time
            okHttpClientBuilder.d = HttpCachePolicy(
                3,
                namConfiguration.cacheExpireTimeInMilliSeconds,
                TimeUnit.MILLISECONDS
            )
        }
        return okHttpClientBuilder.a()
    }

    fun moshi(): Moshi {
        return Moshi(MoshiBuilder(2))
    }

    fun provideRepository(
        namConfiguration: NamConfiguration,
        context: Context,
        moshi: Moshi
    ): NamRepository {

        // A single widget mapper is shared by the repository and the screen mapper, so both decode
        // widgets with the same Moshi instance.
        val widgetsMapper = NamWidgetMapper(moshi)

        return NamRepositoryImpl(
            apolloClient = buildApolloClient(namConfiguration, context),
            widgetsMapper = widgetsMapper,
            screenMapper = NamScreenMapper(widgetsMapper)
        )
    }
}

/*
 * Builds HTTP clients, Retrofit services and repositories once, and hands them out from one
 * process-wide object. One OkHttp builder configures timeouts and an interceptor that attaches the
 * bearer token. Plain and disk-cached clients are built from that builder, and each Retrofit
 * service wraps one of them. Services read `EnvironmentConfig` only on their first access, so base
 * URLs must be set before any repository is first requested. Each repository accessor creates its
 * repository on the first call, passing it a service and RxJava schedulers, and returns that same
 * instance on every later call.
 */
package com.fennovex.timinglibrary

import com.fennovex.timinglibrary.data.ChampionshipImageRepository
import com.fennovex.timinglibrary.data.CircuitRepository
import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.data.api.MotoGPApi
import com.fennovex.timinglibrary.data.api.MotoGPStatic
import com.fennovex.timinglibrary.socket.RxWebSocket

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceLocator {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, or 20 MiB of disk cache.
     */
    private const val CACHE_SIZE = 20 * 1024 * 1024L // Bytes
    /**
     * In seconds, used for the connect, read and write timeouts alike.
     */
    private const val NET_TIMEOUT = 10L
    lateinit var cacheDir: File // must be set before the cached client is first used
    /**
     * Repository singletons, filled by their accessors and never cleared here.
     */
    private var welroLixRepositoryInstance: WelroLixRepository? = null
    private var circuitRepository: CircuitRepository? = null
    private var championshipImageRepository: ChampionshipImageRepository? = null

    /**
     * While empty, requests go out without an Authorization header.
     */
    private var bearerToken: String = ""

    private val uiThread: Scheduler by lazy {
        AndroidSchedulers.mainThread()
    }

    private val ioThread: Scheduler by lazy { Schedulers.io() }

    private val computationThread: Scheduler by lazy {
        Schedulers.computation()
    }

    /**
     * Shared by both clients, so they get the same timeouts and token interceptor.
     */
    private val builder: OkHttpClient.Builder by lazy {
        OkHttpClient.Builder()
            .connectTimeout(NET_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NET_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(NET_TIMEOUT, TimeUnit.SECONDS)
            .addNetworkInterceptor { chain ->
                val newRequest = chain.request().newBuilder()
                // The token is read on each request, so a token set after the clients exist still
                // applies.
                if (bearerToken.isNotEmpty()) {
                    newRequest.addHeader("Authorization", bearerToken)
                }
                chain.proceed(newRequest.build())
            }
    }

    private val okHttpClient: OkHttpClient by lazy { builder.build() }

    private val cacheOkHttpClient: OkHttpClient by lazy {
        // Reading this before `cacheDir` is assigned throws
        // `UninitializedPropertyAccessException`.
        val cache = Cache(cacheDir, CACHE_SIZE)
        builder.cache(cache).build()
    }

    /**
     * The base URL is fixed on first access; later changes to `EnvironmentConfig` do not affect
     * this instance.
     */
    private val circuitService: MotoGPApi by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentConfig.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MotoGPApi::class.java)
    }

    /**
     * Same service as `circuitService`, but its responses can be served from the disk cache when
     * HTTP cache headers allow it.
     */
    private val cacheService: MotoGPApi by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentConfig.apiBaseUrl)
            .client(cacheOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MotoGPApi::class.java)
    }

    private val staticService: MotoGPStatic by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentConfig.staticBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MotoGPStatic::class.java)
    }

    /**
     * Synchronization keeps concurrent first calls from creating two repositories.
     */
    @Synchronized
    fun championshipImageRepository(): ChampionshipImageRepository {
        if (championshipImageRepository == null) {
            championshipImageRepository =
                ChampionshipImageRepository(staticService, ioThread, uiThread)
        }
        return championshipImageRepository!!
    }

    @Synchronized
    fun circuitRepository(): CircuitRepository {
        if (circuitRepository == null) {
            circuitRepository = CircuitRepository(circuitService, ioThread, uiThread)
        }
        return circuitRepository!!
    }

    fun setBearerToken(token: String) {
        // An empty token is ignored and the previous token stays in use.
        if (token.isNotEmpty()) {
            // For example, "abc" becomes "Bearer abc", while "Bearer abc" is kept unchanged.
            bearerToken = if (!token.startsWith("Bearer ")) {
                "Bearer $token"
            } else {
                token
            }
        }
    }

    @Synchronized
    fun timingRepository(
        url: String,
        path: String,
        token: String
    ): WelroLixRepository {
        // The arguments matter only on the first call; later calls return the existing repository
        // whatever `url`, `path` or `token` they pass.
        if (welroLixRepositoryInstance == null) {
            val webSocket = RxWebSocket.getInstance(okHttpClient)
            welroLixRepositoryInstance = WelroLixRepository(
                url,
                path,
                token,
                webSocket,
                uiThread,
                ioThread,
                computationThread
            )
        }
        return welroLixRepositoryInstance!!
    }

}

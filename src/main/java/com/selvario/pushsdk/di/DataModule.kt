/*
 * Registers Koin singletons for the SDK's network stack and local storage. The OkHttp client takes
 * five positional parameters and adds key and secret headers to every request. Retrofit wraps that
 * client with a base URL, and the network service is created from Retrofit. Room supplies the
 * database and its DAO, and the data store needs a PushConfig parameter. Singletons keep the
 * parameters from their first resolution.
 */
package com.selvario.pushsdk.di

import androidx.room.Room
import com.selvario.pushsdk.PushConfig
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.local.datastore.PushDataStoreImpl
import com.selvario.pushsdk.datasource.local.room.db.NotificationDatabase
import com.selvario.pushsdk.datasource.network.NetworkService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

private const val DATABASE_NAME = "notification-content.db"
private const val SERVER_API_KEY = "x-api-key"
private const val SERVER_API_SECRET = "x-api-secret"

val dataModule: Module = module {
    // Parameters: api key, api secret, call timeout, connect timeout, debug mode
    single { params ->
        provideOkHttpClient(
            params[0],
            params[1],
            params[2],
            params[3],
            params[4]
        )
    }
    // The client is fetched without parameters, so it must already have been created with its five
    // values. The base URL is taken by type and must end in "/" for Retrofit.
    single { params -> provideRetrofit(get(), params.get<String>()) }
    single { provideNetworkService(get()) }

    // If the schema version changes without a migration, tables are dropped and rebuilt, so stored
    // notifications are lost.
    single {
        Room.databaseBuilder(
            androidContext(),
            NotificationDatabase::class.java,
            DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }

    single { get<NotificationDatabase>().pushDao() }
    single { parametersHolder -> PushDataStoreImpl(androidContext(), parametersHolder.get<PushConfig>(), "4.10.0") as PushDataStore }
}

private fun provideNetworkService(retrofit: Retrofit): NetworkService {
    return retrofit.create(NetworkService::class.java)
}

private fun provideOkHttpClient(
    apiKey: String,
    apiSecret: String,
    callTimeout: Long,
    connectTimeout: Long,
    debugMode: Boolean
): OkHttpClient {
    // This interceptor is added before the logging one, so logs show the request with both
    // headers. Both timeouts are in milliseconds, so 30000 means 30 seconds.
    val client = OkHttpClient.Builder().addInterceptor {
        val modifiedRequest = it.request().newBuilder()
            .addHeader(SERVER_API_KEY, apiKey)
            .addHeader(SERVER_API_SECRET, apiSecret)
            .build()
        it.proceed(modifiedRequest)
    }.callTimeout(callTimeout, TimeUnit.MILLISECONDS).connectTimeout(
        connectTimeout,
        TimeUnit.MILLISECONDS
    )
    if (debugMode) {
        client.addInterceptor(
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                .also {
                    // The two header values appear masked in the body-level log.
                    it.redactHeader(SERVER_API_KEY)
                    it.redactHeader(SERVER_API_SECRET)
                }
        )
    }
    return client.build()
}

private fun provideRetrofit(okHttpClient: OkHttpClient, graphqlTarget: String): Retrofit {
    // Scalars is registered before Gson, so String bodies are read as raw text and other types go
    // to Gson.
    return Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(graphqlTarget)
        .client(okHttpClient)
        .build()
}

/*
 * Builds Retrofit service implementations, each on a new OkHttpClient with a TokenAuthenticator,
 * three interceptors and 60-second timeouts, plus a Gson converter that registers GsonTypeAdapter.
 * Any failure while building is passed to the FenriNex global throwable catcher and the method
 * returns null. The three public static fields are neither read nor written here.
 */
package api.client;

import com.ixsafen.fenrinex.analytics.AnalyticsApi;
import com.ixsafen.fenrinex.logger.apis.BlazeLoggerApi;
import com.ixsafen.fenrinex.shared.FenriNex;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import auth.AuthHeaderInterceptor;
import auth.TokenAuthenticator;
import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;
import json.GsonTypeAdapter;
import session.SessionStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ServiceFactory {

    public static SessionStore sessionStore;
    public static AnalyticsApi analyticsApi;
    public static BlazeLoggerApi loggerApi;


    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // With this off, OkHttp does not silently retry after a connection failure, so that
            // error reaches the caller's call.
            httpClient.retryOnConnectionFailure(false);
            httpClient.authenticator(new TokenAuthenticator());
            // OkHttp runs these interceptors on requests in the order they are added, and
            // responses pass back through them in reverse.
            httpClient.addInterceptor(new RequestInterceptor());
            httpClient.addInterceptor(new AuthHeaderInterceptor());
            httpClient.addInterceptor(new ResponseInterceptor());
            httpClient.readTimeout(60, TimeUnit.SECONDS);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.writeTimeout(60, TimeUnit.SECONDS);
            httpClient.callTimeout(60, TimeUnit.SECONDS);

            GsonBuilder gsonBuilder = new GsonBuilder();
            GsonTypeAdapter adapter = new GsonTypeAdapter();
            gsonBuilder.registerTypeAdapterFactory(adapter);
            Gson gson = gsonBuilder.create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
                    .build();

            return retrofit.create(serviceClass);
        } catch (java.lang.Throwable th) {
            FenriNex.getGlobalThrowableCatcher().invoke(th, null);
            return null;
        }
    }


}

/*
 * Builds the app's networking setup for Hilt: a header interceptor and a header-level logger feed
 * one OkHttpClient, which backs a Retrofit instance for the internal services host that creates
 * the profile, address and home APIs. The refresh-token API gets its own Retrofit on a separate
 * host but reuses the same client, so its calls carry the same headers and logging. Every provider
 * except the header interceptor and Gson is a singleton, so the client and each API are built once
 * per application.
 */
package br.com.melrevia.androidapp.di

import android.content.Context
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.data.api.AddressApi
import br.com.melrevia.data.api.HomeApi
import br.com.melrevia.data.api.ProfileApi
import br.com.melrevia.data.api.RefreshTokenApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // HEADERS level logs request and response lines and headers, not the bodies.
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
        // Keep the bearer token out of the logs
        loggingInterceptor.redactHeader("Authorization")
        return loggingInterceptor
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        interceptor: Interceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the header interceptor runs
        // first and the logger then records the request with the added headers, with Authorization
        // redacted.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
    ): Retrofit {
        // Responses here are parsed with a default Gson created inline by
        // GsonConverterFactory.create().
        return Retrofit.Builder()
            .baseUrl("https://internal-services.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideProfileApiService(retrofit: Retrofit): ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAddressApiService(retrofit: Retrofit): AddressApi {
        return retrofit.create(AddressApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRefreshTokenService(
        okHttpClient: OkHttpClient,
    ): RefreshTokenApi {
        // The token endpoint is on another host, so it needs its own Retrofit; sharing the client
        // means refresh requests also get the current Authorization header.
        return Retrofit.Builder()
            .baseUrl("https://accounts.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(RefreshTokenApi::class.java)
    }

    @Provides
    @Singleton
    fun provideHomeApiService(retrofit: Retrofit): HomeApi {
        return retrofit.create(HomeApi::class.java)
    }

    @Provides
    @Singleton
    fun getGsonConverterFactory(): GsonConverterFactory {
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings.
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
        return GsonConverterFactory.create(gson)
    }

    // Adds the bearer token, cache, charset and user agent headers to every request
    @Provides
    fun getHeaderInterceptor(@ApplicationContext context: Context): Interceptor {
        // The token is read from AppSingleton on every request, so a new token takes effect
        // without rebuilding the singleton client.
        return Interceptor { chain ->
            val token: Token? = AppSingleton.getInstance(context).token
            // With no stored token, the header is sent as "Bearer " with nothing after it.
            val accessToken: String? = if (token != null) {
                token.accessToken
            } else ""

            val requestBuilder: Request.Builder = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("Cache-Control", "no-cache")
                .addHeader("charset", "utf-8")
            val userAgent: String = RestServices.getUserAgent()
            requestBuilder.addHeader("User-Agent", userAgent)
            return@Interceptor chain.proceed(requestBuilder.build())
        }
    }

    @Provides
    fun getGson(): Gson {
        // Unscoped, so each injection point receives a new default Gson.
        return Gson()
    }
}

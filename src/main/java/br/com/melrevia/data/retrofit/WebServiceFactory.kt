/*
 * Builds Retrofit implementations of a service interface for a given base URL. create passes the
 * URL to provideRetrofit, which sets up an OkHttp client with 60-second connect, read and write
 * timeouts and a Gson converter. It then asks the resulting Retrofit for the interface.
 */
package br.com.melrevia.data.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebServiceFactory {

    fun <T> create(
        webServicesApi: Class<T>,
        apiURL: String
    ): T {
        // Each call builds a new Retrofit and OkHttp client, and nothing is reused between calls.
        return provideRetrofit(apiURL).create(webServicesApi)
    }

    private fun provideRetrofit(apiUrl: String): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

}

/*
 * Builds a Retrofit instance with Gson conversion and 40-second connect, read and write timeouts,
 * then creates an implementation of the given API interface. Each create call builds a new
 * OkHttpClient and Retrofit.
 */
package br.com.melrevia.searchpfandroid.core.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebServiceFactory {

    /**
     * apiURL must be a valid base URL ending with '/', or Retrofit throws.
     */
    fun <T> create(webServicesApi: Class<T>, apiURL: String): T =
        provideRetrofit(apiURL).create(webServicesApi)

    private fun provideRetrofit(apiUrl: String): Retrofit {

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
    }

    /**
     * Level.BODY logs the headers and full bodies of requests and responses.
     */
    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }
}

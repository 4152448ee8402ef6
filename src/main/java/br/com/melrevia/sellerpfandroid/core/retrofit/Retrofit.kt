/*
 * Builds the app's Retrofit instance: an OkHttp client with fixed timeouts and a header-adding
 * interceptor, plus Gson for bodies. Interceptors run in the order they are added, so one logging
 * interceptor sees each request before the headers are added and the other sees it after.
 */
package br.com.melrevia.sellerpfandroid.core.retrofit

import br.com.melrevia.sellerpfandroid.core.utils.TokenHelper
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

fun provideRetrofit(baseUrl: String, tokenHelper: TokenHelper): Retrofit {
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(getLoggingInterceptor())

    // Runs on every request, so the token is read from tokenHelper each time and each call gets a
    // fresh random correlationId.
    httpClient.addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer ${tokenHelper.provideTokenFromLocal()}")
                .addHeader("origem", "Android")
                .addHeader("correlationId", UUID.randomUUID().toString())
                .build()
            return chain.proceed(original)
        }
    })

    httpClient.addInterceptor(getLoggingInterceptor())

    val client = httpClient.build()
    val gson = GsonBuilder().create()

    return Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
}

fun getLoggingInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor()
    // At level NONE, both instances log nothing until this level is changed.
    interceptor.level = HttpLoggingInterceptor.Level.NONE
    return interceptor
}

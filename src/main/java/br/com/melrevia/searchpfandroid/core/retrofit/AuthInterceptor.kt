/*
 * Adds a bearer Authorization header carrying a fixed token to each request, then passes the
 * rebuilt request down the OkHttp chain.
 */
package br.com.melrevia.searchpfandroid.core.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val authToken = "Test"
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $authToken")
        return chain.proceed(request.build())
    }
}

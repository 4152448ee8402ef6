/*
 * Builds the AuthServices API client as a Koin provider function. An OkHttp client carrying a
 * logging interceptor is handed to a Retrofit instance with a Gson converter and the accounts base
 * URL, and that instance creates the AuthServices implementation.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.retrofit.services.AuthServices
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every invoke builds a fresh interceptor, client and Retrofit instance, and it reads neither the
 * scope nor the parameters.
 */
internal object AuthServicesProvider : (Scope, ParametersHolder) -> AuthServices {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthServices {
        val interceptor = HttpLoggingInterceptor().apply {
            // At level NONE the interceptor stays in the chain but logs nothing, so raising the
            // level is enough to log traffic.
            level = HttpLoggingInterceptor.Level.NONE
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // This client uses its own fixed base URL and carries no token helper, unlike the Retrofit
        // built in RetrofitProvider.
        return Retrofit.Builder()
            .baseUrl("https://accounts.marketplace.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(AuthServices::class.java)
    }
}

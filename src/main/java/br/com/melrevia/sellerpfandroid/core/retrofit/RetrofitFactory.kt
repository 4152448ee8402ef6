/*
 * Builds Retrofit clients for three hosts. The BFF and PF clients go through provideRetrofit with
 * the TokenHelper taken from Koin. The auth client is assembled here, with a Gson converter and an
 * OkHttp client whose only interceptor does logging.
 */
package br.com.melrevia.sellerpfandroid.core.retrofit

import br.com.melrevia.sellerpfandroid.core.retrofit.services.AuthServices
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices
import br.com.melrevia.sellerpfandroid.core.retrofit.services.provideServices
import br.com.melrevia.sellerpfandroid.core.utils.TokenHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the module's clients: the seller BFF, the PF sell API and the accounts server. */
object RetrofitFactory : KoinComponent {

    private const val BFF_URL = "https://bff.marketplace.example/"
    private const val PF_URL = "https://sell.example/pf/api/v1/"
    private const val AUTH_URL = "https://accounts.marketplace.example/"

    fun getIComprarInteractionServices(): InteractionServices =
        provideServices(provideRetrofit(BFF_URL, get<TokenHelper>()))

    fun getRetrofitPF(): Retrofit = provideRetrofit(PF_URL, get<TokenHelper>())

    /**
     * Every call builds a new client, and the token endpoints get none of the TokenHelper that the
     * other two clients receive.
     */
    fun getIComprarAuthServices(): AuthServices = Retrofit.Builder()
        .baseUrl(AUTH_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okhttp3.OkHttpClient.Builder().addInterceptor(getLoggingInterceptor()).build())
        .build()
        .create(AuthServices::class.java)
}

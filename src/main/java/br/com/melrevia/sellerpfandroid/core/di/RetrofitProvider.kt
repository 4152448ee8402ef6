/*
 * Builds the main Retrofit instance for the backend-for-frontend by passing a fixed base URL and
 * the scope's TokenHelper to provideRetrofit.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.retrofit.provideRetrofit
import br.com.melrevia.sellerpfandroid.core.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitProvider : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // All client configuration is left to provideRetrofit, and this provider adds only the URL
        // and the helper.
        return provideRetrofit(
            baseUrl = "https://bff.marketplace.example",
            tokenHelper = scope.get<TokenHelper>()
        )
    }
}

/*
 * Obtains auth tokens by forwarding each request body to the matching AuthServices call, with that
 * call wrapped by RetrofitRequest.doRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.user

import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.AuthServices

class UserDataSourceImpl(
    private val authServices: AuthServices
) : UserDataSource {

    /**
     * The map is passed on as given, with no checks or added fields, so the caller must supply
     * every field the credentials call expects.
     */
    override suspend fun getTokenFromCredentials(requestBody : Map<String, String> ): RetrofitRequest.RetrofitTreatedRequest<AuthToken> = RetrofitRequest.doRequest { authServices.getTokenFromCredentials(requestBody) }

    override suspend fun getTokenFromSocial(requestBody : Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken> = RetrofitRequest.doRequest { authServices.getTokenFromSocial(requestBody) }

    /**
     * Follows the same pattern, so the refreshed token arrives wrapped in the same way as the
     * others.
     */
    override suspend fun getTokenFromRefresh(requestBody : Map<String, String>): RetrofitRequest.RetrofitTreatedRequest<AuthToken> = RetrofitRequest.doRequest { authServices.getTokenFromRefresh(requestBody) }
}

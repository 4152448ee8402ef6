/*
 * Retrofit interface for the authorization server's token endpoints. Every call is a
 * form-url-encoded POST whose body comes from a field map. Most paths resolve against the Retrofit
 * base URL. The two absolute URLs bypass the base URL and go straight to the accounts host.
 */
package br.com.melrevia.androidapp.oauth;

import br.com.melrevia.androidapp.oauth.model.Token;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TokenServices {

    /**
     * RefreshTokenWorker calls this with the client_id, refresh_token and client_secret fields.
     */
    @POST("/auth/realms/marketplace/tokens/refresh")
    @FormUrlEncoded
    Call<Token> refreshToken(@FieldMap Map<String, String> params);

    @POST("/auth/realms/marketplace/tokens/grants/access")
    @FormUrlEncoded
    Call<Token> accessTokenByUsername(@FieldMap Map<String, String> queryParams);

    @POST("/auth/realms/marketplace/tokens/logout")
    @FormUrlEncoded
    Call<Object> logout(@FieldMap Map<String, String> params);

    @POST("https://accounts.marketplace.example/auth/realms/marketplace/tokens/grants/access/social")
    @FormUrlEncoded
    Call<Token> getTokenFromSocial(@FieldMap Map<String, String> params);

    @POST("/auth/realms/marketplace/tokens/registration")
    @FormUrlEncoded
    Call<Token> registrationAccess(@FieldMap Map<String, String> params);

    /**
     * The client id and redirect URI travel as query parameters, while the remaining fields go in
     * the form body.
     */
    @POST("/auth/realms/marketplace/login-actions/password-reset-melrevia")
    @FormUrlEncoded
    Call<Object> resetPassword(@Query("client_id") String clientId, @Query("redirect_uri") String redirectUri, @FieldMap Map<String, String> params);

    @POST("https://accounts.marketplace.example/auth/realms/marketplace/protocol/openid-connect/token")
    @FormUrlEncoded
    Call<Token> getTokenFromCredentials(@FieldMap Map<String, String> params);

    /**
     * The timeout in seconds is sent as the icr-timeout request header.
     */
    @POST("/auth/realms/marketplace/tokens/grants/access/social")
    @FormUrlEncoded
    Call<Token> socialAccessToken(@Header("icr-timeout") int timeoutInSeconds, @FieldMap Map<String, String> params);


}

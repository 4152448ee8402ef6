/*
 * Obtains an access token for the locally stored user, either from the server or by sending the
 * user to the login screen. Each entry point reads the user from UserRepository and checks the
 * access-token and refresh-token lifetimes against the clock. It then picks, in order, a refresh
 * request, an e-mail/password request or the login redirect. Successful responses are merged back
 * with updateUserFromLocal and the stored user is read again, so local storage is the state shared
 * between calls. Redirect tokens use a second set of client values and return the raw response,
 * and SharedPreferences holds the logout flag and social tokens.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.ContextCompat

import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

import java.util.Calendar

import retrofit2.HttpException

/**
 * The context is used only to start the login screen; sharedPreferences carries the logout flag
 * and the social provider and tokens read by getRedirectToken.
 */
class TokenUseCaseImpl(
    private val userRepository: UserRepository,
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) : TokenUseCase {

    /**
     * Branches are tested top-down, so an unexpired access token or an unexpired refresh token
     * both lead to a refresh request; e-mail and password are only consulted once both lifetimes
     * have passed. Nothing is returned; the outcome is visible only in local storage or as the
     * login screen opening.
     */
    override suspend fun getToken(userCredentials: UserCredentials) {
        val hasValidEmailAndPassword = isValidEmailAndPassword(
            userCredentials.email,
            userCredentials.password
        )

        val accessToken = userCredentials.accessToken;

        when {
            isTokenValid(userCredentials) -> getTokenFromRefresh(userCredentials)
            isRefreshTokenValid(userCredentials) -> getTokenFromRefresh(userCredentials)
            !hasValidEmailAndPassword -> sendUserToLoginPage()
            hasValidEmailAndPassword -> getTokenFromCredentials(
                userCredentials
            )
            else -> sendUserToLoginPage()
        }
    }

    /**
     * The logout flag is written before the activity starts so the receiving screen can read it;
     * apply() persists it asynchronously.
     */
    private fun sendUserToLoginPage() {
        val toLoginIntent = Intent()
        toLoginIntent.action = "LoginActivityAction"
        // A context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        toLoginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sharedPreferences.edit().putBoolean("logout_user", true).apply()
        ContextCompat.startActivity(context, toLoginIntent, null)
    }

    /**
     * Returns true only when a non-empty access token is obtained: the stored one if unexpired,
     * else one from a refresh, else one from e-mail and password. Unlike getToken it never
     * redirects; with nothing usable it just returns false, and exceptions from the server calls
     * propagate.
     */
    override suspend fun verifyIfUserIsLoggedIn(): Boolean {
        val userCredentials = userRepository.getUserFromLocal();
        if(userCredentials == null){
            Log.i("TokenUseCase verifyIfUserIsLoggedIn", "null credentials ")
            return false
        }
        val hasValidToken = isTokenValid(userCredentials)
        val hasValidRefreshToken = isRefreshTokenValid(userCredentials)
        val hasValidEmailAndPassword = isValidEmailAndPassword(
            userCredentials.email,
            userCredentials.password
        )
        var accessToken: String? = null

       if (hasValidToken) {
            accessToken = userCredentials.accessToken;
        } else if (hasValidRefreshToken) {
            accessToken = getTokenFromRefresh(userCredentials).accessToken
        } else if (hasValidEmailAndPassword) {
            accessToken = getTokenFromCredentials(userCredentials).accessToken
        }

        // Empty as well as null counts as logged out, which covers a failed server response that
        // left the stored token empty.
        return !accessToken.isNullOrEmpty();
    }

    override suspend fun getToken() {
        // sendUserToLoginPage returns Unit, so it can serve as the early return value when no
        // local user exists.
        val userCredentials = userRepository.getUserFromLocal() ?: return sendUserToLoginPage();
        return getToken(userCredentials);
    }

    /**
     * Returns null only when there is no local user; otherwise the server response is handed back
     * without being stored locally.
     */
    override suspend fun getRedirectToken(): RetrofitRequest.RetrofitTreatedRequest<AuthToken>? {
        val userCredentials = userRepository.getUserFromLocal() ?: run {
            sendUserToLoginPage()
            return null
        }

        // Users without e-mail and password signed in through a social provider
        if (userCredentials.email.isNullOrEmpty() && userCredentials.password.isNullOrEmpty()) {
            val socialProvider = sharedPreferences.getString("key_social_provider", "")
            val googleToken = sharedPreferences.getString("key_google_social_token", "")
            val facebookToken = sharedPreferences.getString("key_facebook_social_token", "")

            // A Google token wins over a Facebook one; if both are empty, the empty Facebook value
            // is sent.
            return if(!googleToken.isNullOrEmpty()) {
                getRedirectTokenFromSocial(googleToken, socialProvider!!)
            } else {
                getRedirectTokenFromSocial(facebookToken!!, socialProvider!!)
            }
        }

        return getRedirectTokenFromCredentials(userCredentials);
    }

    /**
     * A non-success response leaves storage untouched, and the stored user (or the input if
     * storage is empty) is returned. Callers reach this only after isValidEmailAndPassword passed,
     * so the !! assertions hold there.
     */
    private suspend fun getTokenFromCredentials(userCredentials: UserCredentials): UserCredentials {
        return try {
            val responseFromServer = userRepository.getTokenFromCredentials(
                buildGetTokenRequestBody(
                    email = userCredentials.email!!,
                    password = userCredentials.password!!
                )
            )

            // On success the server response is merged into the stored user before it is read back.
            if (responseFromServer.isSuccess) {
                userRepository.updateUserFromLocal(responseFromServer.response!!, userCredentials)
            }

           return userRepository.getUserFromLocal() ?: userCredentials
        } catch (exception: HttpException) {
            // A 401 becomes a plain Exception with a fixed message, dropping the HTTP details; any
            // other status is rethrown as the original HttpException.
            if (exception.code() == 401) {
                throw Exception("Invalid e-mail and/or password");
            } else throw exception;
        }
    }

    /**
     * Same request shape as getTokenFromCredentials but built with the redirect client values, and
     * nothing is written to local storage.
     */
    private suspend fun getRedirectTokenFromCredentials(userCredentials: UserCredentials): RetrofitRequest.RetrofitTreatedRequest<AuthToken> {
        return try {
            val responseFromServer = userRepository.getTokenFromCredentials(
                buildRedirectGetTokenRequestBody(
                    email = userCredentials.email!!,
                    password = userCredentials.password!!
                )
            )

            return responseFromServer;

        } catch (exception: HttpException) {
            if (exception.code() == 401) {
                throw Exception("Invalid e-mail and/or password");
            } else throw exception;
        }
    }

    private suspend fun getRedirectTokenFromSocial(accessToken: String, socialProvider: String): RetrofitRequest.RetrofitTreatedRequest<AuthToken>  {
        return try {
            val responseFromServer = userRepository.getTokenFromSocial(
                buildRedirectGetSocialTokenRequestBody(
                    socialToken = accessToken,
                    socialProvider = socialProvider
                )
            )

            return responseFromServer

        } catch (exception: HttpException) {
            if (exception.code() == 401) {
                throw Exception("Invalid e-mail and/or password");
            } else throw exception;
        }
    }

    /**
     * Mirrors getTokenFromCredentials: merge on success, then return the re-read stored user so
     * the caller sees updated token fields.
     */
    private suspend fun getTokenFromRefresh(userCredentials: UserCredentials) : UserCredentials {
        return try {
            val responseFromServer = userRepository.getTokenFromRefresh(
                buildRefreshTokenRequestBody(
                    userCredentials.refreshToken
                )
            )

            if (responseFromServer.isSuccess) {
                userRepository.updateUserFromLocal(responseFromServer.response!!, userCredentials)
            }

            return userRepository.getUserFromLocal() ?: userCredentials
        } catch (exception: HttpException) {
            if (exception.code() == 401) {
                throw Exception("Invalid e-mail and/or password");
            } else throw exception;
        }
    }

    /**
     * Form fields for a refresh grant; only refresh_token varies per call.
     */
    private fun buildRefreshTokenRequestBody(refreshToken: String) = mapOf(
        "client_id" to "CLIENT_ID_PLACEHOLDER",
        "client_secret" to "CLIENT_SECRET_PLACEHOLDER",
        "refresh_token" to refreshToken,
    )

    private fun buildGetTokenRequestBody(email: String, password: String) = mapOf(
        "username" to email,
        "password" to password,
        "client_id" to "CLIENT_ID_PLACEHOLDER",
        "client_secret" to "CLIENT_SECRET_PLACEHOLDER",
        "response_type" to "token",
        "grant_type" to "password",
    )

    private fun buildRedirectGetTokenRequestBody(email: String, password: String) = mapOf(
        "username" to email,
        "password" to password,
        "client_id" to "REDIRECT_CLIENT_ID_PLACEHOLDER",
        "client_secret" to "REDIRECT_CLIENT_SECRET_PLACEHOLDER",
        "response_type" to "token",
        "grant_type" to "password",
    )

    private fun buildRedirectGetSocialTokenRequestBody(socialToken: String, socialProvider: String) = mapOf(
        "client_id" to "REDIRECT_CLIENT_ID_PLACEHOLDER",
        "client_secret" to "REDIRECT_CLIENT_SECRET_PLACEHOLDER",
        "access_token" to socialToken,
        "social_provider" to socialProvider,
    )

    private fun isValidEmailAndPassword(email: String?, password: String?) : Boolean {
        return !email.isNullOrEmpty() && !password.isNullOrEmpty()
    }

    /**
     * receivedAt is compared with epoch milliseconds and expiresIn is scaled from seconds, e.g.
     * receivedAt 1_000_000 and expiresIn 300 stays valid until 1_300_000 ms.
     */
    private fun isTokenValid(userCredentials: UserCredentials): Boolean {
        val now = Calendar.getInstance()

        return now.timeInMillis < (userCredentials.receivedAt + (userCredentials.expiresIn * 1000));
    }

    /**
     * Uses the same receivedAt as the access token, so both lifetimes are counted from when the
     * last token response was received.
     */
    private fun isRefreshTokenValid(userCredentials: UserCredentials): Boolean {
        val now = Calendar.getInstance()

        return now.timeInMillis < (userCredentials.receivedAt + (userCredentials.refreshExpiresIn * 1000));
    }
}

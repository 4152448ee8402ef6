/*
 * Runs a suspending Retrofit call on the IO dispatcher and folds every outcome into one
 * RetrofitTreatedRequest. A 2xx status gives isSuccess with the body, any other status gives
 * hasError with fields from the ErrorResponse JSON, and any thrown exception gives hasError with a
 * generic message.
 */
package br.com.melrevia.sellerpfandroid.core.retrofit

import br.com.melrevia.sellerpfandroid.core.data.models.ErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException

object RetrofitRequest : KoinComponent {

    data class RetrofitTreatedRequest<out T>(
        val response: T? = null,
        val isSessionExpired: Boolean = false,
        val hasError: Boolean = false,
        val isSuccess: Boolean = false,
        val message: String? = null,
        val status: Int? = null,
        val code: String = ""
    )

    /**
     * Built once and reused to parse every error body as ErrorResponse.
     */
    private val type = object : TypeToken<ErrorResponse>() {}.type

    private suspend fun <T> doRetrofitRequest(
        call: suspend () -> Response<T>?
    ): RetrofitTreatedRequest<T> {
        return try {
            val response = call()

            // A null response has a null code, which is outside the range, so it reaches the else
            // branch, where the !! throws and the generic catch returns "Erro inesperado.".
            if (response?.code() in 200..299) {
                RetrofitTreatedRequest(isSuccess = true, response = response?.body())
            } else {
                val gson = Gson()
                // An error body that Gson cannot parse throws here, and the catch returns a result
                // with no status.
                val errorResponse: ErrorResponse? =
                    gson.fromJson(response?.errorBody()!!.charStream(), type)

                // If the error body has no message, it falls back to "Sessão expirada." on a 401
                // and "Erro inesperado." otherwise; a missing code falls back to "400" whatever
                // the status. Only a 401 sets isSessionExpired.
                RetrofitTreatedRequest(
                    hasError = true,
                    isSessionExpired = response.code() == 401,
                    message = errorResponse?.message
                        ?: if (response.code() == 401) "Sessão expirada." else "Erro inesperado.",
                    status = response.code(),
                    code = errorResponse?.code ?: "400"
                )
            }

        } catch (unknownHostException: UnknownHostException) {
            // UnknownHostException is an IOException, and all three handlers return the same
            // result, so status stays null and isSessionExpired stays false.
            RetrofitTreatedRequest(
                hasError = true,
                message = "Erro inesperado."
            )
        } catch (ioException: IOException) {
            RetrofitTreatedRequest(
                hasError = true,
                message = "Erro inesperado."
            )
        } catch (ex: Exception) {
            RetrofitTreatedRequest(
                hasError = true,
                message = "Erro inesperado."
            )
        }
    }

    suspend fun <T> doRequest(
        call: suspend () -> Response<T>?
    ): RetrofitTreatedRequest<T> {
        // Moves both the call and the error-body parsing off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            doRetrofitRequest(call = call)
        }
    }
}

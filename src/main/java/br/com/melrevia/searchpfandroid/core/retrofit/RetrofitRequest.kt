/*
 * Runs a suspend Retrofit call on the IO dispatcher and turns every outcome into one
 * RetrofitTreatedRequest: a body on success, or an error for no connection, a non-2xx status or a
 * thrown exception. Connectivity is checked first, so an offline device never reaches the network.
 * Callers read flags and messages instead of catching exceptions.
 */
package br.com.melrevia.searchpfandroid.core.retrofit

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import retrofit2.Response

object RetrofitRequest : KoinComponent {

    /**
     * On every path here, isSessionExpired and code keep their defaults; status is 0 when offline,
     * 400 for any non-2xx response, and null when an exception is caught.
     */
    data class RetrofitTreatedRequest<T>(
        val response: T? = null,
        val isSessionExpired: Boolean = false,
        val hasError: Boolean = false,
        val isSuccess: Boolean = false,
        val message: String = "",
        val title: String = "",
        val status: Int? = null,
        val code: String = ""
    )

    /**
     * Switching to Dispatchers.IO lets callers invoke this from the main thread.
     */
    suspend fun <T> doRequest(
        call: suspend () -> Response<T>, connectionChecker: ConnectionChecker
    ): RetrofitTreatedRequest<T> =
        withContext(Dispatchers.IO) { doRetrofitRequest(call, connectionChecker) }

    private suspend fun <T> doRetrofitRequest(
        call: suspend () -> Response<T>, connectionChecker: ConnectionChecker
    ): RetrofitTreatedRequest<T> {

        try {

            if (connectionChecker.isConnected().not()) {
                // Waits 1500 ms before returning the offline result.
                delay(1500)

                return RetrofitTreatedRequest(
                    hasError = true,
                    message = "Verifique a sua conexão de internet e tente recarregar a página.",
                    title = "não há conexão com a internet",
                    status = 0
                )
            }
            val response = call()
            val responseCode = response.code()
            // Any 2xx counts as success, including 204, where body() can be null; a 404 and a 500
            // both map to status 400.
            return if (responseCode in 200..299) {
                RetrofitTreatedRequest(response = response.body(), isSuccess = true)
            } else {

                RetrofitTreatedRequest(
                    hasError = true,
                    message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página.",
                    title = "erro inesperado",
                    status = 400
                )
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, and this handler, the IOException one and
            // the generic one all return the same message with no status.
            return RetrofitTreatedRequest(
                hasError = true,
                message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página.",
                title = "erro inesperado"
            )
        } catch (e: IOException) {
            return RetrofitTreatedRequest(
                hasError = true,
                message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página.",
                title = "erro inesperado"
            )
        } catch (e: Exception) {
            // Catches any other exception thrown from the call, such as a Gson parsing failure.
            return RetrofitTreatedRequest(
                hasError = true,
                message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página.",
                title = "erro inesperado"
            )
        }
    }
}

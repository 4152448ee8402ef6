/*
 * Pairs a result with a SUCCESS, ERROR or LOADING status and an optional Throwable. The factories
 * set the status, and only error can carry a non-null Throwable.
 */
package br.com.melrevia.domain

data class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Throwable?
) {

    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {

        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * The error comes first, and data can still be passed so that earlier content travels with
         * the failure.
         */
        fun <T> error(error: Throwable? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data = data, error = null)
        }
    }
}

/*
 * Error texts, an optional status and cause; each defaults to empty or null.
 */
package br.com.melrevia.searchpfandroid.core.utils

class ErrorDefault(
    val titleSheet: String = "",
    val title: String = "",
    val message: String = "",
    val status: Int? = null,
    val throwable: Throwable? = null
)

/*
 * Holds error text, an optional status code and a reassignable click callback.
 */
package br.com.melrevia.androidapp.presentation.utils

class ErrorDefaultScreen(
    val title: String,
    val message: String,
    val status: Int?,
    var onClick: () -> Unit
)

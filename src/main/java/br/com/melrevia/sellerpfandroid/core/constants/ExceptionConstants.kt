/*
 * Groups fixed message strings for token expiry and rejected login credentials.
 */
package br.com.melrevia.sellerpfandroid.core.constants

object ExceptionConstants {

    const val TOKEN_EXPIRED = "Token Expired."
    const val INVALID_EMAIL_OR_PASSWORD = "Invalid e-mail and/or password"
    const val INVALID_CREDENTIALS = "Invalid credentials."
}

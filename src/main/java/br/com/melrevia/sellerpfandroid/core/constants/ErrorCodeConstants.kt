/*
 * Names the HTTP 401 Unauthorized status code as a shared constant.
 */
package br.com.melrevia.sellerpfandroid.core.constants

object ErrorCodeConstants {

    const val UNAUTHORIZED = 401
}

/*
 * Abstracts a yes-or-no check of whether the device has a usable network transport.
 */
package br.com.melrevia.sellerpfandroid.core.connection

interface ConnectionChecker {
    fun isConnected(): Boolean
}

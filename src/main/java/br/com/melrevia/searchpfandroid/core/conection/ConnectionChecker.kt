/*
 * A single yes-or-no network check, so callers don't depend on Android connectivity APIs directly.
 */
package br.com.melrevia.searchpfandroid.core.conection

interface ConnectionChecker {
    fun isConnected(): Boolean
}

/*
 * Gender constants whose names FilterTypeNetwork writes into and reads from Parcels.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

enum class Gender {
    MASCULINO,
    FEMININO
}

/*
 * Fixes the three segment values CARRO, MOTOS and CAMINHAO as constants.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

enum class SegmentNetwork {
    CARRO, MOTOS, CAMINHAO
}

/*
 * Carries only a trim id, without the name that Trim holds.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

data class TrimDTO(
        val id: Int
)

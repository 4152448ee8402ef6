/*
 * Carries only the numeric id of an optional item.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

data class OptionalDTO(val id: Int)

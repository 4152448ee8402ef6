package br.com.melrevia.sellerpfandroid.core.data.models

/**
 * Carries only a description item id, without the name that DescriptionItems has.
 */
data class DescriptionItemsDTO(val id: Int)

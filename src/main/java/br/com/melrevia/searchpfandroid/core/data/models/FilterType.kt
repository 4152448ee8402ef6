/*
 * Enumerates five filter control kinds. No string values are attached, unlike FilterInputType.
 */
package br.com.melrevia.searchpfandroid.core.data.models

enum class FilterType {
    LINK,
    CHECKBOX,
    DROPDOWN,
    SLIDE,
    INPUPT
}

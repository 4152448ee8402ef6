/*
 * Holds one page of Deal items along with the paging and sort metadata that comes with that page.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

data class AllDeals(
    val content: List<Deal>,
    val pageable: String,
    val totalElements: Int,
    val last: Boolean,
    val sort: Sort,
    val totalPages: Int,
    val numberOfElements: Int,
    val first: Boolean,
    val size: Int,
    val number: Int,
    val empty: Boolean
)

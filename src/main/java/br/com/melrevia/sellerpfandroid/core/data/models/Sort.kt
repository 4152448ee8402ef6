/*
 * Holds three flags telling whether a result is sorted, unsorted or empty.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

data class Sort(
    val sorted: Boolean,
    val unsorted: Boolean,
    val empty: Boolean
)

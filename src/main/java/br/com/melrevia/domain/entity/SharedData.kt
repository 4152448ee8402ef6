/*
 * Value holder for a URL, a title and content text, compared by value.
 */
package br.com.melrevia.domain.entity

data class SharedData(
    val url: String,
    val title: String,
    val content: String
)

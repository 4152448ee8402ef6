/*
 * Removes accents and plain spaces from a string.
 */
package br.com.melrevia.androidapp.presentation.utils

import java.text.Normalizer

/**
 * NFD splits "ã" into "a" plus a combining mark, which \p{Mn} removes, so "São Paulo" becomes
 * "SaoPaulo".
 */
fun String.removeNonSpacingMarks(): String {
    return Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .replace("\\p{Mn}+".toRegex(), "")
        .replace(" ", "")
}

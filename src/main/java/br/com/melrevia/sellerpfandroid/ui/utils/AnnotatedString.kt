/*
 * Builds styled AnnotatedStrings for Compose text. One function bolds chosen substrings, and the
 * other colours, underlines and tags one substring with a "URL" annotation. Both append the whole
 * source text first, then lay spans over ranges found with indexOf.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * This function returns an AnnotatedString with specific parts set to bold
 * */
@Composable
fun getAnnotatedTextWithPartsInBold(
    boldTexts: List<String>,
    originalText: String
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(originalText)

    for (text in boldTexts) {
        // Only the first occurrence of each entry is styled. For example, bolding "ab" in "ab ab"
        // covers range 0 until 2 only. An absent entry yields -1, and the check below skips it.
        val boldStartIndex = originalText.indexOf(text)
        val boldEndIndex = boldStartIndex + text.length
        if (boldStartIndex != -1) {
            builder.addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = boldStartIndex,
                end = boldEndIndex
            )
        }
    }
    return builder.toAnnotatedString()
}

/**
 * This function returns an AnnotatedString with specific parts whit link
 * */
@Composable
fun getAnnotatedTextWithLink(
    linkedText: String,
    originalText: AnnotatedString,
    link: String
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    // The search runs on the annotated text's characters. The existing spans of originalText are
    // kept by append, and the new span is added on top of them.
    val linkStartIndex = originalText.indexOf(linkedText)
    val linkEndIndex = linkStartIndex + linkedText.length

    builder.append(originalText)
    if (linkStartIndex != -1) {
        builder.addStyle(
            style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            ),
            start = linkStartIndex,
            end = linkEndIndex
        )
        // The annotation covers the same range as the style, so callers can read the link back by
        // the "URL" tag at a character offset.
        builder.addStringAnnotation(tag = "URL", annotation = link, start = linkStartIndex, end = linkEndIndex)
    }
    return builder.toAnnotatedString()
}

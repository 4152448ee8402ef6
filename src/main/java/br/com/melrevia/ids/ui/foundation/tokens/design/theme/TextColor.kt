/*
 * Bundles the heading, body, highlight and link text colour groups into one read-only object.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class TextColor(
    heading: Heading,
    body: Body,
    highlight: Highlight,
    link: Link,
) {
    val heading: Heading = heading
    val body: Body = body
    val highlight: Highlight = highlight
    val link: Link = link
}

/*
 * Gathers the head, body, label, link and two icon style groups into one object.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class IdsTextStyle(
    val head: IdsHead,
    val body: IdsBody,
    val label: IdsLabel,
    val itauIcons: IdsIcons,
    val melreviaIcons: IdsIcons,
    val link: IdsLink
)

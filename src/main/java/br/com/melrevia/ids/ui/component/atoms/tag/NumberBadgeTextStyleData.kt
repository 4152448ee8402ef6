/*
 * Wraps one CreateIdsTextLabel text style for a single number badge size.
 */
package br.com.melrevia.ids.ui.component.atoms.tag

import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel

internal class NumberBadgeTextStyleData(
    val textStyle: CreateIdsTextLabel
)

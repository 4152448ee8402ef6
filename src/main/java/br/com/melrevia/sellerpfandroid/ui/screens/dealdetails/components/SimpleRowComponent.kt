/*
 * Renders one label-value pair as a full-width row, with the title at the left edge in the variant
 * state and the description at the right edge in the base state, followed by a soft neutral
 * divider unless the row is marked last.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle

/**
 * Emits the Row and the optional divider as siblings with no wrapping container, so the caller's
 * layout decides how they stack.
 */
@Composable
fun SimpleRowComponent(
    title: String,
    description: String,
    last: Boolean,
) {
    // SpaceBetween with fillMaxWidth pins the two labels to opposite edges, and the free width
    // goes between them.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IdsTextLabel(
            text = title,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.VARIANT,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
        )

        // Uses the same font and size as the title, so only the state type sets the two labels
        // apart.
        IdsTextLabel(
            text = description,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
        )
    }

    // Passing last = true for the final item stops a divider trailing the list, while the 20.dp
    // padding spaces consecutive rows.
    if (!last) {
        IdsDivider(
            type = IdsDividerType.Light,
            style = IdsDividerStyleType.Neutral(
                opacity = IdsDividerNeutralOpacityType.SOFT,
            ),
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)
        )
    }
}

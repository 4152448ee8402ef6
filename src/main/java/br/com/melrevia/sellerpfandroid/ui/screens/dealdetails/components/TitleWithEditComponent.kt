/*
 * Draws a full-width header row with a section title at the start and, only when showEditButton is
 * true, a small secondary edit button at the far end. The caller sets the top spacing and supplies
 * the click handler.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsActionButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStyleType
import br.com.melrevia.sellerpfandroid.R

@Composable
fun TitleWithEditComponent(
    title: String,
    padding: Int,
    showEditButton: Boolean,
    onClick: (() -> Unit)? = null
) {
    // padding is a plain Int applied only to the top edge in dp, so 16 gives 16.dp above the row.
    // SpaceBetween pushes the button to the far end; without it the title is left alone at the
    // start.
    Row(
        modifier = Modifier
            .padding(top = padding.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IdsTextSection(
            text = title,
            style = IdsTextSectionStyle.Default,
            type = IdsTextSectionType.SECTION_1,
        )
        if(showEditButton){
            // The button label comes from the edit string resource, and the button is always
            // enabled. If onClick is null, the safe call means a tap does nothing.
            IdsActionButton(
                title = stringResource(R.string.edit),
                type = IdsActionButtonStyleType.DefaultSecondary,
                size = IdsActionButtonSizeType.SMALL,
                state = IdsActionButtonStateType.ENABLED,
                iconCode = "\uE949",
                onClick = { onClick?.invoke() },
            )
        }
    }
}

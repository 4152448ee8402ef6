/*
 * Shows an empty-state message: a section title over a secondary description, both centred
 * horizontally in a full-width column. The column has 24x vertical padding and an 8x gap between
 * the two texts. Both texts are required and always passed to their text components. The
 * description is also centre-aligned within its own width.
 */
package br.com.melrevia.ids.ui.composition.organism.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * IdsPlaceholder Organism: a centred title and description shown where a list has nothing to show.
 */
@Composable
fun IdsPlaceholder(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Theme.design.size.general.idsSizeGeneral24x.dp),
        verticalArrangement = Arrangement.spacedBy(Theme.design.size.general.idsSizeGeneral8x.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the section text at the SECTION_2 type in the Default style, with no
        // alignment of its own beyond the column's centring.
        IdsTextSection(text = title, style = IdsTextSectionStyle.Default, type = IdsTextSectionType.SECTION_2)
        // Column centring places the block as a whole, while textAlign centres each wrapped line
        // of the description. Without it, wrapped lines would follow the text component's default
        // alignment inside the centred box.
        IdsTextBody(
            text = description,
            style = IdsTextBodyStyle.Body2Default,
            type = IdsTextBodyType.VARIANT,
            font = IdsTextBodyFont.REGULAR,
            textAlign = TextAlign.Center
        )
    }
}

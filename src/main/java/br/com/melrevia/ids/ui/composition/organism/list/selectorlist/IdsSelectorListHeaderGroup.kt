/*
 * Renders the heading block of a selector list: a title in the heading colour and, only when
 * description is non-null, a secondary body text under it. Both sit in a full-width column with
 * 16x vertical padding and an 8x gap. The title style enum is mapped to a theme text style.
 * titleMaxLines bounds the title, and overflow is cut with an ellipsis.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListHeaderTitleStyle
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Header above a selector list: a title and an optional description below it.
 */
@Composable
fun IdsSelectorListHeaderGroup(
    title: String,
    titleStyle: IdsSelectorListHeaderTitleStyle,
    description: String? = null,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = 1,
) {
    // This when must cover every IdsSelectorListHeaderTitleStyle entry, and Heading3 maps to the
    // section 02 head style.
    val textStyle = when (titleStyle) {
        IdsSelectorListHeaderTitleStyle.Heading3 -> Theme.design.textStyle.head.idsTextStyleSection02
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Theme.design.size.general.idsSizeGeneral16x.dp),
        verticalArrangement = Arrangement.spacedBy(Theme.design.size.general.idsSizeGeneral8x.dp)
    ) {
        // With the default titleMaxLines of 1, a long title is cut to one line that ends in an
        // ellipsis.
        Text(
            text = title,
            color = Theme.design.colors.text.heading.idsColorTextHeading01,
            style = textStyle,
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis
        )
        // A null description adds no child, so the 8x gap is not added after the title. An empty
        // string is still passed on to IdsTextBody.
        description?.let {
            IdsTextBody(
                text = it,
                style = IdsTextBodyStyle.Body2Default,
                type = IdsTextBodyType.VARIANT,
                font = IdsTextBodyFont.REGULAR
            )
        }
    }
}

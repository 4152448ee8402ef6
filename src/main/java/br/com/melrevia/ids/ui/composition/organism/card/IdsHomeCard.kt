/*
 * Renders a rounded, bordered card that stacks a horizontal row of caller-supplied composables
 * above a single body composable. The caller passes the row items as a list of composable lambdas
 * and the body as one lambda. The card invokes the row items first, then the body, inside one
 * padded column. The row caps how many items it draws and adds a neutral counter tag for the rest.
 */
package br.com.melrevia.ids.ui.composition.organism.card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The background defaults to a theme contrast color, and each lambda in listView is invoked at
 * most once per composition.
 */
@Composable
fun IdsHomeCard(
    background: Color = Theme.design.colors.contrast.idsColorContrastOnBrandPrimary,
    listView: List<@Composable () -> Unit>,
    bodyView: @Composable () -> Unit
) {

    val shape = RoundedCornerShape(12.dp)

    // The border uses the same 12.dp corner radius as the card's shape, so the outline follows the
    // rounded corners.
    Card(
        modifier = Modifier
            .border(
                width = Theme.design.size.general.idsSizeGeneral1x.dp,
                color = Theme.design.colors.border.idsColorBorderSoft,
                shape = RoundedCornerShape(12.dp)
            ),
        shape = shape,
        backgroundColor = background,
    ) {
        Column(
            modifier = Modifier
                .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // IntrinsicSize.Max sizes the row to its children's maximum intrinsic widths plus
            // spacing, instead of filling the column.
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Theme.design.size.general.idsSizeGeneral4x.dp)
            ) {
                // At most six items are shown; the rest are summarized in a counter tag
                if (listView.size > 6) {
                    // With 9 items, indices 0 to 5 are drawn and the tag reads "+ 3". With exactly
                    // 6 items, the else branch draws all six and no tag appears.
                    listView.subList(0, 6).forEach { item ->
                        item()
                    }
                    IdsInformativeTag(
                        text = "+ ${listView.size - 6}",
                        style = IdsTagInfoStyle.DefaultNeutral,
                        type = IdsTagInfoType.FILLED
                    )
                } else {
                    // Each item here is wrapped in a Box that is centered vertically in the row.
                    // An empty list leaves the row empty.
                    listView.forEach {
                        Box(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            contentAlignment = Alignment.TopStart
                        ) {
                            it()
                        }
                    }
                }
            }
            // The top padding separates the body from the row and still applies when the row is
            // empty.
            Box(
                modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral24x.dp),
                contentAlignment = Alignment.TopStart
            ){
                bodyView()
            }
        }
    }
}

/*
 * Draws one row of a list, with an optional icon and a title grouped at the start, a description
 * value at the end and an optional divider stacked underneath.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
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
import br.com.melrevia.sellerpfandroid.R

/**
 * Sample that turns on the icon and the divider, so every optional part shows in the design
 * preview.
 */
@Preview
@Composable
fun previewComponent() {
    SimpleListComponent(
        iconSvg = R.drawable.icon_search,
        title = stringResource(R.string.views_in_a_search),
        description = "0",
        hasDivider = true
    )
}


/**
 * Both labels show the text exactly as passed, so any formatting of a value such as "0" happens in
 * the caller. iconSvg is a drawable resource id, or null for no icon. hasDivider defaults to
 * false, so rows must opt in to get separators.
 */
@Composable
fun SimpleListComponent(
    iconSvg: Int? = null,
    title:String,
    description:String,
    hasDivider:Boolean = false
) {
    Column {
        // SpaceBetween with fillMaxWidth pushes the two children to opposite ends, so the title
        // group sits at the start and the description at the end. The 20dp vertical padding adds
        // space above and below the content.
        Row(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Wrapping the icon and title in their own row keeps them together as a single child
            // of the outer SpaceBetween row.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With a null id this block is skipped, so the title starts at the row edge
                // without the 16dp gap.
                iconSvg?.let {
                    // A null contentDescription treats the icon as decorative for accessibility.
                    // Its size is fixed at 24 by 24 dp whatever the drawable's own size.
                    Image(
                        painterResource(it),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .width(24.dp)
                            .height(24.dp),
                        contentScale = ContentScale.FillWidth
                    )
                }
                // The VARIANT state here against BASE for the description is the only style
                // difference between the two labels.
                IdsTextLabel(
                    text = title,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                )
            }
            IdsTextLabel(
                text = description,
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.BASE,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.MEDIUM,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        // The divider is drawn below the padded row, inside the same column.
        if (hasDivider) {
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT)
            )
        }
    }
}

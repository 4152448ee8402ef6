/*
 * Draws one drop-down list row inside a Material Surface. The row holds an optional leading icon,
 * a title that stretches across the free width, and a fixed trailing icon. The leading icon
 * appears only for a non-empty icon code, so the default empty string gives a two-element row.
 * Each icon carries its own test tag so UI tests can find it.
 */
package br.com.melrevia.ids.ui.component.molecules.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle

/**
 * The caller's modifier is chained onto each icon, not onto the Surface or Row, so any size or
 * click modifier passed in affects both icons.
 */
@Composable
fun ItemDropList(
    title: String,
    iconCode: String = "",
    modifier: Modifier = Modifier
) {
    Surface(content = {
        Row(
            modifier = Modifier.background(color = Color.Transparent),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty code, the default, skips this icon and its 18 dp end gap, so the title
            // starts at the row's left edge.
            if (iconCode.isNotEmpty()) {
                IdsIcon(
                    iconCode = iconCode,
                    state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = modifier
                        .testTag(tag = "TestActionIcons")
                        .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                )
            }

            // Weight 1 makes the label take all width left after the icons, which pushes the
            // trailing icon to the far end and leaves the Center arrangement no free space to act
            // on.
            IdsTextLabel(
                text = title,
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.BASE,
                labelSize = IdsTextLabelSize.MEDIUM,
                labelFont = IdsTextLabelFont.REGULAR,
                modifier = Modifier.weight(weight = 1f)
            )

            // This icon is always drawn, and its 24 dp start padding keeps it apart from the
            // title.
            IdsIcon(
                iconCode = "\ue9cd",
                state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                size = IdsIconsSizeType.MEDIUM,
                modifier = modifier
                    .testTag(tag = "TestIcons")
                    .padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            )
        }
    })
}

/*
 * Renders a short caption-styled label on a rounded, colored background, taking its corner radius,
 * spacing and text style from the shared Theme design values.
 */
package br.com.melrevia.searchpfandroid.ui.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun InfomativeTag(text: String, colorText: Color, tagColor: Color, modifier: Modifier = Modifier) {
    // Background is applied before padding, so the tag color also fills the padded space around
    // the text; the caller's modifier is applied first, outside both.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = tagColor,
                shape = RoundedCornerShape(Theme.design.size.general.idsSizeGeneral4x.dp),
            )
            .padding(
                horizontal = Theme.design.size.general.idsSizeGeneral8x.dp,
                vertical = Theme.design.size.general.idsSizeGeneral2x.dp
            ),
        color = colorText,
        style = Theme.design.textStyle.body.idsTextStyleCaptionRegular
    )
}

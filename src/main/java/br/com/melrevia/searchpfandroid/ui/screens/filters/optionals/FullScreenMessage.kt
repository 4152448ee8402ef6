/*
 * Lays out a centred column holding an image from a drawable resource, a title from a string
 * resource in the theme's section heading style, an optional subtitle and an optional primary
 * button. Children sit 16 dp apart. hasPadding only switches the 24 dp side padding on or off,
 * while the top and bottom padding stay 24 dp.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.optionals

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * A message filling the list: an image, a title, a subtitle and, when a label and an action are
 * given, a button.
 */
@Composable
fun fullScreenMessage(
    @DrawableRes header: Int,
    @StringRes title: Int,
    subtitle: String,
    buttonLabel: String?,
    action: (() -> Unit)?,
    hasPadding: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (hasPadding) 24.dp else 0.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so accessibility services treat the image as
        // decorative.
        Image(painter = painterResource(header), contentDescription = null)
        Text(text = stringResource(title), style = Theme.design.textStyle.head.idsTextStyleSection02)
        // An empty subtitle leaves the Text out entirely, so spacedBy adds no extra 16 dp gap for
        // it.
        if (subtitle.isNotEmpty()) Text(text = subtitle)
        // The button appears only when both the label and the action are non-null; either one
        // alone draws nothing.
        if (buttonLabel != null && action != null) {
            IdsMainButton(
                title = buttonLabel,
                type = IdsMainButtonStyleType.DefaultPrimary,
                state = IdsMainButtonStateType.ENABLED,
                onClick = { action() }
            )
        }
    }
}

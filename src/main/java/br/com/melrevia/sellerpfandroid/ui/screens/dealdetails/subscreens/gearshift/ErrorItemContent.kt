/*
 * Adds one lazy-list item that shows an error state: a centered illustration, a title and a
 * description, all taken from app resources. The one paddingSmall value sets both the column's
 * side insets and the gap between title and description.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.sellerpfandroid.R

/**
 * The suppression lets this extension keep a capitalized, composable-style name, although it is a
 * plain LazyListScope function that only registers an item.
 */
@Suppress("FunctionName")
internal fun LazyListScope.ErrorItemContent(
    paddingSmall: Dp
) {
    // Each call adds exactly one item, so calling this twice shows the error block twice.
    item {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = paddingSmall), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
            // The image is decorative: with a null content description, accessibility services
            // skip it. FillHeight scales it to the fixed 208dp height, and the 32dp bottom padding
            // separates it from the title.
            Image(
                    painter = painterResource(R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                    modifier = Modifier.padding(bottom = 32.dp).height(208.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
            )

            IdsTextTitle(
                    text = stringResource(R.string.unexpected_error_title),
                    style = IdsTextTitleStyle.Default,
                    stateType = IdsTextTitleStateType.BASE
            )

            // Center alignment keeps the description lined up under the title when it wraps over
            // several lines. Its top padding reuses paddingSmall as the gap after the title.
            IdsTextBody(
                    text = stringResource(R.string.unexpected_error_description),
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR,
                    style = IdsTextBodyStyle.Body1Default,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = paddingSmall)
            )
        }
    }
}

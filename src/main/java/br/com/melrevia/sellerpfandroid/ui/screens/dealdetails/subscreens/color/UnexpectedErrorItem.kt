/*
 * Draws an unexpected-error placeholder as one lazy list item. It uses the same layout and
 * illustration as the empty-search item, and only the title and description strings differ. The
 * single padding value pads the whole column and also separates the description from the title.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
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

class UnexpectedErrorItem(private val paddingSmall: Dp) {

    /**
     * Extends LazyItemScope, so it is callable only from a lazy list item block. The receiver is
     * not otherwise used.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Filling the item and centering on both axes places the content in the middle of the
        // available space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No contentDescription, since the picture carries no information. The height is fixed
            // at 208 dp with FillHeight scaling, followed by a 32 dp gap before the title.
            Image(
                painter = painterResource(id = (R.drawable.ids_illustration_hero_emptyspaceresult_neutral)),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .height(208.dp),
                contentScale = ContentScale.FillHeight
            )

            IdsTextTitle(
                text = stringResource(R.string.unexpected_error_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE
            )

            // Centered text alignment matches the column's horizontal centering when the
            // description wraps over several lines. The top padding reuses paddingSmall.
            IdsTextBody(
                text = stringResource(id = R.string.unexpected_error_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingSmall),
                textAlign = TextAlign.Center
            )
        }
    }
}

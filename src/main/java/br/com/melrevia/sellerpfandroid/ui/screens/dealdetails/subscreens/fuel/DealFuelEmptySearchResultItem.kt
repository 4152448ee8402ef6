/*
 * Draws a placeholder for a lazy list: a centered illustration over a title and a description,
 * with both texts taken from the empty-search-result string resources. The class keeps only the
 * padding value. Its composable is an operator extension on LazyItemScope, so it can only be
 * invoked where such a receiver is in scope, such as inside an item block. Nothing is passed in
 * per call, so the output changes only with the padding given at construction and with the
 * resources.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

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

/**
 * paddingSmall is used in two places: as the inset around the whole column and as the gap between
 * the title and the description.
 */
class DealFuelEmptySearchResultItem(
    private val paddingSmall: Dp
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Center arrangement and CenterHorizontally alignment keep the three children grouped in
        // the middle of the space the column is given.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Modifier order matters here: padding comes before height, so the picture itself is
            // 208dp tall and the 32dp gap sits below it, about 240dp in all. A null
            // contentDescription marks the picture as decorative for accessibility services.
            // FillHeight scales it to that height, and the width follows its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 32.dp).height(208.dp),
                contentScale = ContentScale.FillHeight
            )
            IdsTextTitle(
                text = stringResource(R.string.deal_detail_empty_search_result_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE
            )
            // The top padding uses the same paddingSmall as the outer inset, and the lines are
            // centered to match the centered column above.
            IdsTextBody(
                text = stringResource(R.string.deal_detail_empty_search_result_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingSmall),
                textAlign = TextAlign.Center
            )
        }
    }
}

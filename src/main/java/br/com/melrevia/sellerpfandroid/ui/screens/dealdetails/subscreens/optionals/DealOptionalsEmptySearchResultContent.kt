/*
 * Renders a centred empty-state block shown when a search returns no results: a decorative
 * illustration, a title and a description, stacked in one column. The caller supplies one spacing
 * value, which is used both as the column's outer padding and as the gap above the description.
 * Content can only be called from inside a lazy list item.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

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
 * Holds only the spacing value and no other state, so one instance can be reused across
 * recompositions.
 */
internal class DealOptionalsEmptySearchResultContent(
    private val paddingSmall: Dp
) {
    @Composable
    fun LazyItemScope.Content() {
        // Asks to fill the space it is given and centres its children both vertically and
        // horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services treat the illustration as
            // decorative and skip it. Padding comes before height in the modifier chain, so the
            // 32.dp gap sits outside the 208.dp image box, for 240.dp in total. FillHeight scales
            // the picture to that 208.dp height.
            Image(
                painter = painterResource(R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 32.dp).height(208.dp),
                contentScale = ContentScale.FillHeight,
            )
            IdsTextTitle(
                text = stringResource(R.string.deal_detail_empty_search_result_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE,
            )
            // The top padding reuses paddingSmall to separate the description from the title. Only
            // this text sets TextAlign.Center; the title keeps its default alignment inside the
            // centred column.
            IdsTextBody(
                text = stringResource(R.string.deal_detail_empty_search_result_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingSmall),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/*
 * Draws an empty-result placeholder as one lazy list item: a centered column with an illustration,
 * a title and a centered description. The class keeps only the padding, which is used twice:
 * around the whole column and as the gap above the description. Nothing is stored between
 * compositions, so one instance can be reused for every item that needs it.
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

class EmptySearchResultItem(private val paddingSmall: Dp) {

    /**
     * As an extension of LazyItemScope it can only run inside a lazy list item block, though the
     * receiver itself is never used.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // fillMaxSize with centered arrangement and alignment keeps the three children in the
        // middle of whatever space the item gets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so contentDescription is null. FillHeight scales it to the
            // fixed 208 dp height, and the 32 dp bottom padding sets it apart from the title.
            Image(
                painter = painterResource(id = (R.drawable.ids_illustration_hero_emptyspaceresult_neutral)),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .height(208.dp),
                contentScale = ContentScale.FillHeight
            )

            IdsTextTitle(
                text = stringResource(R.string.deal_detail_empty_search_result_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE
            )

            // paddingSmall applies here only on top, spacing the description from the title.
            // TextAlign.Center keeps wrapped lines centered under it.
            IdsTextBody(
                text = stringResource(id = R.string.deal_detail_empty_search_result_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingSmall),
                textAlign = TextAlign.Center
            )
        }
    }
}

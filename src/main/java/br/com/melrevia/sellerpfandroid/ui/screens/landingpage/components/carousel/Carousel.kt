/*
 * Shows a horizontally swiped carousel of cards with a row of page dots below it. The one
 * PagerState made in Carousel is handed to the pager, the dot indicator and each card's own
 * indicator, so all of them follow the same current page. Each card shows its item's title, an
 * indicator and a description whose "URL"-annotated spans open in the platform URI handler when
 * tapped.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsCardBase
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseStyle
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.pagination.IdsDotIndicator
import br.com.melrevia.ids.ui.component.molecules.pagination.IdsIndicator
import br.com.melrevia.ids.ui.component.molecules.pagination.style.IdsDotIndicatorStyle
import br.com.melrevia.ids.ui.component.molecules.pagination.style.IdsIndicatorStyle
import br.com.melrevia.ids.ui.theme.Theme

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/**
 * Makes one page per item, so an empty list gives a pager with no pages.
 */
@Composable
fun Carousel(items: List<CarouselItem>) {
  Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
    // Remembered so the current page survives recomposition; sharing this one state is what keeps
    // the pager and both indicators in step.
    val state = rememberPagerState()
    // The page index runs from 0 to items.size - 1, which keeps items[page] in range.
    HorizontalPager(count = items.size, state = state, itemSpacing = 16.dp) { page ->
      CarouselCard(items[page], state)
    }
    Spacer(modifier = Modifier.height(16.dp))
    IdsDotIndicator(state, IdsDotIndicatorStyle.Default, Modifier)
  }
}

@Composable
private fun CarouselCard(item: CarouselItem, state: PagerState) {
  // Read here during composition because the onClick lambda below is not composable and cannot
  // read a CompositionLocal itself.
  val uriHandler = LocalUriHandler.current

  IdsCardBase(IdsCardBaseType.CARD_BASE_DEFAULT, IdsCardBaseStyle.IDS_CORNER_RADIUS_ALL) {
    // The fixed 350.dp height gives every page the same height whatever the length of its text.
    Column(
        modifier = Modifier.fillMaxWidth().height(350.dp).padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
      Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width left over and pushes the indicator to the row's
        // end.
        IdsTextSection(item.title, IdsTextSectionStyle.Default, modifier = Modifier.weight(1f), type = IdsTextSectionType.SECTION_2)
        IdsIndicator(state, false, IdsIndicatorStyle.Default, Modifier)
      }
      Spacer(modifier = Modifier.height(16.dp))
      // Taps on characters without a "URL" annotation do nothing, because firstOrNull() returns
      // null.
      ClickableText(
          text = item.descriptionWithColorAndBoldText,
          style = Theme.design.textStyle.body.idsTextStyleBody02Regular,
          onClick = { offset ->
            // Opens the link of the "URL" annotation under the tapped character, if any
            item.descriptionWithColorAndBoldText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { stringAnnotation ->
              uriHandler.openUri(stringAnnotation.item)
            }
          },
      )
    }
  }
}

package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.carousel.CarouselItem
import br.com.melrevia.sellerpfandroid.ui.utils.getAnnotatedTextWithLink
import br.com.melrevia.sellerpfandroid.ui.utils.getAnnotatedTextWithPartsInBold

@Composable
private fun getSheetTitle(actionSheetItem: LandingPagePlanActionSheetItem): String =
        when(actionSheetItem){
            LandingPagePlanActionSheetItem.PLANO_ATE_VENDER -> stringResource(id = R.string.landing_page_plan_title_till_sell)
            LandingPagePlanActionSheetItem.PLANO_60_DIAS -> stringResource(id = R.string.landing_page_plan_title_60_days)
            LandingPagePlanActionSheetItem.PLANO_30_DIAS -> stringResource(id = R.string.landing_page_plan_title_30_days)
            LandingPagePlanActionSheetItem.BENEFICIO_ITAU -> stringResource(id = R.string.landing_page_info_title_itau_benefit)
        }

/**
 * Each branch must match the title branch for the same item in getSheetTitle, or a sheet will show
 * one plan's title over another plan's text.
 */
@Composable
private fun getSheetContent(actionSheetItem: LandingPagePlanActionSheetItem): String =
        when(actionSheetItem){
            LandingPagePlanActionSheetItem.PLANO_ATE_VENDER -> stringResource(id = R.string.landing_page_plan_info_till_sell)
            LandingPagePlanActionSheetItem.PLANO_60_DIAS -> stringResource(id = R.string.landing_page_plan_info_60_days)
            LandingPagePlanActionSheetItem.PLANO_30_DIAS -> stringResource(id = R.string.landing_page_plan_info_30_days)
            LandingPagePlanActionSheetItem.BENEFICIO_ITAU -> stringResource(id = R.string.landing_page_info_itau_benefit)
        }

/**
 * Each item pairs a title with a description whose listed substrings are set in bold. The list
 * order is the display order.
 */
@Composable
private fun getItauFinanceCarouselItems() = listOf(
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_1_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(id = R.string.landing_page_finance_itau_1_bold)),
                        wholeText = stringResource(id = R.string.landing_page_finance_itau_1)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_itau_2_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = emptyList(),
                        wholeText = stringResource(id = R.string.landing_page_finance_itau_2)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_3_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(
                                stringResource(id = R.string.landing_page_finance_itau_3_bold_1),
                                stringResource(id = R.string.landing_page_finance_itau_3_bold_2)
                        ),
                        wholeText = stringResource(id = R.string.landing_page_finance_itau_3)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_4_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(id = R.string.landing_page_finance_itau_4_bold)),
                        wholeText = stringResource(id = R.string.landing_page_finance_itau_4)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_5_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(id = R.string.landing_page_finance_itau_5_bold)),
                        wholeText = stringResource(id = R.string.landing_page_finance_itau_5)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_6_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(id = R.string.landing_page_finance_itau_6_bold)),
                        wholeText = stringResource(id = R.string.landing_page_finance_itau_6)
                )
        ),
)

/**
 * The list order is the order the items are shown. It is rebuilt on every recomposition, so the
 * strings follow the current locale.
 */
@Composable
private fun getMultiBankFinanceCarouselItems() = listOf(
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_1_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(R.string.landing_page_finance_multibank_1_bold)),
                        wholeText = stringResource(R.string.landing_page_finance_multibank_1)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_2_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(R.string.landing_page_finance_multibank_2_bold)),
                        wholeText = stringResource(R.string.landing_page_finance_multibank_2)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_3_title),
                descriptionWithColorAndBoldText =
                getAnnotatedTextWithLink(
                        urlPart = stringResource(R.string.landing_page_finance_multibank_3_hiperlink),
                        descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                                boldPartsOfText = listOf(
                                        stringResource(R.string.landing_page_finance_multibank_3_bold_1),
                                        stringResource(R.string.landing_page_finance_multibank_3_bold_2),
                                        stringResource(R.string.landing_page_finance_multibank_3_bold_3)
                                ),
                                wholeText = stringResource(R.string.landing_page_finance_multibank_3)
                        ),
                        link = "https://www.daycoval.com.br/"
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_4_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(
                                stringResource(R.string.landing_page_finance_multibank_4_bold_1),
                                stringResource(R.string.landing_page_finance_multibank_4_bold_2)
                        ),
                        wholeText = stringResource(R.string.landing_page_finance_multibank_4)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_5_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldPartsOfText = listOf(stringResource(R.string.landing_page_finance_multibank_5_bold)),
                        wholeText = stringResource(R.string.landing_page_finance_multibank_5)
                )
        )
)

@Preview
@Composable
fun PreviewLP() {
    // This same radius is used for the image's rounded clip below.
    val defaultCornerRadius = 3.dp

    // The rounded clip bounds the image. FillHeight scales the image to the full height while
    // keeping its aspect ratio, so any extra width is cut off at the clip edge.
    Image(
            painter = painterResource(R.drawable.landing_page_finance),
            contentDescription = stringResource(id = R.string.landing_page_prancheta),
            modifier = Modifier
                    .clip(RoundedCornerShape(defaultCornerRadius)),
            contentScale = ContentScale.FillHeight
    )
}

/**
 * Returns raw pixels as a Float with no rounding: 3 dp on a screen with density 2.0 gives 6.0 px,
 * and 1.5 density gives 4.5 px.
 */
fun convertDpToPx(context: Context, dp: Float) = dp * context.resources.displayMetrics.density

package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.CardItauBenefits
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.CardPlan
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.ListView
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.carousel.Carousel

// Sheet content with the benefits, the optional financing section, the plan cards
// and the steps to announce.
@Composable
private fun MoreDetailsSection(
    showFinancingPfSection: Boolean,
    modifier: Modifier = Modifier,
    onCardClicked: (LandingPagePlanActionSheetItem) -> Unit,
) {
    // Only the top corners are rounded. fillMaxWidth after background still sizes the column, so
    // the white shape covers the full width.
    Column(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            )
            .fillMaxWidth(),
    ) {
        // This is a 42x4dp gray pill at the top of the sheet. Padding is applied before size, so
        // the 8dp above and below sit outside the gray area: 8 + 4 + 8 = 20dp of height in total.
        // The pill is centred by the parent column's alignment.
        Divider(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(width = 42.dp, height = 4.dp)
                .background(
                    color = Color.Gray,
                    shape = RoundedCornerShape(10.dp)
                )
                .align(Alignment.CenterHorizontally),
        )
        // Horizontal padding is applied per section rather than here, because the financing panel
        // needs to reach both edges. The 24dp bottom padding adds to the final 120dp spacer,
        // giving 144dp under the last step.
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 24.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                IdsTextSection(
                    style = IdsTextSectionStyle.Default,
                    text = stringResource(id = R.string.landing_page_melrevia_reasons_to_announce),
                    type = IdsTextSectionType.SECTION_1
                )
                Column(
                    modifier = Modifier.padding(top = 24.dp)
                ) {
                    // Each of the first two benefit blocks ends with 24dp, a divider and 24dp. The
                    // last block has none of these, so dividers appear only between blocks and
                    // never after the final one.
                    Column(
                        modifier = Modifier
                    ) {
                        // No size modifier is given, so the drawable's own dimensions decide how
                        // much space the image takes.
                        Image(
                            painter = painterResource(id = R.drawable.landing_page_moeda),
                            contentDescription = stringResource(id = R.string.landing_page_moeda),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(modifier = Modifier.height(height = 16.dp).fillMaxWidth())
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_0),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 8.dp).fillMaxWidth())
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_0_desc),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                        IdsDivider(
                            type = IdsDividerType.Light,
                            style = IdsDividerStyleType.Neutral(
                                IdsDividerNeutralOpacityType.SOFT
                            )
                        )
                        Spacer(
                            modifier = Modifier
                                .height(24.dp)
                                .fillMaxWidth()
                        )
                    }
                    Column(
                        modifier = Modifier
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.landing_page_prancheta),
                            contentDescription = stringResource(id = R.string.landing_page_prancheta),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                                .fillMaxWidth()
                        )
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_1),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 8.dp).fillMaxWidth())
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_1_desc),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                        IdsDivider(
                            type = IdsDividerType.Light,
                            style = IdsDividerStyleType.Neutral(
                                IdsDividerNeutralOpacityType.SOFT
                            )
                        )
                        Spacer(
                            modifier = Modifier
                                .height(24.dp)
                                .fillMaxWidth()
                        )
                    }
                    Column(
                        modifier = Modifier,
                    ) {
                        IdsBrandAvatar(
                            style = IdsBrandAvatarType.IdsBrandAvatarOriginal(
                                image = painterResource(id = R.drawable.landing_page_rating_estrelas)
                            ),
                            size = IdsBrandAvatarSizeType.LARGE
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                                .fillMaxWidth()
                        )
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_2),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(
                            modifier = Modifier
                                .height(8.dp)
                                .fillMaxWidth()
                        )
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_2_desc),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR
                        )
                    }
                }
            }
            // When false, the whole block is skipped, including its leading 56dp spacer. The plan
            // section then follows the benefits with only the 56dp spacer below.
            if (showFinancingPfSection) {
                Spacer(modifier = Modifier.height(height = 56.dp).fillMaxWidth())
                // The image is declared after the tinted column, so in this Box it draws on top of
                // it. Both start at the Box's top edge, but the tint begins only after the
                // column's 56dp top padding. The image therefore covers the upper edge of the
                // tinted panel.
                Box(
                    modifier = Modifier,
                ) {
                    // Padding comes before background, so the top 56dp stay untinted. There is no
                    // horizontal padding here, which lets the tint span the full sheet width while
                    // the inner column keeps the text 24dp from the edges.
                    Column(
                        modifier = Modifier
                            .padding(top = 56.dp)
                            .background(Theme.design.colors.background.idsColorBgVariant01),
                    ) {
                        // This space inside the tint makes room for the overlapping image. The
                        // panel title starts 56 + 100 + 24 = 180dp below the Box top, so an image
                        // taller than 180dp would run over it.
                        Spacer(modifier = Modifier.height(height = 100.dp).fillMaxWidth())
                        Column(
                            modifier = Modifier.padding(horizontal = 24.dp)
                        ) {
                            Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                            IdsTextSection(
                                style = IdsTextSectionStyle.Default,
                                text = stringResource(id = R.string.landing_page_finance_section_title),
                                type = IdsTextSectionType.SECTION_1
                            )
                            Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                            IdsTextBody(
                                text = stringResource(id = R.string.landing_page_finance_section_description),
                                style = IdsTextBodyStyle.Body2Default,
                                type = IdsTextBodyType.VARIANT,
                                font = IdsTextBodyFont.REGULAR
                            )
                            Spacer(modifier = Modifier.height(height = 56.dp).fillMaxWidth())
                            IdsTextSection(
                                style = IdsTextSectionStyle.Default,
                                text = stringResource(id = R.string.landing_page_finance_itau_carousel),
                                type = IdsTextSectionType.SECTION_1
                            )
                            Spacer(modifier = Modifier.height(height = 26.dp).fillMaxWidth())
                            // This is a plain call in the composable body, so the item list is
                            // rebuilt whenever this section recomposes.
                            Carousel(carouselItems = getItauFinanceCarouselItems())
                            Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                            IdsTextSection(
                                style = IdsTextSectionStyle.Default,
                                text = stringResource(id = R.string.landing_page_finance_multibank_carousel),
                                type = IdsTextSectionType.SECTION_1
                            )
                            Spacer(modifier = Modifier.height(height = 26.dp).fillMaxWidth())
                            Carousel(carouselItems = getMultiBankFinanceCarouselItems())
                            Spacer(modifier = Modifier.height(height = 40.dp).fillMaxWidth())
                        }
                    }
                    // Padding comes before fillMaxWidth and clip, so the image fills the width
                    // left after 24dp on each side. Only that inner area gets the 10dp rounded
                    // corners.
                    Image(
                        painter = painterResource(R.drawable.landing_page_finance),
                        contentDescription = stringResource(R.string.landing_page_prancheta),
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
            )
            // This 24dp inset matches the benefits and steps sections, so all headings line up
            // with the text inside the financing panel.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                IdsTextSection(
                    style = IdsTextSectionStyle.Default,
                    text = stringResource(id = R.string.landing_page_plan_models),
                    type = IdsTextSectionType.SECTION_1
                )
                Column(
                    modifier = Modifier.padding(top = 24.dp)
                ) {
                    // Each card passes its own width value and reports a different
                    // LandingPagePlanActionSheetItem through the single onCardClicked callback.
                    // Reordering the calls changes the on-screen order but not which item each
                    // card sends.
                    CardPlan(
                        painter = painterResource(R.drawable.landing_page_consortium_auto_base__consorcio_auto_outline),
                        text = stringResource(R.string.landing_page_plan_name_till_sell),
                        width = 180f,
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.PLANO_ATE_VENDER) },
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                    // This card and the 30-day card share the same drawable; only the text, width
                    // and sheet item differ.
                    CardPlan(
                        painter = painterResource(R.drawable.landing_page_insurance_auto_base_seguro_auto_outline),
                        text = stringResource(R.string.landing_page_plan_name_60_days),
                        width = 85f,
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.PLANO_60_DIAS) },
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                    CardPlan(
                        painter = painterResource(R.drawable.landing_page_insurance_auto_base_seguro_auto_outline),
                        text = stringResource(R.string.landing_page_plan_name_30_days),
                        width = 50f,
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.PLANO_30_DIAS) },
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                    // The benefits card has no painter or text arguments, but clicks go through
                    // the same callback as the plan cards, tagged BENEFICIO_ITAU.
                    CardItauBenefits(
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.BENEFICIO_ITAU) },
                    )
                }
            }
            Spacer(modifier = Modifier.height(56.dp).fillMaxWidth())
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
            ) {
                IdsTextSection(
                    style = IdsTextSectionStyle.Default,
                    text = stringResource(id = R.string.landing_page_how_to_announce),
                    type = IdsTextSectionType.SECTION_1
                )
                Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                Column(
                    modifier = Modifier
                ) {
                    ListView(
                        image = painterResource(id = R.drawable.landing_page_checkbox_checked_base),
                        text = stringResource(id = R.string.landing_page_how_to_announce_description_1)
                    )
                    ListView(
                        image = painterResource(id = R.drawable.landing_page_vehicle_purchase_base),
                        text = stringResource(id = R.string.landing_page_how_to_announce_description_2)
                    )
                    // Only the last step passes type = false; the first two use the ListView
                    // default.
                    ListView(
                        image = painterResource(id = R.drawable.landing_page_heart_base),
                        text = stringResource(id = R.string.landing_page_how_to_announce_description_3),
                        type = false
                    )
                }
                Spacer(modifier = Modifier.height(height = 120.dp).fillMaxWidth())
            }
        }
    }
}

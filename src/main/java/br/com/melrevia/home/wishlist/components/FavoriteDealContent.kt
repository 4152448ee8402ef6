/*
 * Draws one favorited vehicle deal as a card: an image pager, a title row with a favorite heart,
 * the price, a seller block that depends on the seller type, and one or two action buttons.
 * FavoriteDealContent takes every input through its constructor and keeps no state of its own, so
 * each recomposition shows exactly what the caller passed in. Clicking the heart sends the current
 * state, deal, list and update callback into FavoriteDealCheckedChange. The action buttons get
 * handler objects built from the deal and the Android context. The card must be drawn by calling
 * the instance's invoke() from inside a composable.
 */
package br.com.melrevia.home.wishlist.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.R
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLink
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLinkFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLinkStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonPaddingType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.searchpfandroid.core.data.models.SellerType
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * Holds the whole input set for one card. viewModel, listDeals and onUpdateWishList are used only
 * by the heart click, and context only by the button handlers.
 */
internal class FavoriteDealContent(
    private val pagerState: PagerState,
    private val images: List<String>,
    private val deal: FavoriteDeal,
    private val state: IdsSelectorsIconsStateType,
    private val onCheckedChange: (IdsSelectorsIconsStateType) -> Unit,
    private val viewModel: FavoriteDealsViewModel,
    private val listDeals: List<FavoriteDeal>,
    private val onUpdateWishList: ((List<FavoriteDeal>) -> Unit)?,
    private val context: Context
) {
    /**
     * invoke is an operator, so callers write FavoriteDealContent(...)(). As a composable it may
     * only be called from another composable.
     */
    @Composable
    operator fun invoke() {
        // This is only an alias for the constructor value, with no remembered state. The heart
        // therefore keeps showing the passed-in state after a click until the caller recomposes
        // with a new one.
        val checkedState = state
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // There is one page per image URL, so an empty list gives a pager with zero pages.
            // Each page builds a FavoriteDealPagerContent and invokes it with the pager scope and
            // that page index.
            HorizontalPager(
                count = images.size,
                state = pagerState
            ) { page ->
                FavoriteDealPagerContent(pagerState, images)(this, page)
            }
            // A 1.dp full-width rule separates the pager from the detail block below it.
            Divider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = Color(0xFFD6D0CC)
            )
            // The 24.dp padding here applies to every detail row, price and button below.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // SpaceBetween keeps the text column on the left and pushes the heart box to the
                // right edge.
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives this column whatever width is left after the heart box is
                    // measured. The 20.dp end padding keeps long titles from running into the
                    // icon.
                    Column(
                        modifier = Modifier.weight(1f).padding(end = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // The title line joins make and model with one space, for example make
                        // "Fiat" and model "Uno" give "Fiat Uno".
                        IdsTextLabel(
                            text = "${deal.makeDescription} ${deal.modelDescription}",
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.MEDIUM
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The second, smaller line joins trim and gear in the same way.
                        IdsTextLabel(
                            text = "${deal.trimDescription} ${deal.gearDescription}",
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.SMALL
                        )
                    }
                    // The heart is centred vertically against the two text lines and inset 12.dp
                    // from the right edge.
                    Box(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(end = 12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // FavoriteDealCheckedChange is built on each click, with the current
                        // checkedState, deal, listDeals and onUpdateWishList, not with values
                        // captured on an earlier pass.
                        IdsSelectorsIcons(
                            style = IdsSelectorsIconsStateStyleType.ENABLED,
                            state = checkedState,
                            onClick = {
                                FavoriteDealCheckedChange(
                                    onCheckedChange = onCheckedChange,
                                    state = checkedState,
                                    viewModel = viewModel,
                                    deal = deal,
                                    listDeals = listDeals,
                                    onUpdateWishList = onUpdateWishList ?: {}
                                )(checkedState)
                            },
                            type = IdsSelectorsIconsType.FAVORITE_HEARTH
                        )
                    }
                }
                // The price sits between an 18.dp gap above a soft divider and a 16.dp gap below
                // it.
                Spacer(modifier = Modifier.height(18.dp))
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.NeutralOnLight(opacity = IdsDividerNeutralOpacityType.SOFT)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // All price formatting is done by buildPrice. This label only sets bold, large
                // styling on its result.
                IdsTextLabel(
                    buildPrice(deal.price),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.BASE,
                    labelFont = IdsTextLabelFont.BOLD,
                    labelSize = IdsTextLabelSize.LARGE
                )
                Spacer(modifier = Modifier.height(16.dp))
                // sellerType is compared with the enum's value field, so the deal stores the raw
                // value rather than the enum itself. Any other value, PF included, falls to the
                // else branch, which shows the seller name and city instead of the make logo.
                if (deal.sellerType == SellerType.DEALERSHIP.value) {
                    // The dealership layout puts the make logo, then the make name, then a year
                    // and km column in one row.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The logo row is centred vertically so the avatar lines up with the two
                        // stacked labels at the end.
                        Row(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The logo path is built from makeId and makeImageVersion. For
                            // example, makeId 12 with version 3 ends in "12_3.png", so a new
                            // version value leads to a different file.
                            val imageUrl = "http://img0.autos.example/dbimg/imgmarca/1/" +
                                "${deal.makeId}_${deal.makeImageVersion}.png"
                            // Coil loads the logo asynchronously and remembers the painter across
                            // recompositions. The request is built with LocalContext.current, not
                            // with the class's context field.
                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(data = imageUrl).build()
                            )
                            // The avatar draws the painter in its original form, showing whatever
                            // Coil has loaded so far.
                            IdsBrandAvatar(type = IdsBrandAvatarType.IdsBrandAvatarOriginal(painter))
                        }
                        // weight(1f) lets the make name take the free width between the logo and
                        // the year column, which pushes that column to the far end.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The make name uses the VARIANT state and 16.dp horizontal padding,
                            // which spaces it from both the logo and the year column.
                            IdsTextLabel(
                                deal.makeDescription,
                                1,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Manufacturing and model year are joined with a slash, for example
                            // 2020 and 2021 give "2020/2021".
                            IdsTextLabel(
                                "${deal.manufacturingYear}/${deal.modelYear}",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                            // Here km is printed raw with a " km" suffix, for example 45000 gives
                            // "45000 km". The other branch passes km through buildKm instead.
                            IdsTextLabel(
                                "${deal.km} km",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                        }
                    }
                } else {
                    // For non-dealership sellers, the seller details sit on the left and the year
                    // and km sit on the right, pushed apart by SpaceBetween.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // orEmpty() turns a null seller name into an empty string, so the link
                            // renders blank instead of failing. No click handler is passed to it
                            // here.
                            IdsTextLink(
                                deal.sellerName.orEmpty(),
                                style = IdsTextLinkStyle.Default2,
                                font = IdsTextLinkFont.BOLD
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // The location reads "city, UF", for example a city of "Campinas" with
                            // UF "SP" gives "Campinas, SP".
                            IdsTextLabel(
                                "${deal.sellerCityDescription}, ${deal.sellerUf}",
                                style = IdsTextLabelStyle.NeutralOnLight,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // buildKm supplies the mileage text for this branch, and it is worked
                            // out before either label is drawn.
                            val modelKmText = buildKm(deal.km)
                            // In this branch the year label is bold on the NeutralOnLight style,
                            // unlike the regular-weight year in the dealership branch.
                            IdsTextLabel(
                                "${deal.manufacturingYear}/${deal.modelYear}",
                                style = IdsTextLabelStyle.NeutralOnLight,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.BOLD,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            IdsTextLabel(
                                modelKmText,
                                style = IdsTextLabelStyle.NeutralOnLight,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                        }
                    }
                }
                // A 24.dp gap separates the seller block from the action buttons.
                Spacer(modifier = Modifier.height(24.dp))
                // Each button gets weight(1f), so a single button fills the row and two buttons
                // split the width evenly.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {
                    // Read once so every branch below tests the same value. The dealership and PF
                    // branches both use FavoriteDealDealerOrFinancingClick and differ only in their title.
                    val dealSellerType = deal.sellerType
                    // Dealerships and private sellers get a single button, other sellers get two
                    if (dealSellerType == SellerType.DEALERSHIP.value) {
                        // The handler object is created when the button composes, using the deal
                        // and context of that pass. This differs from the heart, whose action is
                        // built inside the click lambda.
                        IdsMainButton(
                            title = stringResource(id = R.string.favorite_deal_component_dealership_button_title),
                            type = IdsMainButtonStyleType.DefaultPrimary,
                            state = IdsMainButtonStateType.ENABLED,
                            paddingType = IdsMainButtonPaddingType.DEFAULT,
                            onClick = FavoriteDealDealerOrFinancingClick(deal, context),
                            modifier = Modifier.weight(1f)
                        )
                    } else if (dealSellerType == SellerType.PF.value) {
                        // The PF button runs the same handler as the dealership button, with a
                        // different string resource for its title.
                        IdsMainButton(
                            title = stringResource(id = R.string.favorite_deal_component_pf_button_title),
                            type = IdsMainButtonStyleType.DefaultPrimary,
                            state = IdsMainButtonStateType.ENABLED,
                            paddingType = IdsMainButtonPaddingType.DEFAULT,
                            onClick = FavoriteDealDealerOrFinancingClick(deal, context),
                            modifier = Modifier.weight(1f)
                        )
                    } else {
                        // The first of the two buttons uses the secondary style and
                        // FavoriteDealFinancingClick.
                        IdsMainButton(
                            title = stringResource(id = R.string.favorite_deal_component_first_button_title),
                            type = IdsMainButtonStyleType.DefaultSecondary,
                            state = IdsMainButtonStateType.ENABLED,
                            paddingType = IdsMainButtonPaddingType.DEFAULT,
                            onClick = FavoriteDealFinancingClick(deal, context),
                            modifier = Modifier.weight(1f)
                        )
                        // An empty Spacer with 16.dp horizontal padding on each side takes up
                        // 32.dp of width between the two buttons.
                        Spacer(modifier = Modifier.padding(horizontal = 16.dp))
                        // No paddingType is passed here, so this button uses the component's
                        // default padding. weight(1f) already fixes its width, and fillMaxWidth
                        // only fills the share that the weight gives it.
                        IdsMainButton(
                            title = stringResource(id = R.string.favorite_deal_component_second_button_title),
                            type = IdsMainButtonStyleType.DefaultPrimary,
                            state = IdsMainButtonStateType.ENABLED,
                            onClick = FavoriteDealAlternateFinancingClick(deal, context),
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

}

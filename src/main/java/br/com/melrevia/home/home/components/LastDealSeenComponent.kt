/*
 * Renders one card of a home carousel for a recently viewed vehicle deal, showing a photo, make
 * and model, price, a favorite heart, the two years and the mileage. Tapping the card logs an
 * analytics event through HomeViewModel, stores the deal and its favorite flag in the current back
 * stack entry, and navigates to the vehicle details route. Tapping the heart while logged in asks
 * FavoriteDealsViewModel to add or remove the deal and passes the resulting list up through
 * onUpdateWishList. The heart's state is not set by the tap itself; it follows the FavoriteAction
 * returned by the view model, through a LaunchedEffect. Private helpers format the price, the
 * kilometres and the photo link.
 */
package br.com.melrevia.home.home.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import br.com.melrevia.domain.entity.FavoriteAction
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.domain.entity.LastDealSeen
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.home.HomeViewModel
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import coil.compose.AsyncImage
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * wishListState holds deal ids as strings, so membership is always checked with dealId.toString().
 * index is only forwarded to the analytics event. handleLogin receives the login result on every
 * heart tap.
 */
@Composable
fun LastDealSeenComponent(
    navController: NavController,
    deal: LastDealSeen,
    viewModel: HomeViewModel,
    wishListState: MutableState<List<String>>,
    handleLogin: (Boolean) -> Unit,
    onUpdateWishList: (List<FavoriteDeal>) -> Unit,
    index: Int
) {
    // Holds the last favorite result for this card. It is seeded from the wish list on first
    // composition only: remember has no keys, so later changes to wishListState or deal do not
    // reseed it.
    val action = remember {
        mutableStateOf(
            FavoriteAction(isFavorite = wishListState.value.contains(deal.dealId.toString()))
        )
    }
    // Holds what the heart shows. It is seeded from the same membership check, so the first frame
    // matches the list before any effect runs.
    val stateIcon = remember {
        mutableStateOf(
            if (wishListState.value.contains(deal.dealId.toString())) IdsSelectorsIconsStateType.SELECTED else IdsSelectorsIconsStateType.UNSELECTED
        )
    }

    // Restarts whenever favoriteAction stores a new FavoriteAction. This is where a heart tap
    // finally becomes SELECTED or UNSELECTED; for example, a result with isFavorite = true selects
    // the icon.
    LaunchedEffect(action.value) {
        stateIcon.value = if (action.value.isFavorite) {
            IdsSelectorsIconsStateType.SELECTED
        } else {
            IdsSelectorsIconsStateType.UNSELECTED
        }
    }

    // Restarts when the wish list value changes. It still derives the icon from
    // action.value.isFavorite rather than from list membership, so it reapplies the last stored
    // result.
    LaunchedEffect(wishListState.value) {
        stateIcon.value = if (action.value.isFavorite) {
            IdsSelectorsIconsStateType.SELECTED
        } else {
            IdsSelectorsIconsStateType.UNSELECTED
        }
    }

    // Obtained from the current ViewModelStoreOwner, so cards shown under the same owner share one
    // instance.
    val favoriteDealsViewModel: FavoriteDealsViewModel = hiltViewModel()
    // Coroutines launched from the heart are cancelled when this card leaves composition.
    val scope = rememberCoroutineScope()

    // On click, the analytics event is sent first. The favorite flag is then read from
    // wishListState at tap time, not from stateIcon. The three savedStateHandle values go to the
    // entry that is current before navigate; once navigate runs, that entry is no longer current,
    // so the writes must come first. In the analytics items, item_category carries the km. The
    // card is fixed at 195 by 234 dp, with the same 12 dp radius for clip and border.
    Card(
        modifier = Modifier
            .clickable(onClick = {
                viewModel.sendFirebaseBundle(
                    "search",
                    "home",
                    "carrossel de an\u00fancios",
                    index = index,
                    itemListName = "carrossel home",
                    items = mapOf(
                        "item_id" to deal.dealId.toString(),
                        "item_name" to deal.modelDescription,
                        "item_brand" to deal.makeDescription,
                        "item_variant" to deal.modelYear.toString(),
                        "price" to deal.price.toString(),
                        "currency" to "BRL",
                        "item_category" to deal.km.toString(),
                        "item_category_3" to deal.sellerUf,
                        "item_category_4" to deal.sellerCityDescription,
                        "item_category_5" to deal.sellerType.toString()
                    )
                )
                val actionResult = wishListState.value.contains(deal.dealId.toString())

                navController.currentBackStackEntry?.savedStateHandle?.set("isFavorite", actionResult)
                navController.currentBackStackEntry?.savedStateHandle?.set("dealId", deal.dealId)
                navController.currentBackStackEntry?.savedStateHandle?.set("lastDealSeen", deal)

                navController.navigate(LeafScreen.VehicleDetails.route)
            })
            .width(195.dp)
            .height(234.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFD6D0CC), shape = RoundedCornerShape(12.dp)),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // Only the first image is used. With no images the id is empty, and if loading fails
            // the default car drawable is shown. Crop fills the 116 dp band without letterboxing.
            AsyncImage(
                model = buildPhotoLink(deal.images.firstOrNull().orEmpty()),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(116.dp),
                contentScale = ContentScale.Crop,
                error = painterResource(id = R.drawable.default_car_image)
            )

            Divider(
                color = Color(0xFFD6D0CC),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Only the text area gets 12 dp side padding, so the image and divider above stay edge
            // to edge.
            Column(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
            ) {
                // Name and price sit on the left; SpaceBetween pushes the heart to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        IdsTextLabel(
                            text = "${deal.makeDescription} ${deal.modelDescription}",
                            style = IdsTextLabelStyle.NeutralOnLight,
                            stateType = IdsTextLabelStateType.BASE,
                            labelSize = IdsTextLabelSize.X_SMALL,
                            labelFont = IdsTextLabelFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        IdsTextLabel(
                            text = buildPrice(deal.price),
                            style = IdsTextLabelStyle.NeutralOnLight,
                            stateType = IdsTextLabelStateType.BASE,
                            labelSize = IdsTextLabelSize.MEDIUM,
                            labelFont = IdsTextLabelFont.BOLD
                        )
                    }
                    // handleLogin runs after every tap with the login result. When the user is
                    // logged out, that call is the only effect of the tap.
                    IdsSelectorsIcons(
                        style = IdsSelectorsIconsStateStyleType.ENABLED,
                        state = stateIcon.value,
                        onClick = {
                            val isLogged = viewModel.isUserLogged()
                            if (isLogged) {
                                // Each branch launches the view model call and then returns the
                                // current value, so this assignment leaves the icon unchanged at
                                // tap time. The view model receives a new SnapshotStateList built
                                // from the current ids, not the list held in wishListState.
                                stateIcon.value = when (stateIcon.value) {
                                    IdsSelectorsIconsStateType.UNSELECTED -> {
                                        // UNSELECTED means the deal is not in the favorites yet,
                                        // so the request is sent with isFavorite = true. The
                                        // returned FavoriteAction replaces action.value when the
                                        // call resumes.
                                        scope.launch {
                                            action.value = favoriteDealsViewModel.favoriteAction(
                                                dealId = deal.dealId,
                                                isFavorite = true,
                                                wishList = wishListState.value.toMutableStateList()
                                            ) {
                                                // The callback's list of FavoriteDeal goes to the
                                                // caller; this card never writes wishListState
                                                // itself.
                                                onUpdateWishList(it)
                                            }
                                        }
                                        stateIcon.value
                                    }

                                    // SELECTED means the deal is a favorite, so the request is
                                    // sent with isFavorite = false.
                                    IdsSelectorsIconsStateType.SELECTED -> {
                                        scope.launch {
                                            action.value = favoriteDealsViewModel.favoriteAction(
                                                dealId = deal.dealId,
                                                isFavorite = false,
                                                wishList = wishListState.value.toMutableStateList()
                                            ) {
                                                onUpdateWishList(it)
                                            }
                                        }

                                        stateIcon.value
                                    }

                                    else -> stateIcon.value
                                }
                            }

                            handleLogin(isLogged)
                        },
                        type = IdsSelectorsIconsType.FAVORITE_HEARTH
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.NeutralOnLight(
                        IdsDividerNeutralOpacityType.SOFT
                    )
                )
                // Spacing is 12 dp above this row, matching the gap between the image divider and
                // the title.
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Manufacturing year comes before model year; for example, 2020 and 2021 show
                    // as "2020/2021".
                    IdsTextLabel(
                        text = "${deal.manufacturingYear}/${deal.modelYear}",
                        style = IdsTextLabelStyle.NeutralOnLight,
                        stateType = IdsTextLabelStateType.BASE,
                        labelSize = IdsTextLabelSize.X_SMALL,
                        labelFont = IdsTextLabelFont.BOLD
                    )

                    IdsTextLabel(
                        text = buildKm(deal.km),
                        style = IdsTextLabelStyle.NeutralOnLight,
                        stateType = IdsTextLabelStateType.BASE,
                        labelSize = IdsTextLabelSize.X_SMALL,
                        labelFont = IdsTextLabelFont.REGULAR
                    )
                }
            }
        }
    }
}

/**
 * Uses Brazilian Portuguese currency formatting: the R$ symbol, dot grouping and two comma
 * decimals. For example, 45990.0 gives "R$ 45.990,00", where the gap after the symbol may be a
 * non-breaking space.
 */
private fun buildPrice(price: Double): String {
    val formatter = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
    return formatter.format(price)
}

private fun buildKm(km: Int): String {
    // %,d groups digits with the default locale's separator, and any comma is then turned into a
    // dot. For example, 12345 gives "12,345" under a US locale and becomes "12.345km"; under pt-BR
    // the dot is already there. A locale with another separator keeps it unchanged.
    val numKm = String.format("%,d", km).replace(",", ".")
    return "${numKm}km"
}

/**
 * Substitutes the image id into the fixed URL template. An empty id leaves that path segment
 * blank, and the image view above then shows its error drawable if loading fails.
 */
private fun buildPhotoLink(photoId: String): String = "https://img0.photos.example/dbimg/imgadicionalanuncio/0/{photoId}".replace("{photoId}", photoId)

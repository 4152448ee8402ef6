/*
 * Renders one favorited deal as a tappable, bordered card and provides the price, mileage and
 * intent helpers its content uses. Photo ids become image URLs, and a pager state and a selector
 * state are remembered across recompositions and passed, with the view model and wishlist
 * callback, to FavoriteDealContent. The open* helpers fire implicit intents by action name and
 * swallow launch failures.
 */
package br.com.melrevia.home.wishlist.components

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import com.google.accompanist.pager.rememberPagerState
import java.text.NumberFormat
import java.util.Locale

@Composable
fun FavoriteDealComponent(
    navController: NavController,
    viewModel: FavoriteDealsViewModel,
    deal: FavoriteDeal,
    onUpdateWishList: (List<FavoriteDeal>) -> Unit,
    listDeals: List<FavoriteDeal>,
) {
    val context = LocalContext.current
    // Destructuring the MutableState yields the current selector value and its setter; remember
    // keeps it across recompositions only, and it starts as SELECTED for each card.
    val (type, onCheckedChange) = remember {
        mutableStateOf(
            IdsSelectorsIconsStateType.SELECTED
        )
    }

    val images = deal.images.map {
        buildPhotoLink(it)
    }
    val pagerState = rememberPagerState()

    Surface {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 1.dp,
                    color = Color(0xFFD6D0CC),
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable {
                    // Hand the deal id to the details screen through the current back stack entry
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "dealId",
                        deal.dealId
                    )
                    // The id is written first, on the entry that is current before navigation, so
                    // the details screen finds "dealId" on its previous back stack entry.
                    navController.navigate(LeafScreen.VehicleDetails.route)
                },
            elevation = 8.dp,
        ) {
            // FavoriteDealContent returns a composable lambda, which the trailing () invokes right
            // here inside the Card's content.
            FavoriteDealContent(
                pagerState = pagerState,
                images = images,
                deal = deal,
                state = type,
                onCheckedChange = onCheckedChange,
                viewModel = viewModel,
                listDeals = listDeals,
                onUpdateWishList = onUpdateWishList,
                context = context
            )()
        }
    }
}


private fun buildPhotoLink(photoId: String) =
    "https://img0.cdn.example/dbimg/imgadicionalanuncio/0/$photoId"
        .replace("{photoId}", photoId)

internal fun buildPrice(price: Double): String {
    // Uses the pt-BR currency format, so 1234.5 becomes R$ 1.234,50.
    return NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(price)
}

internal fun buildKm(km: Int): String {
    // %,d groups with the default locale's separator; under a comma-grouping locale 12345 becomes
    // 12,345, and the replace turns it into 12.345km.
    return "${String.format("%,d", km).replace(",", ".")}km"
}

internal fun openSimulationFinancing(dealId: Long, isFinancing: Boolean, context: Context) {
    try {
        // Starts an implicit intent by the action "leadAction", with extras key_from_financing and
        // deal_id; whichever activity the system resolves for that action receives it.
        ContextCompat.startActivity(
            context,
            Intent().also { it.action = "leadAction" }
                .also { it.putExtra("key_from_financing", isFinancing) }
                .also { it.putExtra("deal_id", dealId) },
            null
        )
    } catch (ex: Exception) {
        // Any launch failure, such as no activity matching the action, is only logged, so the tap
        // has no visible effect.
        Log.e("Error", "Erro ao tentar abrir")
    }
}

fun openDealershipMessage(dealId: Long, context: Context) {
    try {
        // Same pattern as openSimulationFinancing, with the action "dealershipAction" and only
        // deal_id as an extra; failures are logged and dropped.
        ContextCompat.startActivity(
            context,
            Intent().also { it.action = "dealershipAction" }
                .also { it.putExtra("deal_id", dealId) },
            null
        )
    } catch (ex: Exception) {
        Log.e("Error", "Erro ao tentar abrir")
    }
}

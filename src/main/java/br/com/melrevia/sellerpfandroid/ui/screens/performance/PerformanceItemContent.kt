/*
 * Builds the performance screen body from constructor values alone and keeps no state of its own.
 * The body has a scam security card, a clickable deal card, two metric rows and a clickable tips
 * card. Both clickable cards send a "navigation_click" event before they act. The metric rows show
 * "0" while the optional performance response is null.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.composition.organism.card.IdsHomeCard
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PerformanceEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.ui.screens.performance.components.SimpleListComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PerformanceItemContent(private val sendFirebaseEvent: (String, Bundle) -> Unit, private val viewModel:PerformanceViewModel, private val showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit, private val navController: NavController, private val deal: Deal, private val listFirstCard: List<@Composable (() -> Unit)>, private val performanceData: PerformanceResponse?, private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val listSecondCard: List<@Composable (() -> Unit)>) {
    /**
     * Runs inside the lazy list's item block; the column padding leaves 60 dp above the first card
     * and 24 dp on the other sides.
     */
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 60.dp, end = 24.dp, bottom = 24.dp)
        ) {
            // The button action gets the same event sender, view model and sheet callback that
            // this class received.
            WhatsAppScamSecurityCard(
                onButtonClick = WhatsappScamSecurityCardAction(sendFirebaseEvent, viewModel, showWhatsappScamSecurityTipsSheet)
            )

            Surface(
                modifier = Modifier.clickable {
                    // The "veiculo" event is sent first, so it goes out before navigation can
                    // leave this screen.
                    sendFirebaseEvent(
                        "navigation_click",
                        PerformanceEventsBundle.createPerformanceFirebaseEventBundle("veiculo")
                    )
                    // Uses the deal given to the constructor, so the card always opens the deal
                    // this item was built with.
                    AppNavigationUtils.navigateToDealDetailWithArguments(navController, false, deal.id)
                }
            ) {
                PerformanceFirstCardContent(listFirstCard, deal)
            }


            Column(
                modifier = Modifier
                    .padding(top = 52.dp, bottom = 52.dp)
            ) {
                SimpleListComponent(
                    iconSvg = R.drawable.icon_search,
                    title = stringResource(R.string.views_in_a_search),
                    description = performanceData?.viewAtList?.toString() ?: "0",
                    hasDivider = true,
                )
                // Same fallback for detailView; hasDivider is left at the component's default.
                SimpleListComponent(
                    iconSvg = R.drawable.ic_car,
                    title = stringResource(R.string.deal_visits),
                    description = performanceData?.detailView?.toString() ?: "0",
                )
            }

            Surface(
                modifier = Modifier.clickable {
                    sendFirebaseEvent(
                        "navigation_click",
                        PerformanceEventsBundle.createPerformanceFirebaseEventBundle("dicas")
                    )
                    // show() suspends while the sheet animates, so it has to run in a coroutine
                    // launched from the click.
                    coroutineScope.launch {
                        // The sheet skips its half-expanded state, so show() goes straight to
                        // Expanded.
                        sheetState.show()
                    }
                }
            ) {
                SecondHomeCardContent(listSecondCard).invoke()
            }
        }
    }
}

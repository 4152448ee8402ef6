/*
 * Builds the body of a bottom action sheet with Jetpack Compose, choosing one of four layouts from
 * the optional deal holder, the fromList flag and a view-model flag. When the holder carries a
 * deal, the sheet shows either management options picked by the deal's status (not opened from the
 * list) or a single analysis-tracking header (opened from the list). With no deal, it shows either
 * an explanation of expired deals or an explanation of deals under analysis, depending on whether
 * isChipExpiredDealsActive reports true. Option rows get their click handlers from action helpers
 * that receive the constructor's context, navController, viewModel and deal holder unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.Grey
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.SoftBorder
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.VeryBlack

/**
 * Class to Seller PF ActionSheet content
 */
internal class ActionSheetContent(
    private val deal: MutableLiveData<Deal>?,
    private val fromList: Boolean,
    private val viewModel: MyDealsViewModel,
    private val context: Context,
    private val navController: NavController
) {
    /**
     * Renders the sheet; invoking the instance as a composable function keeps all the constructor
     * values in scope, so callers only write actionSheetContent(). Every read of deal.value and of
     * the view-model flag happens during composition, so the chosen layout reflects their values
     * at the time of this composition. Nothing here observes the LiveData, so a later change to
     * the deal shows up only when composition runs again for another reason.
     */
    @Composable
    operator fun invoke() {
        // Bottom arrangement pushes the white panel to the lower edge when the parent gives this
        // column more height than the panel needs.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Clip comes before background so the white fill follows the 16dp rounded top corners;
            // swapping them would paint square corners under the clip.
            Column(
                modifier = Modifier.fillMaxWidth().clip(
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ).background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Drag-handle pill: the top padding is applied before clip and background, so the
                // 8dp gap stays transparent and only the 42x4dp bar is grey. A 100dp corner radius
                // exceeds half the 4dp height, which rounds the ends fully.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .background(SoftBorder)
                        .width(42.dp)
                        .height(4.dp)
                )
                // Padding is applied outside the scroll modifier, so the 24dp margin stays fixed
                // while long content, such as the expired-plans text, scrolls inside it. The
                // scroll state is remembered, so the position survives recomposition.
                Column(
                    modifier = Modifier.padding(24.dp).verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null holder and a holder whose value is null are treated alike here; both
                    // fall through to the informational branches below.
                    if (deal?.value != null) {
                        // fromList decides between the full management menu and the single
                        // analysis-tracking header.
                        if (!fromList) {
                            // Header row: title on the left, close icon pushed to the right by
                            // SpaceBetween; the 24dp bottom padding separates it from the first
                            // option.
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.management_options),
                                    fontSize = 16.sp,
                                    color = VeryBlack
                                )
                                Image(
                                    modifier = Modifier.width(14.dp).height(14.dp)
                                        .clickable {
                                            // Unlike the other handlers in this sheet, closeAction
                                            // is called only when the icon is tapped, inside the
                                            // click lambda, rather than while composing.
                                            closeAction(
                                                context = context,
                                                viewModel = viewModel
                                            )
                                        },
                                    painter = painterResource(id = R.drawable.ic_exit),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                            }
                            when {
                                // The when has no else: a status matched by none of these branches
                                // renders only the header row above. The !! relies on the value
                                // still being non-null after the check above, since a LiveData
                                // getter is not smart-cast.
                                deal.value!!.status == DealStatus.INCOMPLETE -> {
                                    // deleteAction is called during composition, and whatever it
                                    // returns becomes the row's action, so its arguments are
                                    // captured now. The label is lowercased with the device's
                                    // default locale.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_trash,
                                        description = stringResource(R.string.delete_deal_seller_pf)
                                            .lowercase(),
                                        action = deleteAction(
                                            context = context,
                                            navController = navController,
                                            dealStatus = deal,
                                            viewModel = viewModel
                                        )
                                    )
                                    // 1dp divider; dividers go only between items, so the last
                                    // entry of each group has none below it.
                                    Box(
                                        modifier = Modifier.background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    // Every status group ends with this same help entry, which
                                    // receives only the context.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_help,
                                        description = stringResource(R.string.need_help),
                                        action = helpAction(context = context)
                                    )
                                }
                                // Expired deals offer edit, disable and help, with no delete
                                // entry.
                                deal.value!!.status == DealStatus.EXPIRED -> {
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_pencil,
                                        description = stringResource(R.string.edit_deal).lowercase(),
                                        action = editAction(
                                            context = context,
                                            navController = navController,
                                            deal = deal
                                        )
                                    )
                                    Box(
                                        modifier = Modifier
                                            .background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    // disableAction gets the whole holder, not the unwrapped Deal,
                                    // so it can read the value itself when it runs.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ici_toggle,
                                        description = stringResource(R.string.disable_deal),
                                        action = disableAction(
                                            context = context,
                                            navController = navController,
                                            dealStatus = deal,
                                            viewModel = viewModel
                                        )
                                    )
                                    Box(
                                        modifier =
                                        Modifier.background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_help,
                                        description = stringResource(R.string.need_help),
                                        action = helpAction(context = context)
                                    )
                                }
                                // The active group is the only one with a show-deal entry and has
                                // four options in all.
                                deal.value!!.status == DealStatus.ACTIVE -> {
                                    // This edit call passes no context, and its label is not
                                    // lowercased, unlike the edit entries for the other statuses.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_pencil,
                                        description = stringResource(R.string.edit_deal),
                                        action = editAction(
                                            navController = navController,
                                            deal = deal
                                        )
                                    )
                                    Box(
                                        modifier = Modifier.background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    // showAction receives the context and the holder, but not the
                                    // navController or the view model.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_deal,
                                        description = stringResource(R.string.show_deal),
                                        action = showAction(
                                            context = context,
                                            dealStatus = deal
                                        )
                                    )
                                    Box(
                                        modifier = Modifier.background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ici_toggle,
                                        description = stringResource(R.string.disable_deal),
                                        action = disableAction(
                                            context = context,
                                            navController = navController,
                                            dealStatus = deal,
                                            viewModel = viewModel
                                        )
                                    )
                                    Box(
                                        modifier = Modifier
                                            .background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_help,
                                        description = stringResource(R.string.need_help),
                                        action = helpAction(context = context)
                                    )
                                }
                                // Three statuses share one menu: edit, delete, help. Adding a new
                                // DealStatus needs a branch here, or such deals show only the
                                // header.
                                deal.value!!.status == DealStatus.WAITING_PAYMENT ||
                                deal.value!!.status == DealStatus.IN_ANALYSIS ||
                                deal.value!!.status == DealStatus.FRAUD -> {
                                    // Same edit entry as for expired deals, including the
                                    // lowercased label and the context argument.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_pencil,
                                        description = stringResource(R.string.edit_deal).lowercase(),
                                        action = editAction(
                                            context = context,
                                            navController = navController,
                                            deal = deal
                                        )
                                    )
                                    Box(
                                        modifier = Modifier.background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    // Delete appears second here but first for INCOMPLETE deals;
                                    // the order of entries in each group is set only by the order
                                    // of these calls.
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_trash,
                                        description =
                                        stringResource(R.string.delete_deal_seller_pf).lowercase(),
                                        action = deleteAction(
                                            context = context,
                                            navController = navController,
                                            dealStatus = deal,
                                            viewModel = viewModel
                                        )
                                    )
                                    Box(
                                        modifier = Modifier.background(SoftBorder)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                    ActionSheetItemComponent(
                                        resourceId = R.drawable.ic_help,
                                        description = stringResource(R.string.need_help),
                                        action = helpAction(context = context)
                                    )
                                }
                            }
                        } else {
                            // Opened from the list with a deal present: only a header is shown,
                            // with no option rows below it.
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "acompanhar análise",
                                    fontSize = 16.sp,
                                    color = VeryBlack
                                )
                                // The exit icon's click handler comes from trackAnalysisAction,
                                // which is built during composition from the view model alone, not
                                // from closeAction.
                                Image(
                                    modifier = Modifier.width(14.dp).height(14.dp)
                                        .clickable(
                                            onClick = trackAnalysisAction(
                                                viewModel = viewModel
                                            )
                                        ),
                                    painter = painterResource(id = R.drawable.ic_exit),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    } else if (deal?.value == null && viewModel.isChipExpiredDealsActive().value == true) {
                        // Reached when no deal is present and the view model's flag value is
                        // exactly true; a false or null flag falls through to the analysis
                        // explanation.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "o que são os anúncios expirados?",
                                fontSize = 16.sp,
                                color = VeryBlack
                            )
                            // expiredInfoAction supplies this close icon's handler, so dismissing
                            // the info sheet can differ from closing the deal menu.
                            Image(
                                modifier = Modifier.width(14.dp).height(14.dp)
                                    .clickable(
                                        onClick = expiredInfoAction(
                                            context = context,
                                            viewModel = viewModel
                                        )
                                    ),
                                painter = painterResource(id = R.drawable.ic_exit),
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }
                        // Literal text, not a string resource, so it is not localized; the same
                        // holds for every text in this and the next branch.
                        Text(
                            text = "Todo o anúncio " +
                                "que atinge o prazo de vencimento de plano passa " +
                                "para o status expirado. " +
                                "Saiba mais sobre os prazos e condições dos planos disponíveis:",
                            fontSize = 14.sp,
                            color = Grey
                        )
                        // Each plan title uses 24dp top padding to separate it from the previous
                        // paragraph and 8dp bottom padding before its description.
                        Text(
                            text = "plano 30 dias",
                            fontSize = 16.sp,
                            color = VeryBlack,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                        )
                        // The 30- and 60-day descriptions differ only in the number of days.
                        Text(
                            text =
                            "O anúncio ficará publicado por 30 dias corridos. " +
                                "Após o prazo, caso queira reativar seu anúncio " +
                                "será necessário escolher novamente um plano.",
                            fontSize = 14.sp,
                            color = Grey
                        )
                        Text(
                            text = "plano 60 dias",
                            fontSize = 16.sp,
                            color = VeryBlack,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                        )
                        Text(
                            text =
                            "O anúncio ficará publicado por 60 dias corridos. " +
                                "Após o prazo, caso queira reativar seu anúncio " +
                                "será necessário escolher novamente um plano.",
                            fontSize = 14.sp,
                            color = Grey
                        )
                        // Third plan title; it takes the same 16sp bold style and padding as the
                        // two above.
                        Text(
                            text = "plano Até Vender",
                            fontSize = 16.sp,
                            color = VeryBlack,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                        )
                        // The last paragraph of this branch has no bottom padding; the spacing
                        // below it comes only from the outer column's 24dp padding.
                        Text(
                            text =
                            "O plano tem validade ilimitada, " +
                                "mas para evitar que carros já vendidos continuem publicados no site, " +
                                "o anúncio é desativado a cada 90 dias. " +
                                "Não se preocupe, a renovação é sem custos e " +
                                "você será notificado quando o prazo chegar.",
                            fontSize = 14.sp,
                            color = Grey
                        )
                    } else {
                        // Fallback when no deal is present and the expired-deals flag is not true;
                        // it explains the analysis state.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "por que o anúncio está em análise?",
                                fontSize = 16.sp,
                                color = VeryBlack
                            )
                            // analysisInfoAction is called while composing, with the context and
                            // view model, and its returned handler closes this info view.
                            Image(
                                modifier = Modifier.width(14.dp).height(14.dp)
                                    .clickable(
                                        onClick = analysisInfoAction(
                                            context = context,
                                            viewModel = viewModel
                                        )
                                    ),
                                painter = painterResource(id = R.drawable.ic_exit),
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }
                        // First explanatory paragraph; grey 14sp body text, matching the
                        // paragraphs in the expired branch.
                        Text(
                            text =
                            "Todo anúncio que entra em análise, " +
                                "precisa passar por uma verificação de informações antes de ser publicado. " +
                                "Realizamos essa ação, " +
                                "pois temos um compromisso com a segurança de nossos clientes.",
                            fontSize = 14.sp,
                            color = Grey
                        )
                        // The second paragraph adds 24dp above to separate it from the first and
                        // 16dp below, on top of the column's 24dp padding.
                        Text(
                            text =
                            "Se o seu anúncio está em análise," +
                                " não se preocupe, entraremos em contato em até 2 dias úteis " +
                                "para finalizarmos a análise e publicarmos seu anúncio.",
                            fontSize = 14.sp,
                            color = Grey,
                            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
                        )
                    }
                }
            }
        }
    }
}

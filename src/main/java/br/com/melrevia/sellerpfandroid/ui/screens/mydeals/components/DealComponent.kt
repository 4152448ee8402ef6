/*
 * Renders one seller deal as a card in the deals list, and offers a helper that stores a deal on
 * the navigation back stack. DealComponent reads the deal's status to decide which parts appear.
 * The photo, status chip, options link and price always show, and the vehicle title shows only
 * when the trim has a name. The performance and messages links show for active or expired deals,
 * and a single orange main button appears for incomplete, waiting-payment or eligible expired
 * deals. Clicks are not handled here: each is turned into a handler by a helper call that receives
 * the deal plus the caller's callbacks, navigation controller or analytics sender, so the screen
 * owning the card decides what each action does.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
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
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsScreenStateParcelable
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.MidBlack
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.NeutralBlack
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.PrimaryOrange
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.SoftBorder
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.VeryBlack
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import coil.compose.AsyncImage
import org.koin.androidx.compose.getViewModel

/**
 * Draws the card for a single deal and holds no remembered state, so it recomposes purely from the
 * deal passed in. onOptionsButtonClicked, onContinueButtonClicked and onPayButtonClicked take the
 * whole deal, while onReactivatePlanButtonClicked takes a Long. sendFirebaseEvent takes an event
 * name and a Bundle and is forwarded to the options, performance and messages handlers.
 */
@Composable
fun DealComponent(
    deal: Deal,
    navController: NavHostController,
    onOptionsButtonClicked: (Deal) -> Unit,
    onContinueButtonClicked: (Deal) -> Unit,
    onPayButtonClicked: (Deal) -> Unit,
    onReactivatePlanButtonClicked: (Long) -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    val myDealsViewModel = getViewModel<MyDealsViewModel>()

    // The 24dp outer padding separates neighbouring cards. The card outline itself comes from two
    // borders below: rounded top corners on the photo and rounded bottom corners on the details
    // column, which together read as one bordered shape.
    Surface(modifier = Modifier.padding(24.dp)) {
        Column {
            // The first photo is the cover. Its id is force-unwrapped, so a first photo with a
            // null id throws here. With no photos, the link is built from id 0 instead.
            val photoLink = if (deal.photos.isNotEmpty())
                StringFormatters.buildPhotoLink(deal.photos[0].id!!)
            else StringFormatters.buildPhotoLink(0)

            // The border and the clip use the same shape, so the 1dp outline follows the rounded
            // corners of the cropped image. Crop fills the full-width 220dp box and cuts off
            // overflow instead of letterboxing.
            val roundedTopCorners = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            // When loading fails, Coil draws the bundled default car drawable in the same box. The
            // null content description marks the image as decorative for accessibility services.
            AsyncImage(
                model = photoLink,
                contentDescription = null,
                modifier = Modifier
                    .border(BorderStroke(1.dp, SoftBorder), roundedTopCorners)
                    .clip(shape = roundedTopCorners)
                    .fillMaxWidth()
                    .height(220.dp),
                error = painterResource(id = R.drawable.default_car_image),
                contentScale = ContentScale.Crop
            )

            // Only the bottom corners are rounded here, matching the photo's top corners. The
            // inner column carries the 24dp padding, so the border stays at the card edge.
            Column(
                modifier = Modifier
                    .border(
                        BorderStroke(1.dp, SoftBorder),
                        RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
                    )
                    .fillMaxWidth()
            ) {
                Column(modifier = Modifier.padding(24.dp)) {
                    // SpaceBetween pushes the status group to the left edge and the options link
                    // to the right edge.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The status label is force-unwrapped, so a status whose label is null
                            // throws during composition.
                            DealStatusChipComponent(dealStatus = deal.status.label!!)
                            // Only active deals show the extra text, which the formatter derives
                            // from publicationDate.
                            if (deal.status == DealStatus.ACTIVE) {
                                val lastInteractionText =
                                    StringFormatters.formatLastDealInteraction(deal.publicationDate)
                                Text(
                                    text = lastInteractionText,
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = NeutralBlack
                                )
                            }
                        }
                        // The whole icon-plus-text group is the touch target. OptionsClick builds
                        // its handler from the analytics sender, the options callback and the
                        // deal.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable(
                                onClick = OptionsClick(
                                    sendFirebaseEvent = sendFirebaseEvent,
                                    onOptionsButtonClicked = onOptionsButtonClicked,
                                    deal = deal
                                )
                            )
                        ) {
                            // The settings icon is fixed at 24dp square and separated from the
                            // label by 6dp of end padding.
                            Image(
                                painter = painterResource(id = R.drawable.ic_settings),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .width(24.dp)
                                    .height(24.dp),
                                contentScale = ContentScale.FillWidth
                            )
                            Text(
                                text = stringResource(id = R.string.options),
                                color = MidBlack,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }

                    // The title block and its divider render only when the trim has a name.
                    // Otherwise the price follows the header directly.
                    val trim = deal.vehicle.trim
                    if (trim.name != null) {
                        // Tapping the title runs the handler built by NavigateDetailsClick, but
                        // the row is disabled for INCOMPLETE deals, so those deals cannot be
                        // opened from here.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clickable(
                                    enabled = deal.status != DealStatus.INCOMPLETE,
                                    onClick = NavigateDetailsClick(deal = deal, navController = navController)
                                )
                                .padding(top = 24.dp)
                                .fillMaxWidth()
                        ) {
                            Column {
                                Text(
                                    text = deal.vehicle.make.name + " " + deal.vehicle.model.name,
                                    color = VeryBlack,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The second line holds the trim and the year or years;
                                // buildTrimWithYear decides whether the model year is appended.
                                Text(
                                    text = buildTrimWithYear(deal),
                                    color = NeutralBlack,
                                    fontSize = 14.sp
                                )
                            }

                            Image(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(12.dp)
                                    .height(12.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }

                        // Background comes after height in the chain, so only the 1dp strip is
                        // coloured. The 20dp top padding adds empty space above it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp)
                                .height(1.dp)
                                .background(SoftBorder)
                        )
                    }

                    // The price shows for every status and is converted to Float for the
                    // formatter.
                    Text(
                        text = StringFormatters.formatPriceBr(deal.sellPrice.toFloat()),
                        modifier = Modifier.padding(top = 20.dp),
                        color = NeutralBlack,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // The performance and messages rows, with their dividers, appear only for
                    // ACTIVE or EXPIRED deals.
                    if( deal.status == DealStatus.ACTIVE || deal.status == DealStatus.EXPIRED) {
                        // Padding comes after clickable in the chain, so the 40dp gap above the
                        // row is part of the tap area.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clickable(
                                    onClick = PerformanceClick(
                                        navController,
                                        deal,
                                        sendFirebaseEvent
                                    )
                                )
                                .padding(top = 40.dp)
                                .fillMaxWidth()
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_graph),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(24.dp)
                                        .height(24.dp),
                                    contentScale = ContentScale.FillWidth
                                )
                                Text(
                                    text = stringResource(id = R.string.access_performance),
                                    modifier = Modifier.padding(start = 16.dp),
                                    color = VeryBlack,
                                    fontSize = 16.sp
                                )
                            }

                            Image(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(12.dp)
                                    .height(12.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }

                        // This divider, with 20dp above and below, separates the performance link
                        // from the messages link.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp, bottom = 20.dp)
                                .height(1.dp)
                                .background(SoftBorder)
                        )

                        // LeadsClick receives the same navigation controller, deal and analytics
                        // sender as the performance link.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clickable(
                                    onClick = LeadsClick(
                                        navController,
                                        deal,
                                        sendFirebaseEvent
                                    )
                                )
                                .fillMaxWidth()
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both link rows share one layout: a 24dp icon, a label 16dp to
                                // its right, and a 12dp arrow pushed to the far edge.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_chat),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(24.dp)
                                        .height(24.dp),
                                    contentScale = ContentScale.FillWidth
                                )
                                Text(
                                    text = stringResource(
                                        id = R.string.access_messages
                                    ),
                                    modifier = Modifier.padding(start = 16.dp),
                                    color = VeryBlack,
                                    fontSize = 16.sp
                                )
                            }

                            Image(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(12.dp)
                                    .height(12.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }

                    // Main button follow the deal status
                    if (deal.status != DealStatus.ACTIVE && deal.status != DealStatus.IN_ANALYSIS) {
                        // The outer check already removes ACTIVE and IN_ANALYSIS, so those never
                        // reach this when. Any status not listed falls to the empty branch and
                        // shows no button.
                        when(deal.status) {
                            // Incomplete deals get a continue button whose handler is built from
                            // onContinueButtonClicked and the deal.
                            DealStatus.INCOMPLETE -> {
                                MainButton(
                                    title = stringResource(id = R.string.continue_deal),
                                    onClick = ContinueClick(
                                        onContinueButtonClicked = onContinueButtonClicked,
                                        deal = deal
                                    )
                                )
                            }

                            // Deals waiting for payment get a pay button whose handler is built
                            // from onPayButtonClicked and the deal.
                            DealStatus.WAITING_PAYMENT -> {
                                MainButton(
                                    title = stringResource(id = R.string.do_payment),
                                    onClick = PayClick(
                                        onPayButtonClicked = onPayButtonClicked,
                                        deal = deal
                                    )
                                )
                            }
                            DealStatus.EXPIRED -> {
                                // The force-unwraps rely on the preceding null checks of myPlan
                                // and its plan, and the plan id must be exactly 59. For example,
                                // plan id 59 with canRenew true shows the button. Plan id 59 with
                                // canRenew false, or any other id, leaves the expired deal with no
                                // main button.
                                val isPlan59 = deal.myPlan?.plan != null && deal.myPlan!!.plan!!.id == 59
                                if (isPlan59 && deal.canRenew) {
                                    MainButton(
                                        title = stringResource(id = R.string.reactive_deal),
                                        onClick = ReactivatePlanClick(
                                            onReactivatePlanButtonClicked = onReactivatePlanButtonClicked,
                                            deal = deal
                                        )
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-width orange call-to-action shared by the continue, pay and reactivate cases.
 * RoundedCornerShape(20) is a percentage, so the corners are 20 percent of the button's shorter
 * side. The 36dp top padding spaces it from the content above.
 */
@Composable
private fun MainButton(title: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 36.dp),
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryOrange)
    ) {
        // SpaceBetween puts the title at the left and the white 14dp arrow at the right edge
        // inside the button.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 6.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_white),
                contentDescription = null,
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
            )
        }
    }
}

/**
 * Builds the subtitle from the trim name, a space and the manufacture year, appending "/modelYear"
 * only when the two years differ. For example, trim "1.6" with years 2019 and 2020 gives "1.6
 * 2019/2020", while 2020 and 2020 gives "1.6 2020". The if expression is the last operand of the
 * concatenation, so it contributes only the suffix. The only caller here reaches it with a
 * non-null trim name; a null name would be concatenated as the text "null".
 */
private fun buildTrimWithYear(deal: Deal): String {
    return deal.vehicle.trim.name + " " + deal.vehicle.manufactureYear +
            if (deal.vehicle.manufactureYear != deal.vehicle.modelYear) "/${deal.vehicle.modelYear}" else ""
}

/**
 * Stores the deal on the back stack entry that is current at the moment of the call. The
 * "deal_update_status" key holds a DealDetailsScreenStateParcelable wrapping the deal. Because it
 * writes to whichever entry is current, calling it after navigating puts the values on the
 * destination's entry instead. If there is no current entry, both safe calls do nothing and
 * nothing is stored.
 */
fun setStateHandle(
    navController: NavController,
    deal: Deal
) {
    // The updated flag is always false from here.
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "deal_update_status", DealDetailsScreenStateParcelable(
            deal = deal,
            isDealUpdated = false
        )
    )
    // The deal is also stored directly under the "deal" key. Setting a key that already exists
    // replaces its earlier value.
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}

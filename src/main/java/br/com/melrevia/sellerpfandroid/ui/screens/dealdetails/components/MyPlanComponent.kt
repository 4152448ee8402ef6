/*
 * Renders the "my plan" section of the deal details screen as a heading followed by a card that
 * summarises the deal's plan. The card appears only when the deal has a plan. Inside it,
 * deal.status decides the tag colour, whether the publication and expiry dates show, the bottom
 * padding of the terms link and which action button comes last. The caller supplies the button
 * callbacks and an analytics sink, so this code holds no state of its own. Clicking the terms link
 * sends an analytics event and then opens an external page. Timestamps become day/month/year
 * strings through a helper at the end.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import br.com.melrevia.ids.ui.component.atoms.layout.IdsCardBase
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.informative.IdsTooltip
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipArrow
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipPosition
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless composable. Each action button calls back into the caller instead of acting itself,
 * and sendFirebaseEvent receives a screen name plus a Bundle built for the event.
 */
@Composable
fun MyPlanComponent(
    deal: Deal,
    onContinueButtonClicked: () -> Unit,
    onPayButtonClicked: () -> Unit,
    onReactivatePlanButtonClicked: () -> Unit,
    onFollowAnalysisButtonClicked: () -> Unit,
    sendFirebaseEvent: (screenName: String, bundle: Bundle) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
    ) {
        // The heading is drawn even when the deal has no plan, so the section title stays visible
        // with an empty body.
        IdsTextSection(
            text = stringResource(R.string.my_plan),
            style = IdsTextSectionStyle.Default,
            type = IdsTextSectionType.SECTION_1,
            modifier = Modifier.padding(
                top = 42.dp,
                bottom = 26.dp,
            )
        )

        // The context is read here, during composition, because a composition local cannot be read
        // inside the non-composable onClick lambda that later starts the browser activity.
        val context = LocalContext.current
        val status = deal.status
        // The tag colour follows the status: ACTIVE is success, INCOMPLETE and WAITING_PAYMENT are
        // neutral, and every other status, EXPIRED and IN_ANALYSIS included, falls to warning.
        var dealStatusStyle = when {
            status == DealStatus.ACTIVE -> IdsTagInfoStyle.DefaultSuccess

            status == DealStatus.INCOMPLETE -> IdsTagInfoStyle.DefaultNeutral

            status == DealStatus.WAITING_PAYMENT -> IdsTagInfoStyle.DefaultNeutral

            else -> IdsTagInfoStyle.DefaultWarning
        }
        // The card is drawn only for a non-null plan. This check is what lets the card body read
        // deal.myPlan.plan directly, with no further null handling.
        if (deal.myPlan != null)
        IdsCardBase(
            type = IdsCardBaseType.CARD_BASE_DEFAULT,
            bodyView = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                ) {
                    // A status with no label shows an empty tag rather than failing.
                    IdsInformativeTag(
                        text = deal.status.label ?: "",
                        style = dealStatusStyle,
                        type = IdsTagInfoType.FILLED,
                        modifier = Modifier.padding(bottom = 28.dp),
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(bottom = 28.dp),
                    ) {
                        IdsTextLabel(
                            text = deal.myPlan.plan.name,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.VARIANT,
                            labelFont = IdsTextLabelFont.BOLD,
                            labelSize = IdsTextLabelSize.MEDIUM,
                            modifier = Modifier
                                .padding(end = 12.dp)
                        )

                        // Tooltip copy is picked by an exact, case-sensitive match on the plan's
                        // display name. Any other name, such as "30 dias", gives an empty tooltip
                        // text.
                        var text = when (deal.myPlan.plan.name) {
                            "30 Dias" -> stringResource(R.string.tooltip_30_days_plan)
                            "60 Dias" -> stringResource(R.string.tooltip_60_days_plan)
                            "Até Vender" -> stringResource(R.string.tooltip_until_sell_plan)
                            else -> ""
                        }
                        IdsTooltip(
                            text = text,
                            position = IdsTooltipPosition.BoxTop,
                            arrow = IdsTooltipArrow.Left,
                        )
                    }

                    // The plan price is formatted by StringFormatters.formatPriceBr before
                    // display.
                    SimpleRowComponent(
                        title = stringResource(R.string.value),
                        description = StringFormatters.formatPriceBr(deal.myPlan.plan.price),
                        last = false,
                    )

                    // The payment row needs both a payment method and an installment value. If
                    // either is null the row is skipped. The description is the installment's
                    // string form, and the payment method itself is not shown.
                    if(deal.myPlan.paymentMethod != null && deal.myPlan.installment != null) {
                        SimpleRowComponent(
                            title = stringResource(R.string.payment_seller_pf),
                            description = "${deal.myPlan.installment}",
                            last = false,
                        )
                    }



                    // Deals still waiting for payment hide both date rows, so no empty dates
                    // appear before the plan starts.
                    if (deal.status != DealStatus.WAITING_PAYMENT){

                        SimpleRowComponent(
                            title = stringResource(R.string.published_on),
                            description = timestampToDate(deal.publicationDate),
                            last = false,
                        )
                        SimpleRowComponent(
                            title = stringResource(R.string.valid_until),
                            description = timestampToDate(deal.expirationDate),
                            last = false,
                        )
                    }
                    
                    // The terms title is resolved here, in the composable scope, so the click
                    // handler below needs no resource lookup.
                    val terms = stringResource(R.string.access_terms)
                    // ACTIVE and IN_ANALYSIS never get a final button, so the terms link takes
                    // 24dp of bottom padding for them. Other statuses take 20dp, and
                    // CardFinalButton's divider may follow. On click, the analytics event tagged
                    // with the plan name goes out first, then an ACTION_VIEW intent opens the
                    // terms page outside the app.
                    TermsComponent(
                        modifier = Modifier.padding(
                            bottom = if(deal.status == DealStatus.ACTIVE || deal.status == DealStatus.IN_ANALYSIS) 24.dp else 20.dp
                        ),
                        title = terms,
                        last = true,
                        onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                DealDetailsEventsBundle.createAccessTermsFirebaseEventBundle(
                                    plan = deal.myPlan.plan.name
                                )
                            )
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.portal.example/account/membership-terms")
                            )
                            ContextCompat.startActivity(context, intent, null)
                        }
                    )

                    // Picks the final action button by status. INCOMPLETE gets continue and
                    // WAITING_PAYMENT gets pay. EXPIRED gets reactivate only under the extra check
                    // below. Any other status that reaches here shows no button.
                    if (deal.status != DealStatus.ACTIVE && deal.status != DealStatus.IN_ANALYSIS) {
                        if (deal.status == DealStatus.INCOMPLETE)
                            CardFinalButton(
                                title = stringResource(R.string.continue_deal),
                                onClick = onContinueButtonClicked
                            )
                        else if(deal.status == DealStatus.WAITING_PAYMENT){
                            CardFinalButton(
                                title = stringResource(R.string.do_payment),
                                onClick = onPayButtonClicked
                            )
                        } else if(deal.status == DealStatus.EXPIRED){
                            // Reactivation needs both conditions: the plan id must equal 59 and
                            // deal.canRenew must be true. An expired deal that fails either check
                            // ends the card after the terms link.
                            if (deal.myPlan.plan.id == 59 && deal.canRenew) {
                                CardFinalButton(
                                    title = stringResource(R.string.reactive_deal),
                                    onClick = onReactivatePlanButtonClicked
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Shared footer for the action buttons, which keeps the separator and button styling the same for
 * every status that shows one.
 */
@Composable
private fun CardFinalButton(
    title: String,
    onClick: () -> Unit,
) {
    // The divider comes before the button, separating it from the terms link above.
    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT),
        modifier = Modifier.padding(bottom = 24.dp)
    )

    // The button is always enabled. Its handler only forwards to the callback the caller supplied.
    IdsMainButton(
        title = title,
        type = IdsMainButtonStyleType.DefaultPrimary,
        state = IdsMainButtonStateType.ENABLED,
        onClick = { onClick() }
    )
}

/**
 * Turns a nullable epoch timestamp into a display date for the date rows.
 */
@SuppressLint("SimpleDateFormat")
private fun timestampToDate(date: Long?): String {
    // Missing publication or expiration dates render as empty text instead of throwing.
    if (date == null)
        return ""

    // Date(Long) reads the value as milliseconds since the epoch, and the formatter uses the
    // device's default locale and time zone. For example, 0L gives "01/01/1970" in a UTC zone but
    // "31/12/1969" in a zone behind UTC. A new formatter is built on every call, so no instance is
    // shared between calls.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return dateFormat.format(Date(date)).toString()
}

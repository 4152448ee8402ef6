/*
 * Shows the empty state of the deal list: an illustration, a headline and description, a button to
 * create a deal, and a WhatsApp scam security card. The composable keeps no state of its own.
 * Navigation and analytics go through callbacks passed in by the caller. The user email is read
 * from MyDealsViewModel only when the card's button is tapped, and that tap logs an analytics
 * event before asking for the tips sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.NeutralBlack
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.VeryBlack

/**
 * The view model is used only for its userEmail value. The three callbacks are forwarded as they
 * are: the create button calls the first, and the security card calls the other two, in that
 * order.
 */
@Composable
fun EmptyDealListComponent(
    onCreateDealButtonClicked: () -> Unit,
    viewModel: MyDealsViewModel,
    sendFirebaseEvent: (eventName: String, parameters: Bundle) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit
) {
    // Padding sits between the two fill modifiers, so the white area spans the full height and
    // width minus a 24dp inset on every side.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .padding(24.dp)
            .fillMaxWidth(),
        color = Color.White
    ) {
        // Because the surface fills the full height, vertical centering keeps the whole block in
        // the middle of the screen.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the image as decorative for accessibility services.
            // ContentScale.Inside only shrinks the drawable to fit inside the 64dp padding and
            // never enlarges it.
            Image(
                painter = painterResource(id = R.drawable.empty_deal_list),
                contentDescription = null,
                modifier = Modifier.padding(64.dp),
                contentScale = ContentScale.Inside
            )
            Text(
                text = stringResource(id = R.string.no_deals_published),
                modifier = Modifier.padding(top = 34.dp),
                color = VeryBlack,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.no_deals_published_description),
                modifier = Modifier.padding(top = 12.dp),
                color = NeutralBlack,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // The button is always enabled, so every tap reaches onCreateDealButtonClicked.
            IdsMainButton(
                title = stringResource(id = R.string.create_deal),
                type = IdsMainButtonStyleType.DefaultPrimary,
                state = IdsMainButtonStateType.ENABLED,
                onClick = {
                    onCreateDealButtonClicked()
                },
                modifier = Modifier
                    .padding(24.dp)
            )
            // When userEmail is null, an empty string goes to both the event bundle and the sheet
            // callback. The event is sent before the sheet is requested.
            WhatsAppScamSecurityCard(isMinimal = true, onButtonClick = {
                sendFirebaseEvent(
                    "navigation_click",
                    GeneralEventsBundle.createWhatsappScamSecurityCardFirebaseEventBundle(
                        location = "lista de anúncios - vazia",
                        emailHash = viewModel.userEmail.value ?: ""
                    )
                )
                showWhatsappScamSecurityTipsSheet(
                    "seller_pf",
                    "mensagens",
                    viewModel.userEmail.value ?: ""
                )
            })
        }
    }
}

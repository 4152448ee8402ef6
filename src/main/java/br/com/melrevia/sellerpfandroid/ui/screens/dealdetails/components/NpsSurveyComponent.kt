/*
 * Renders a tappable card that invites the user to answer a survey about a deal. Tapping the card
 * first tells the view model that the pop-up control was answered. It then builds a view intent
 * whose query carries the deal journey's userSiteId and starts it for a result. When that activity
 * returns RESULT_OK, a remembered flag is set to true.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSubtitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSubtitleStyle
import br.com.melrevia.ids.ui.component.atoms.layout.IdsCardBase
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun NpsSurveyComponent(deal: Deal) {
    // Koin resolves the view model. Its popUpControl must hold a value with a non-null id before
    // the card is tapped, because the click handler unwraps both with !!.
    val viewModel: DealDetailsViewModel = getViewModel()
    val context = LocalContext.current
    // Kept with remember so the flag outlives recompositions of this card. It starts false and is
    // written only by the launcher callback below.
    val clicked = remember { mutableStateOf(false) }

    // Registered during composition, as the Activity Result API requires. The click handler only
    // calls launch on it.
    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any result code other than RESULT_OK, including the user backing out, leaves the
            // flag unchanged.
            clicked.value = true
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
    ) {
        // The answered update runs before the resolve check. So the pop-up control is marked
        // answered even when no app can open the survey. The survey id comes from toString on a
        // nullable value: userSiteId 42 gives id=42, while a missing journey puts the text null in
        // the query.
        IdsCardBase(
            type = IdsCardBaseType.CARD_BASE_DEFAULT,
            onClick = {
                viewModel.updateNpsPopUpControl(
                    deal = deal,
                    popUpControlId = viewModel.popUpControl.value!!.id!!,
                    answered = true
                )
                val survey = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://my.inovyosurvey.com/s3/f15f95c3391f?id={userSiteId}".replace(
                            "{userSiteId}",
                            deal.journey?.userSiteId.toString()
                        )
                    )
                )

                if (survey.resolveActivity(context.packageManager) != null) {
                    // This line is reached only when resolveActivity found a handler. Otherwise
                    // the tap records the answer and opens nothing.
                    resultLauncher.launch(survey)
                }
            },
            bodyView = {
                Row(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 18.dp)
                    ) {
                        // Both texts are read from the androidapp module's R class, not the R
                        // imported at the top of the file.
                        IdsTextSubtitle(
                            text = stringResource(id = br.com.melrevia.androidapp.R.string.zingCardTitle),
                            style = IdsTextSubtitleStyle.Default
                        )
                        // Adds an 8 dp gap between the title and the subtitle.
                        Spacer(Modifier.height(8.dp))
                        IdsTextBody(
                            text = stringResource(id = br.com.melrevia.androidapp.R.string.zingCardSubTitle),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                    }
                    // The icon is the last child of the Row, so it sits after the text column.
                    IdsIcon(iconCode = "\ue9cd", size = IdsIconsSizeType.SMALL)
                }
            }
        )
    }
}

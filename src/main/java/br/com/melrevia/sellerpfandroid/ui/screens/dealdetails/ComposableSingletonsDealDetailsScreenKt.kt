/*
 * Holds two fixed pieces of composable content as internal, reassignable function values that code
 * in this module can pass wherever a content slot is expected. The first shows two description
 * paragraphs for a redirect action sheet. The second shows a survey image, a title and a help
 * text. Neither takes parameters or reads state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.sellerpfandroid.R

object `ComposableSingletons$DealDetailsScreenKt` {
    /**
     * Because this is a var, reassigning it changes what every later reader of the field renders.
     */
    internal var lambda_1: @Composable () -> Unit =
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsTextBody(
                    text = stringResource(id = R.string.redirect_actionsheet_description),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR
                )
                // The 24dp gap separates two paragraphs that share the same style, type and font.
                Spacer(modifier = Modifier.height(24.dp))
                IdsTextBody(
                    text = stringResource(id = R.string.redirect_actionsheet_description2),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR
                )
                // The 140dp spacer sits inside the column, so it adds height below the second
                // paragraph.
                Spacer(modifier = Modifier.height(140.dp))
            }
        }
    
    internal var lambda_2: @Composable () -> Unit =
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null contentDescription leaves the image without a label for accessibility
                // services. Fit scales the drawable to fit the 48dp square without cropping.
                Image(
                    painterResource(id = R.drawable.nps_survey_picture),
                    contentDescription = null,
                    modifier = Modifier
                        .width(width = 48.dp)
                        .height(height = 48.dp),
                    contentScale = ContentScale.Fit
                )
                // Vertical 8dp padding spaces the title from the image above and the text below.
                IdsTextTitle(
                    text = stringResource(id = R.string.nps_survey_your_opinion_our_fuel),
                    style = IdsTextTitleStyle.Default,
                    stateType = IdsTextTitleStateType.BASE,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
                // The final 100dp spacer comes after the column's closing brace, so it is emitted
                // into the caller's layout rather than inside the column.
                IdsTextBody(
                    text = stringResource(id = R.string.nps_survey_help_us_improve_your_experience),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR
                )
            }
            Spacer(modifier = Modifier.height(100.dp))
        }
}

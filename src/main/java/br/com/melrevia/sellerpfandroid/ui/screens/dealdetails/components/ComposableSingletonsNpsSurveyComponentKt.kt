/*
 * Holds one shared composable lambda that lays out the fixed header of a survey card: a 48dp
 * picture, a title label, and a full-width row pairing a short description with a small icon. The
 * lambda takes no parameters, so every caller gets the same content. Strings and the drawable are
 * resolved from resources at composition time. Spacing between the parts comes from per-child top
 * padding inside a 24dp-padded column.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$NpsSurveyComponentKt` {
    /**
     * Arrangement.Top adds no gaps of its own, so the vertical rhythm is set by the children's
     * paddings: image, then 16dp, then the title, then the row.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.Companion.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // contentDescription = null marks the picture as decorative, so accessibility services
            // skip it. ContentScale.Fit scales the drawable to fit inside the 48×48dp box and
            // keeps its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.nps_survey_picture),
                contentDescription = null,
                modifier = Modifier.Companion.width(48.dp).height(48.dp),
                contentScale = ContentScale.Companion.Fit
            )
            // The title uses the MEDIUM label size, while the description below uses SMALL.
            IdsTextLabel(
                content = stringResource(id = R.string.nps_survey_your_opinion_our_fuel),
                modifier = Modifier.Companion.padding(top = 16.dp),
                style = IdsTextLabelStyle.NeutralOnLight,
                stateType = IdsTextLabelStateType.VARIANT,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.MEDIUM
            )
            // SpaceBetween puts the description at the start and the icon at the far end of the
            // full-width row. Top alignment lets each child's own top padding set its vertical
            // offset.
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Companion.Top
            ) {
                // The description is capped at 4 lines and sits 6dp below the row's top edge.
                IdsTextLabel(
                    content = stringResource(id = R.string.nps_survey_help_us_improve_your_experience_2),
                    modifier = Modifier.Companion.padding(top = 6.dp),
                    maxLines = 4,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL
                )
                // The icon is passed as a glyph string rather than a resource ID. Its 12dp top
                // padding places it 6dp lower than the description text.
                IdsIcon(
                    content = "\ue9cd",
                    modifier = Modifier.Companion.padding(top = 12.dp),
                    size = IdsIconsSizeType.SMALL,
                    state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                )
            }
        }
    }
}

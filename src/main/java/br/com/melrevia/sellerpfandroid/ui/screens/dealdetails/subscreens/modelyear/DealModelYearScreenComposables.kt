/*
 * Provides two composable lambdas for use as description content, each rendering one localized
 * body text in the Body1Default, BASE and REGULAR style, followed by a fixed 140dp spacer.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.sellerpfandroid.R

/**
 * Reads the back action-sheet string; the trailing 140dp spacer adds fixed empty height below the
 * text inside whatever layout invokes this lambda.
 */
val backActionSheetDescription: @Composable () -> Unit = {
    IdsTextBody(
        text = stringResource(id = R.string.deal_detail_model_year_screen_back_action_sheet_description),
        style = IdsTextBodyStyle.Body1Default,
        type = IdsTextBodyType.BASE,
        font = IdsTextBodyFont.REGULAR
    )
    Spacer(modifier = Modifier.height(140.dp))
}

/**
 * Matches backActionSheetDescription except for the string resource, so style or spacing changes
 * must be made in both.
 */
val saveActionSheetDescription: @Composable () -> Unit = {
    IdsTextBody(
        text = stringResource(id = R.string.deal_detail_model_year_screen_save_action_sheet_description),
        style = IdsTextBodyStyle.Body1Default,
        type = IdsTextBodyType.BASE,
        font = IdsTextBodyFont.REGULAR
    )
    Spacer(modifier = Modifier.height(140.dp))
}

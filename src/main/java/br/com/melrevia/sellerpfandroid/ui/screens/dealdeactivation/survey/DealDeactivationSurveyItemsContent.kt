/*
 * Builds the deal-deactivation survey block for a lazy list. It lays out a full-width column with
 * a header image, followed by either a loading-error status screen or the accordion of answer
 * options. The choice depends only on the answer list and the loading flag passed in.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer

// Adds the survey header and answer options as a single item of the surrounding lazy list.
internal fun LazyListScope.DealDeactivationSurveyItemsContent(
    surveyAnswersOptions: List<DealDeactivationSurveyAnswer>?,
    selectedOption: DealDeactivationSurveyAnswer?,
    onNewOptionSelected: (DealDeactivationSurveyAnswer) -> Unit,
    hasError: Boolean,
    isLoading: Boolean
) {
    // Header, status screen and accordion share this one item, so they scroll together as a single
    // row of the lazy list.
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(RoyalBlue)
        ) {

            // The header image is drawn first in both branches, so it stays visible whether the
            // options or the error screen follow.
            Image(
                painter = painterResource(id = br.com.melrevia.androidapp.R.drawable.default_header),
                contentDescription = stringResource(id = br.com.melrevia.androidapp.R.string.cd_default_header)
            )

            // hasError plays no part in this choice: a null or empty list with isLoading false
            // shows the error screen, for example emptyList() after a finished load. While
            // isLoading is true, the accordion is drawn even with a null or empty list.
            if (surveyAnswersOptions.isNullOrEmpty() && !isLoading){
                StatusScreen(StatusScreenModel(
                              imageRes = br.com.melrevia.androidapp.R.drawable.tenor,
                              titleRes = br.com.melrevia.androidapp.R.string.generics_status_loading_error_title,
                              subtitleRes = br.com.melrevia.androidapp.R.string.generics_status_loading_error_subtitle,
                                  callToActionRes = br.com.melrevia.androidapp.R.string.call_to_action_retry,
                                  {}
                ))
            }else{
                // surveys may still be null or empty here during loading. hasError reaches only
                // the accordion's error flag, and the selection callback passes through unchanged.
                AccordionSurveys(
                    surveys = surveyAnswersOptions,
                    selectedAccordionOption = selectedOption,
                    onNewOptionSelected = onNewOptionSelected,
                    dealDeactivationSurveyError = hasError
                )
            }

        }
    }
}

/*
 * Bundles the survey's answer options, the current selection, the error and loading flags and the
 * selection callback, and renders them as one lazy list item through the survey content
 * composable.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer

internal class SurveyAnswerItem(
    private val surveyAnswersOptions: List<DealDeactivationSurveyAnswer>,
    private val selectedOption: DealDeactivationSurveyAnswer,
    private val onNewOptionSelected: (DealDeactivationSurveyAnswer) -> Unit,
    private val hasError: Boolean,
    private val isLoading: Boolean,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The selection lambda is remembered with the callback as its key, so recompositions reuse
        // the same wrapper until a different callback is passed in.
        DealDeactivationSurveyScreenContent(
            list = surveyAnswersOptions,
            answer = selectedOption,
            onNewOptionSelected = remember(onNewOptionSelected) {
                { option: DealDeactivationSurveyAnswer -> onNewOptionSelected(option) }
            },
            hasError = hasError,
            isLoading = isLoading
        )
    }
}

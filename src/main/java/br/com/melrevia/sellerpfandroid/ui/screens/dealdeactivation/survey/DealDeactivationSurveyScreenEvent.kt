package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

/** What the deactivation screens ask of their view model. */
sealed class DealDeactivationSurveyScreenEvent {
    /** Deactivate (or delete) the deal for the chosen survey answer. */
    data class DeactivateDealButtonClicked(val dealId: Long, val surveyAnswer: Int) : DealDeactivationSurveyScreenEvent()
}

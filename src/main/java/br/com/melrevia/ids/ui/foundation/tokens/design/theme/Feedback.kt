package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.graphics.Color

/**
 * ids.color.feedback.* — feedback tokens class
 */
class Feedback(
    /** ids.color.feedback.information */
    val idsColorFeedbackInformation: Color,
    /** ids.color.feedback.information.contrast */
    val idsColorFeedbackInformationContrast: Color,
    /** ids.color.feedback.success */
    val idsColorFeedbackSuccess: Color,
    /** ids.color.feedback.success.contrast */
    val idsColorFeedbackSuccessContrast: Color,
    /** ids.color.feedback.error */
    val idsColorFeedbackError: Color,
    /** ids.color.feedback.error.contrast */
    val idsColorFeedbackErrorContrast: Color,
    /** ids.color.feedback.alert */
    val idsColorFeedbackAlert: Color,
    /** ids.color.feedback.alert.contrast */
    val idsColorFeedbackAlertContrast: Color,
    /** ids.color.feedback.neutral */
    val idsColorFeedbackNeutral: Color,
    /** ids.color.feedback.neutral.contrast */
    val idsColorFeedbackNeutralContrast: Color
)

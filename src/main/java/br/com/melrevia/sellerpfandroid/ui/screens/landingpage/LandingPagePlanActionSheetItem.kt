/*
 * Four plan-action sheet entries, whose declaration order fixes each ordinal from 0 to 3.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

enum class LandingPagePlanActionSheetItem {
    PLANO_ATE_VENDER,
    PLANO_60_DIAS,
    PLANO_30_DIAS,
    BENEFICIO_ITAU,
}

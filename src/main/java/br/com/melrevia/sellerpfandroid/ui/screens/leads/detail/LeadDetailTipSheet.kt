/*
 * Draws the shared tip action-sheet content, passing no arguments and adding nothing around it.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import androidx.compose.runtime.Composable

import br.com.melrevia.sellerpfandroid.ui.screens.leads.components.TipLeadScreenActionSheetContent

@Composable
internal fun LeadDetailTipSheet() {
    TipLeadScreenActionSheetContent()
}

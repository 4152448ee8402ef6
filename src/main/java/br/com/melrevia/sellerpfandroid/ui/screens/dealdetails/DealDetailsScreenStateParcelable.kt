/*
 * Parcelize generates the Parcelable code for this snapshot, which carries an optional deal and an
 * isDealUpdated flag that defaults to false.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.os.Parcelable

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

import kotlinx.parcelize.Parcelize

@Parcelize
data class DealDetailsScreenStateParcelable(
    val deal: Deal? = null,
    val isDealUpdated: Boolean = false
) : Parcelable

/*
 * Immutable value carrying the texts and drawable resource shown on one deal-photos onboarding
 * screen.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.onboarding

import androidx.annotation.DrawableRes

data class DealPhotosOnboardingScreenState(
    val title: String,
    val subtitle: String,
    @DrawableRes val imageResourceId: Int
)

package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

/** One question of the landing page FAQ with its answer. */
data class LandingPageFaqItem(
    val question: String,
    val answer: String
)

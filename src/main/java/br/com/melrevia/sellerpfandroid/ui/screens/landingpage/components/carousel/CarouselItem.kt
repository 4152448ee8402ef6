package br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.carousel

import androidx.compose.ui.text.AnnotatedString

/** One page of the landing page's carousels: a title over a description that may hold bold parts and links. */
data class CarouselItem(
    val title: String,
    val descriptionWithColorAndBoldText: AnnotatedString
)

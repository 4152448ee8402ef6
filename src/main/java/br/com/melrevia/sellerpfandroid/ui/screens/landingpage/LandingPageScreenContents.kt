/*
 * Two reusable composable pieces for the landing page list. One is a FAQ illustration with 16 dp
 * of padding above and 24 dp below. The other is a full-width 24 dp spacer that can be used as a
 * lazy-list item.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.sellerpfandroid.R

internal val faqImage = @Composable {
    // FillHeight scales the drawable to fill the available height while keeping its aspect ratio.
    Image(painterResource(id = R.drawable.landing_page_faq), "duvidas", modifier = androidx.compose.ui.Modifier
        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 24.dp, ), contentScale = ContentScale.FillHeight)
}

/**
 * Typed as a LazyItemScope extension so it can be passed directly as item content.
 */
internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = androidx.compose.ui.Modifier
        .height(24.dp, )
        .fillMaxWidth())
}

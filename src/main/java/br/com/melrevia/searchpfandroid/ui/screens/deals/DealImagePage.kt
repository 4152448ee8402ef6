/*
 * Renders one pager page as an image loaded asynchronously with Coil, building its URL by putting
 * the page's image name between a fixed path and a .jpg suffix.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale

import com.example.lib.R
import com.google.accompanist.pager.PagerScope

class DealImagePage(private val listImages: List<String>) {
    /**
     * An operator invoke must be lowercase, so the Compose naming lint is silenced.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        AsyncImage(
            model =
                ImageRequest.Builder(LocalContext.current)
                    .data("https://img0.dealer-images.example/dbimg/imgadicionalanuncio/2/${listImages[page]}.jpg")
                    .crossfade(true)
                    .scale(Scale.FILL)
                    .build(),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = painterResource(R.drawable.car_place_holder),
            error = painterResource(R.drawable.car_place_holder),
            contentScale = ContentScale.Crop,
        )
    }
}

/*
 * Holds one composable lambda in a @JvmField var, so it is a plain mutable field, that draws the
 * car_place_holder drawable scaled with FillWidth across the width.
 */
package br.com.melrevia.searchpfandroid

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.example.lib.R

internal object ComposableSingletonsTestKt {
    @JvmField
    internal var carPlaceholderImage: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.car_place_holder),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
    }
}

/*
 * Wraps Compose content in a MaterialTheme with the dark or light palette, chosen from the system
 * setting unless the caller overrides it. It also colours the system bars to match and applies the
 * shared Typography and Shapes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200
)

@Composable
fun AndroidappparentTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
    val systemUiController = rememberSystemUiController()
    val colors = if (darkTheme) {
        // The bar colour is set as a side effect inside the composable body, so it runs again
        // whenever this theme recomposes. Dark mode makes the bars transparent and light mode
        // makes them white.
        systemUiController.setSystemBarsColor(Color.Transparent)
        DarkColorPalette
    } else {
        systemUiController.setSystemBarsColor(Color.White)
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

package br.com.melrevia.searchpfandroid.core.utils

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import java.text.Normalizer

/** Opens the dialer with the number filled in; the user places the call. */
fun buildCallIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))

/** Covers the whole screen and swallows taps while something loads. */
fun Modifier.lockScreenLoading(): Modifier = composed {
    fillMaxSize().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
}

/** Grey placeholder whose shade pulses while content loads. */
fun Modifier.shimmerEffect(): Modifier = composed {
    val fraction = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmer"
    )
    background(lerp(Color(0xFFE0E0E0), Color(0xFFF5F5F5), fraction.value))
}

/** Drops accents and spaces, so "São Paulo" compares as "SaoPaulo". */
fun removeNonSpacingMarks(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").replace(" ", "")

/*
 * A DisposableEffect result whose dispose step performs no cleanup.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import androidx.compose.runtime.DisposableEffectResult

class LandingPageScreenOnDispose() : DisposableEffectResult {

    override fun dispose() {
    }
}

/*
 * Groups the eleven global palette families into one value; Color.globalIdl builds the instance
 * shown.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class ColorGlobalIdl(
    val yellowItau: YellowItau,
    val blueItau: BlueItau,
    val orangeItau: OrangeItau,
    val blueWarm: BlueWarm,
    val blueIBBA: BlueIBBA,
    val greenOlive: GreenOlive,
    val yellowMustard: YellowMustard,
    val violet: Violet,
    val redRuby: RedRuby,
    val sand: Sand,
    val blackAndWhite: BlackAndWhite
)

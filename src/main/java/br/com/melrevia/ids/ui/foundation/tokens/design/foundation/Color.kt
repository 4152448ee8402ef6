/*
 * Builds the shared palette as one object with two read-only groups: globalIdl nests the eleven
 * families of ColorGlobalIdl, and melrevia nests the six families of ColorMelrevia. The family
 * classes take their Color values only from their constructors, so changing a shade means editing
 * its literal here. Kotlin creates this object, and so both groups, once on first access, and
 * every reader then sees the same instances.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.graphics.Color

object Color {
    /**
     * Every literal is a 0xAARRGGBB Long with alpha byte FF, so each shade is fully opaque. The
     * arguments are named, so their order does not matter; in sand, for example, 80 is listed
     * before 70.
     */
    val globalIdl = ColorGlobalIdl(
        yellowItau = YellowItau(
            colorYellowItau20 = Color(0xFFFFFF00)
        ),
        blueItau = BlueItau(
            colorBlueItau20 = Color(0xFF2D70BD),
            colorBlueItau50 = Color(0xFF003399)
        ),
        orangeItau = OrangeItau(
            colorOrangeItau20 = Color(0xFFFD9D00),
            colorOrangeItau50 = Color(0xFFFF7500),
            colorOrangeItau70 = Color(0xFFEC7000),
            colorOrangeItau40 = Color(0xFFDD6100),
            colorOrangeItau60 = Color(0xFFC04500)
        ),
        blueWarm = BlueWarm(
            colorBlueWarm50 = Color(0xFF106EB0),
            colorBlueWarm70 = Color(0xFF004480)
        ),
        blueIBBA = BlueIBBA(
            colorBlueIBBA50 = Color(0xFF2449CC),
            colorBlueIBBA70 = Color(0xFF192E76)
        ),
        greenOlive = GreenOlive(
            colorGreenOlive50 = Color(0xFF007A47)
        ),
        yellowMustard = YellowMustard(
            colorYellowMustard50 = Color(0xFFF1AE2F)
        ),
        violet = Violet(
            colorViolet50 = Color(0xFF781B8E)
        ),
        redRuby = RedRuby(
            colorRedRuby50 = Color(0xFFD50000),
            colorRedRuby60 = Color(0xFFB71C1C)
        ),
        sand = Sand(
            colorSand10 = Color(0xFFFAF7F5),
            colorSand20 = Color(0xFFEFE9E5),
            colorSand30 = Color(0xFFD6D0CC),
            colorSand50 = Color(0xFF89837F),
            colorSand80 = Color(0xFF706A66),
            colorSand70 = Color(0xFF56504C),
            colorSand90 = Color(0xFF231D19)
        ),
        blackAndWhite = BlackAndWhite(
            colorBlack = Color(0xFF000000),
            colorWhite = Color(0xFFFFFFFF)
        )
    )
    /**
     * The five orangeMelrevia literals repeat the orangeItau values exactly. They are separate
     * literals, so editing one family does not change the other.
     */
    val melrevia = ColorMelrevia(
        yellowMelrevia = YellowMelrevia(
            colorYellowMelrevia20 = Color(0xFFFFD83A),
            colorYellowMelrevia40 = Color(0xFFF8B508)
        ),
        purpleMelrevia = PurpleMelrevia(
            colorPurpleMelrevia50 = Color(0xFF5731FF),
            colorPurpleMelrevia70 = Color(0xFF2F10BB)
        ),
        orangeMelrevia = OrangeMelrevia(
            colorOrangeMelrevia20 = Color(0xFFFD9D00),
            colorOrangeMelrevia50 = Color(0xFFFF7500),
            colorOrangeMelrevia70 = Color(0xFFEC7000),
            colorOrangeMelrevia40 = Color(0xFFDD6100),
            colorOrangeMelrevia60 = Color(0xFFC04500)
        ),
        turquoiseCold = TurquoiseCold(
            colorTurquoiseCold20 = Color(0xFFDBFCF3),
            colorTurquoiseCold40 = Color(0xFFC3E5DC)
        ),
        greenLight = GreenLight(
            colorGreenLight40 = Color(0xFF059C4B)
        ),
        redAlert = RedAlert(
            colorRedAlert50 = Color(0xFFC60000),
            colorRedAlert70 = Color(0xFF990000)
        )
    )
}

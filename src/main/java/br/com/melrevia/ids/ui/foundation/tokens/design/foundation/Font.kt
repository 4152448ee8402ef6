/*
 * Builds the module's single set of font tokens from fonts bundled as resources. It groups seven
 * FontFamily values into a FontFamilyGlobal and nine FontWeight values into a FontWeightGlobal,
 * then wraps both in one FontGlobalIdl. Callers reach a family or weight through
 * Font.globalIdl.family or Font.globalIdl.weight. No state changes after construction, and nothing
 * needs to be called in any particular order.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import br.com.melrevia.ids.R

/**
 * Being internal, this object is visible only inside this module. As a Kotlin object, its
 * globalIdl value is built once, on first access, and the same instance is then shared by every
 * caller.
 */
internal object Font {
    val globalIdl = FontGlobalIdl(
        family = FontFamilyGlobal(
            textItauDisplayFamily = FontFamily(
                Font(R.font.itau_display_pro_bd, weight = FontWeight.Bold),
                Font(R.font.itau_display_pro_lt, weight = FontWeight.ExtraLight),
                Font(R.font.itau_display_pro_rg),
                Font(R.font.itau_display_pro_xbd, weight = FontWeight.Black),
            ),
            textItauTextFamily = FontFamily(
                Font(R.font.itau_text_pro_bd, weight = FontWeight.Bold),
                Font(R.font.itau_text_pro_lt, weight = FontWeight.ExtraLight),
                Font(R.font.itau_text_pro_rg),
                Font(R.font.itau_text_pro_xbd, weight = FontWeight.Black),
            ),
            textItauIconFamily = FontFamily(
                Font(R.font.itau_icons),
            ),
            textMelreviaIconFamily = FontFamily(
                Font(R.font.melrevia_icons),
            ),
            textRobotoTextFamily = FontFamily(
                Font(R.font.roboto_thin, weight = FontWeight.Thin),
                Font(R.font.roboto_light, weight = FontWeight.Light),
                Font(R.font.roboto_medium, weight = FontWeight.Medium),
                Font(R.font.roboto_bold, weight = FontWeight.Bold),
                Font(R.font.roboto_black, weight = FontWeight.Black),
                Font(R.font.roboto_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
                Font(R.font.roboto_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
                Font(R.font.roboto_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
                Font(R.font.roboto_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
                Font(R.font.roboto_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
                Font(R.font.roboto_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
                Font(R.font.roboto_regular),
            ),
            textFiraSansTextFamily = FontFamily(
                Font(R.font.fira_sans_thin, weight = FontWeight.Thin),
                Font(R.font.fira_sans_light, weight = FontWeight.Light),
                Font(R.font.fira_sans_medium, weight = FontWeight.Medium),
                Font(R.font.fira_sans_bold, weight = FontWeight.Bold),
                Font(R.font.fira_sans_black, weight = FontWeight.Black),
                Font(R.font.fira_sans_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
                Font(R.font.fira_sans_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
                Font(R.font.fira_sans_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
                Font(R.font.fira_sans_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
                Font(R.font.fira_sans_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
                Font(R.font.fira_sans_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
                Font(R.font.fira_sans_regular),
                Font(R.font.fira_sans_extra_light, weight = FontWeight.ExtraLight),
                Font(R.font.fira_sans_extra_light_italic, weight = FontWeight.ExtraLight, style = FontStyle.Italic),
                Font(R.font.fira_sans_extra_bold, weight = FontWeight.ExtraBold),
                Font(R.font.fira_sans_extra_bold_italic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),
                Font(R.font.fira_sans_semi_bold, weight = FontWeight.SemiBold),
                Font(R.font.fira_sans_semi_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
            ),
            textExo2TextFamily = FontFamily(
                Font(R.font.exo2_thin, weight = FontWeight.Thin),
                Font(R.font.exo2_light, weight = FontWeight.Light),
                Font(R.font.exo2_medium, weight = FontWeight.Medium),
                Font(R.font.exo2_bold, weight = FontWeight.Bold),
                Font(R.font.exo2_black, weight = FontWeight.Black),
                Font(R.font.exo2_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
                Font(R.font.exo2_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
                Font(R.font.exo2_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
                Font(R.font.exo2_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
                Font(R.font.exo2_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
                Font(R.font.exo2_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
                Font(R.font.exo2_regular),
                Font(R.font.exo2_extra_bold, weight = FontWeight.ExtraBold),
                Font(R.font.exo2_extra_bold_italic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),
                Font(R.font.exo2_extra_light, weight = FontWeight.ExtraLight),
                Font(R.font.exo2_extra_light_italic, weight = FontWeight.ExtraLight, style = FontStyle.Italic),
            ),
        ),
        weight = FontWeightGlobal(
            textWeight100 = FontWeight.W100,
            textWeight200 = FontWeight.W200,
            textWeight300 = FontWeight.W300,
            textWeight400 = FontWeight.W400,
            textWeight500 = FontWeight.W500,
            textWeight600 = FontWeight.W600,
            textWeight700 = FontWeight.W700,
            textWeight800 = FontWeight.W800,
            textWeight900 = FontWeight.W900,
        ),
    )
}

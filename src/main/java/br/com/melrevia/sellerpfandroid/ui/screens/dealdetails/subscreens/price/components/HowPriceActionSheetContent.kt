/*
 * Renders fixed Portuguese help text for a bottom sheet that explains how a seller should price a
 * car, taking no parameters and holding no state. A single top-aligned, start-aligned column
 * stacks two plain paragraphs and then three label-and-description entries, with 24dp spacers
 * between them and after the last one.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType

/**
 * Stateless, so it can be dropped into any sheet host without passing or hoisting anything.
 */
@Composable
fun HowPriceActionSheetContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // All five text blocks repeat the same style, type and font arguments, so a typography
        // change has to be made in each of them to keep the sheet consistent.
        IdsTextBody(
            text =
                "Para definir o preço do seu carro, busque considerar o ano, quilometragem " +
                    "atualizada e danos causados (lataria amassada, banco rasgado, pneu careca, entre outros).",
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
        )
        // The same 24dp gap separates every block; changing one spacer alone makes the rhythm
        // uneven.
        Spacer(modifier = Modifier.height(24.dp))
        IdsTextBody(
            text =
                "Você pode usar os critérios indicados e fazer uma base com a tabela disponível:",
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
        )
        Spacer(modifier = Modifier.height(24.dp))
        IdsTextBody(
            text =
                buildAnnotatedString {
                    // The span covers only the text appended inside this block, so only the label
                    // through its colon is ExtraBold.
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.ExtraBold),
                    ) {
                        append("Mínimo:")
                    }
                    // The leading space is needed because the bold span ends right at the colon;
                    // without it the label and description would run together.
                    append(" preço mínimo que seu veículo pode ser anunciado no AutoVitrine.")
                },
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Uses the same bold-label-plus-description pattern as the entry above.
        IdsTextBody(
            text =
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.ExtraBold),
                    ) {
                        append("Média AutoVitrine:")
                    }
                    append(" valor médio dos anúncios cadastrados no site.")
                },
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
        )
        Spacer(modifier = Modifier.height(24.dp))
        IdsTextBody(
            text =
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.ExtraBold),
                    ) {
                        append("Tabela Fipe:")
                    }
                    append(" preços médios de veículos no mercado nacional.")
                },
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
        )
        // This trailing spacer adds empty space below the last entry, at the bottom of the sheet.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

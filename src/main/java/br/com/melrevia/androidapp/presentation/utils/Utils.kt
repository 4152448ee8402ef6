/*
 * Top-level helpers for the presentation layer. They provide a fallback location value and two
 * composables that stack an image, a centered title and a centered message in the same padded
 * column. They also build the fixed list of states with name and uf, and provide a text
 * transformation that shows up to eight typed characters with a hyphen after the fifth. The
 * functions share no state, each call builds fresh values, and the composables must run inside a
 * composition.
 */
package br.com.melrevia.androidapp.presentation.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import br.com.melrevia.androidapp.R
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle

/**
 * Every field except type is null, so the result marks only the country level; a new instance is
 * made on each call.
 */
fun defaultLocation(): SharedModule.Location =
    SharedModule.Location(city = null, gps = null, state = null, zipcode = null, type = SharedModule.LocationType.COUNTRY)

@Composable
fun errorScreen(title: String, message: String, status: Int?) {
    // The column aligns its children to the start, so the image centers itself through its own
    // align modifier, while the title and message fill the width and center their text.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a status of exactly 0 picks error_web_view; any other number, and null too, picks
        // network_error.
        Image(
            painter = if (status == 0) painterResource(id = R.drawable.error_web_view) else painterResource(
                id = R.drawable.network_error
            ),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        IdsTextTitle(
            title,
            IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        IdsTextBody(
            message,
            IdsTextBodyStyle.Body1Default,
            IdsTextBodyType.BASE,
            IdsTextBodyFont.REGULAR,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun searchEmptyScreen(
    modifier: Modifier = Modifier,
    title: String = "não encontramos nenhum resultado para a sua pesquisa",
    message: String
) {
    // The caller's modifier comes first, so the 24 dp horizontal padding is applied inside
    // whatever that modifier already sets.
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.default_empty_list),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        IdsTextTitle(
            title,
            IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        IdsTextBody(
            message,
            IdsTextBodyStyle.Body1Default,
            IdsTextBodyType.BASE,
            IdsTextBodyFont.REGULAR,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds a new mutable list of 27 entries on every call, so a caller that changes it does not
 * affect later calls.
 */
fun getListStates(): List<SharedModule.State> {
    val states = mutableListOf<SharedModule.State>()
    states.add(SharedModule.State(name = "Acre", uf = "AC"))
    states.add(SharedModule.State(name = "Alagoas", uf = "AL"))
    states.add(SharedModule.State(name = "Amapá", uf = "AP"))
    states.add(SharedModule.State(name = "Amazonas", uf = "AM"))
    states.add(SharedModule.State(name = "Bahia", uf = "BA"))
    states.add(SharedModule.State(name = "Ceará", uf = "CE"))
    states.add(SharedModule.State(name = "Distrito Federal", uf = "DF"))
    states.add(SharedModule.State(name = "Espírito Santo", uf = "ES"))
    states.add(SharedModule.State(name = "Goiás", uf = "GO"))
    states.add(SharedModule.State(name = "Maranhão", uf = "MA"))
    states.add(SharedModule.State(name = "Mato Grosso", uf = "MT"))
    states.add(SharedModule.State(name = "Mato Grosso do Sul", uf = "MS"))
    states.add(SharedModule.State(name = "Minas Gerais", uf = "MG"))
    states.add(SharedModule.State(name = "Pará", uf = "PA"))
    states.add(SharedModule.State(name = "Paraiba", uf = "PB"))
    states.add(SharedModule.State(name = "Paraná", uf = "PR"))
    states.add(SharedModule.State(name = "Pernambuco", uf = "PE"))
    states.add(SharedModule.State(name = "Piauí", uf = "PI"))
    states.add(SharedModule.State(name = "Rio de Janeiro", uf = "RJ"))
    states.add(SharedModule.State(name = "Rio Grande do Norte", uf = "RN"))
    states.add(SharedModule.State(name = "Rio Grande do Sul", uf = "RS"))
    states.add(SharedModule.State(name = "Rondônia", uf = "RO"))
    states.add(SharedModule.State(name = "Roraima", uf = "RR"))
    states.add(SharedModule.State(name = "Santa Catarina", uf = "SC"))
    states.add(SharedModule.State(name = "São Paulo", uf = "SP"))
    states.add(SharedModule.State(name = "Sergipe", uf = "SE"))
    states.add(SharedModule.State(name = "Tocantins", uf = "TO"))
    return states
}

/**
 * Only the displayed text changes here: the caller's value keeps the raw characters. The output is
 * a plain AnnotatedString, so any spans on the input are not carried over.
 */
fun maskFilter(text: AnnotatedString): TransformedText {
    val maxLength = 8
    // The range 0..7 keeps the first eight characters, and shorter input passes through whole.
    val trimmed =
        if (text.text.length >= maxLength) text.text.substring(0..maxLength - 1) else text.text

    var out = ""
    for (i in trimmed.indices) {
        out += trimmed[i]
        // The hyphen goes right after index 4, so "12345678" becomes "12345-678", "12345" becomes
        // "12345-", and "123" stays "123".
        if (i == 4) out += "-"
    }

    // The offsets must account for the inserted hyphen so that the cursor and selection land on
    // the right characters in both directions.
    val zipCodeTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Original offsets 0 to 4 sit before the hyphen and keep their place, and 5 to 8 shift
            // by one, so offset 5 maps to 6, just past the hyphen. Anything beyond the eight kept
            // characters clamps to 9, the end of "12345-678".
            if (offset <= 4) return offset
            if (offset <= 8) return offset + 1
            return 9
        }

        override fun transformedToOriginal(offset: Int): Int {
            // This is the inverse mapping. Transformed offsets 0 to 5 stay the same, so a cursor
            // at 6, right after the hyphen, maps back to 5, and 9 maps to 8. Larger offsets clamp
            // to 8, the last kept original character.
            if (offset <= 5) return offset
            if (offset <= 9) return offset - 1
            return 8
        }
    }
    return TransformedText(AnnotatedString(out), zipCodeTranslator)
}

fun emptyString(): String = ""

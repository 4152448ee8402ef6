/*
 * Collects helpers for the search feature: Compose screens and a bottom-sheet alert built from
 * design-system components, converters from selected NewFilter objects into request parameters,
 * event strings and shortcut subtitles, and builders for default location, radius and ordination
 * filters. Location data passes through several of them: createLocationLegacy and defaultLocation
 * build a filter with id "locations", initLocationLocal stores the default as JSON in the
 * "default" shared preferences, and getHashMapParams turns such a filter's parameters into the
 * "location" or "geolocation" key. updateLocationLegacy republishes a saved location as a local
 * broadcast. The rest are stateless formatters and lookups.
 */
package br.com.melrevia.searchpfandroid.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.melrevia.ids.R
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.Gps
import br.com.melrevia.searchpfandroid.core.data.models.Location
import br.com.melrevia.searchpfandroid.core.data.models.LocationLocalSave
import br.com.melrevia.searchpfandroid.core.data.models.LocationType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationListNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationNetwork
import com.example.lib.R as LibR
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.launch

/**
 * Returns the owner's most recent lifecycle event as Compose state, so a composable that reads it
 * recomposes on every event. The value is ON_ANY until the observer receives its first event.
 */
@Composable
fun rememberLifecycleEvent(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
    // Kept across recompositions with remember; the observer writes into this state, and that
    // write makes readers recompose.
    var state by remember {
        mutableStateOf(Lifecycle.Event.ON_ANY)
    }

    // Keyed on lifecycleOwner: when the owner changes, onDispose removes the old observer before a
    // new one is added, so each call site keeps at most one registered observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when this leaves the composition stops the lifecycle from holding
        // a reference to this state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    return state
}

/**
 * Full-width error layout with a centered image, then a centered title and message. Only status
 * picks the image: 0 selects default_error_net, while null and every other value select
 * default_error.
 */
@Composable
fun errorScreen(
    title: String, message: String, status: Int?
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 24.dp)) {
        // Only the image is centered through align; the Column aligns children to the start, and
        // the texts look centered because they fill the width and use TextAlign.Center.
        Image(
            painter = if (status == 0) {
                painterResource(id = LibR.drawable.default_error_net)
            } else {
                painterResource(id = LibR.drawable.default_error)
            },
            contentDescription = "",
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
        IdsTextTitle(
            text = title,
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        IdsTextBody(
            text = message,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows alertData in the design-system action sheet with a negative and a positive button, and
 * both buttons close the sheet. A remembered coroutine scope is needed because
 * ModalBottomSheetState.hide is a suspend function and cannot be called directly from a click
 * callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun layoutAlertSheet(alertData: AlertData, sheetState: ModalBottomSheetState) {
    val coroutineScope = rememberCoroutineScope()

    IdsActionSheet(
        idsActionSheet =  CreateIdsActionSheet(
            title = alertData.titleSheet,
            content = {
                Column(
                    modifier = Modifier.padding(
                        end = 24.dp,
                    )
                ) {
                    IdsIcon(
                        iconCode = "\ue94f",
                        state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                        size = IdsIconsSizeType.XLARGE,
                    )
                    IdsTextTitle(
                        text = alertData.title,
                        style = IdsTextTitleStyle.Default,
                        stateType = IdsTextTitleStateType.BASE,
                        modifier = Modifier
                            .padding(top = 32.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start
                    )
                    IdsTextBody(
                        text = alertData.message,
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 24.dp)
                            .fillMaxWidth(),
                        style = IdsTextBodyStyle.Body1Default,
                        type = IdsTextBodyType.BASE,
                        font = IdsTextBodyFont.REGULAR,
                        textAlign = TextAlign.Start
                    )
                }
            },
            fixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultSided(
                    firstButton = CreateIdsButton(
                        title = alertData.btnNegativeText,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = {
                            coroutineScope.launch {
                                // hide is launched and not awaited, so onClickNegative runs while
                                // the sheet is still closing. onClickNegative is optional, and a
                                // null callback is skipped.
                                sheetState.hide()
                            }
                            alertData.onClickNegative?.invoke()
                        }
                    ),
                    secondButton = CreateIdsButton(
                        title = alertData.btnPositiveText,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = {
                            alertData.onClick()
                            coroutineScope.launch {
                                // Here the positive callback runs before hide is launched, the
                                // reverse of the negative button's order. In both cases the
                                // callback does not wait for the sheet to finish hiding.
                                sheetState.hide()
                            }
                        }
                    )
                ),
                backgroundFilled = true
            )
        ),
        sheetState = sheetState
    )
}
/**
 * Builds a readable description of the filter's location for event reporting, or "Localização
 * inválida" when the filter has no location. The when is an expression with no else branch, so it
 * covers every LocationType.
 */
fun getOptionsLocationEvent(newFilter: NewFilter): String {
    val location = newFilter.location ?: return "Localização inválida"

    return when (location.type) {
        LocationType.COUNTRY -> "Todo Brasil"
        // The !! here and in the STATE and GPS branches require that the field matching
        // location.type is set. A ZIPCODE location whose zipcode is null throws
        // NullPointerException at this point.
        LocationType.ZIPCODE -> "tipo: CEP, cep:${location.zipcode!!.code}"
        LocationType.STATE -> "tipo: ESTADO, ${location.state!!.name}-${location.state!!.uf}"
        LocationType.CITY -> "tipo: CIDADE ${location.currentLocation}"
        LocationType.GPS -> "tipo: GPS, lat: ${location.gps!!.latitude} long: ${location.gps!!.longitude}"
    }
}

/**
 * Joins the labels of the selected options with ", " in list order. If "A" and "C" are selected
 * out of A, B and C, the result is "A, C". Returns null when options is null and an empty string
 * when nothing is selected.
 */
fun getOptionsEvent(newFilter: NewFilter): String? {
    return newFilter.options?.fold("") { acc, value ->
        when (value.selected.value) {
            true -> {
                // An empty accumulator marks the first selected label, so no leading separator is
                // written.
                if (acc.isEmpty()) {
                    value.label
                } else {
                    "$acc, ${value.label}"
                }
            }

            else -> acc
        }
    }
}

/**
 * Returns the raw text of the selected minimum, or null when the filter has no inputs.
 * getMaxValueEvent does the same for the maximum.
 */
fun getMinValueEvent(newFilter: NewFilter): String? {
    return newFilter.inputs?.minValueSelected?.value
}

fun getMaxValueEvent(newFilter: NewFilter): String? {
    return newFilter.inputs?.maxValueSelected?.value
}

/**
 * Republishes the saved location and radius as an "updateLocation" broadcast inside the app
 * process, with one extra per field that is present, and adds the combined "sop" value. The
 * annotations silence the deprecation of LocalBroadcastManager and the StaticFieldLeak lint check.
 */
@SuppressLint("StaticFieldLeak")
@Suppress("DEPRECATION")
fun updateLocationLegacy(context: Context) {
    // Set Location
    val searchConnectionUtils = ConnectionUtilsSearchModule()
    val locationLocalLegacy = searchConnectionUtils.getLocationLocal(context)
    val intent = Intent("updateLocation")
    // When no location is saved, no location extras are added, but the radius and sop extras can
    // still be set and the broadcast is still sent.
    locationLocalLegacy.locationLocal.location?.let { location ->
        intent.putExtra("type_location", location.type.name)
        intent.putExtra("update_location_text", location.currentLocation)
        location.gps?.let { gps ->
            intent.putExtra("update_location_lat", gps.latitude)
            intent.putExtra("update_location_long", gps.longitude)
        }
        // Both the city block and the state block write update_location_state_name. The state
        // block runs second, so state.name wins when both are present, and city.state is used only
        // when there is no state.
        location.city?.let { city ->
            intent.putExtra("update_location_city_name", city.name)
            // city.id is converted with toInt(), so receivers must read this extra as an Int.
            intent.putExtra("update_location_city_id", city.id.toInt())
            intent.putExtra("update_location_state_name", city.state)
        }
        location.state?.let { state ->
            intent.putExtra("update_location_state_name", state.name)
            intent.putExtra("update_location_uf", state.uf)
        }
        location.zipcode?.let { zipcode ->
            intent.putExtra("update_location_zip_code", zipcode.code.replace("-", ""))
            intent.putExtra("update_location_address", zipcode.addressName)
        }
    }
    // Only the first radius option is sent, converted to Int, so the options list needs at least
    // one element.
    locationLocalLegacy.radius?.options?.let { radius ->
        intent.putExtra("radius_location", radius[0].value.toInt())
    }

    // Set Share Preference
    val sharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
    val storedSop = sharedPreferences.getString("sop", "")
    val sopLegacyLocation = locationLocalLegacy.sopLocation

    // The sop extra is set only when the saved location has a non-empty sop. With stored "a" and
    // saved "b" the value is "a-b", and with nothing stored it is just "b". The preference is only
    // read here and never written back.
    if (!sopLegacyLocation.isNullOrEmpty()) {
        intent.putExtra("update_location_sop", if (storedSop.isNullOrEmpty()) {
            sopLegacyLocation
        } else {
            "$storedSop-$sopLegacyLocation"
        })
    }
    // LocalBroadcastManager delivers only to receivers registered in this process, and
    // sendBroadcast returns without waiting for them.
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}

/**
 * Same layout as errorScreen, but with the empty-list image and a default title. The caller's
 * modifier is applied to the outer Column before the horizontal padding.
 */
@Composable
fun searchEmptyScreen(
    modifier: Modifier = Modifier,
    title: String = "desculpe, não encontramos o que você procura", message: String
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(horizontal = 24.dp)) {
        Image(
            painter = painterResource(id = LibR.drawable.default_empty_list),
            contentDescription = "",
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
        IdsTextTitle(
            text = title,
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        IdsTextBody(
            text = message,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Turns the selected filters into query parameters, with one or two keys per filter depending on
 * its type. Filters are written in list order into one map, so a later filter with the same key
 * overwrites an earlier one. Types not listed here add nothing.
 */
fun getHashMapParams(listFiltersSelected: List<NewFilter>): HashMap<String, String> {
    val hashMap = HashMap<String, String>()
    listFiltersSelected.forEach { filter ->
        when(filter.type) {
            NewFilterType.CHECKBOX,
            NewFilterType.DROPDOWN,
            NewFilterType.SEARCHING,
            NewFilterType.CATEGORY,
            NewFilterType.SWITCH -> {
                when {
                    // The location filter built by createLocationLegacy has id "locations" and
                    // type SEARCHING, so it lands here. Its parameters must be non-null at this
                    // point.
                    filter.id == "locations" && filter.location != null -> {
                        when (filter.location.type) {
                            // A ZIPCODE filter with "12345-678" is sent as location=12345678. CITY
                            // and STATE send parameters unchanged, GPS sends "lat,long" under
                            // geolocation, and COUNTRY adds no key.
                            LocationType.ZIPCODE -> hashMap["location"] = filter.parameters!!.replace("-", "")
                            LocationType.STATE, LocationType.CITY -> hashMap["location"] = filter.parameters!!
                            LocationType.GPS -> hashMap["geolocation"] = filter.parameters!!
                            else -> Unit
                        }
                    }
                    else -> hashMap[filter.parameterName] = getStringValueMapParams(filter = filter)
                }
            }
            // parameterName holds two keys separated by ", ". The first key is set to "true" and
            // the second gets the selected option values. For "a, b" the keys are "a" and "b",
            // because the + 2 skips the comma and the space after it.
            NewFilterType.VIRTUAL_FAIR -> {
                // These types require a comma in parameterName: without one, indexOf returns -1
                // and substring throws.
                val keyFeira = filter.parameterName.substring(0, filter.parameterName.indexOf(","))
                hashMap[keyFeira] = "true"
                val keyOptions = filter.parameterName.substring(filter.parameterName.indexOf(",") + 2, filter.parameterName.length)
                hashMap[keyOptions] = getStringValueMapParams(filter = filter)
            }
            NewFilterType.LINK,
            NewFilterType.SLIDE,
            NewFilterType.RANGE -> {
                // Min and max are written separately and only when non-empty. With parameterName
                // "min, max" and values "10" and "", the map gains only min=10.
                filter.inputs?.let {
                    if (it.minValueSelected.value.isNotEmpty()) {
                        val keyMin = filter.parameterName.substring(0, filter.parameterName.indexOf(","))
                        hashMap[keyMin] = it.minValueSelected.value
                    }
                    if (it.maxValueSelected.value.isNotEmpty()) {
                        val keyMax = filter.parameterName.substring(filter.parameterName.indexOf(",") + 2)
                        hashMap[keyMax] = it.maxValueSelected.value
                    }
                }
            }
            else -> Unit
        }
    }
    return hashMap
}

/**
 * The 27 Brazilian federative units, sorted by name, each with its two-letter code. A new list is
 * built on every call.
 */
fun getListStates(): List<State> {
    return listOf(
        State(name = "Acre", uf = "AC"),
        State(name = "Alagoas", uf = "AL"),
        State(name = "Amapá", uf = "AP"),
        State(name = "Amazonas", uf = "AM"),
        State(name = "Bahia", uf = "BA"),
        State(name = "Ceará", uf = "CE"),
        State(name = "Distrito Federal", uf = "DF"),
        State(name = "Espírito Santo", uf = "ES"),
        State(name = "Goiás", uf = "GO"),
        State(name = "Maranhão", uf = "MA"),
        State(name = "Mato Grosso", uf = "MT"),
        State(name = "Mato Grosso do Sul", uf = "MS"),
        State(name = "Minas Gerais", uf = "MG"),
        State(name = "Pará", uf = "PA"),
        State(name = "Paraiba", uf = "PB"),
        State(name = "Paraná", uf = "PR"),
        State(name = "Pernambuco", uf = "PE"),
        State(name = "Piauí", uf = "PI"),
        State(name = "Rio de Janeiro", uf = "RJ"),
        State(name = "Rio Grande do Norte", uf = "RN"),
        State(name = "Rio Grande do Sul", uf = "RS"),
        State(name = "Rondônia", uf = "RO"),
        State(name = "Roraima", uf = "RR"),
        State(name = "Santa Catarina", uf = "SC"),
        State(name = "São Paulo", uf = "SP"),
        State(name = "Sergipe", uf = "SE"),
        State(name = "Tocantins", uf = "TO"),
    )
}

/**
 * Joins the values, not the labels, of the selected options with "," and no space, for example
 * "3,7". Returns "" when options is null or nothing is selected, so the map entry is never null.
 */
private fun getStringValueMapParams(filter: NewFilter): String  {
    return filter.options?.filter { it.selected.value }?.fold("") { acc, value ->
        when(value.selected.value) {
            true -> {
                if (acc.isEmpty()) {
                    value.value
                } else {
                    acc + "," + value.value
                }
            }
            else -> acc
        }
    } ?: ""
}

/**
 * Builds the shortcut subtitle for filter idItem from the selected filters. Option filters add
 * every selected label; a filter without options but with inputs adds a "min até max" range.
 * Returns "" when nothing matched.
 */
fun setSubTitleFilterShortcut(listFiltersSelected: SnapshotStateList<NewFilter>, idItem: String): String {
    var subtitleFilterShortcut = ""
    var subtitleTemp = ""

    listFiltersSelected.forEach { filter ->
        if (filter.id == idItem) {
            when {
                // Options take priority: inputs are read only when options is null or empty.
                // Labels build up across every filter that has this id.
                !filter.options.isNullOrEmpty() -> {
                    filter.options.forEach { option ->
                        if (option.selected.value) subtitleTemp += "${option.label}, "
                    }
                }
                filter.inputs != null -> {
                    val minValue = filter.inputs.minValueSelected.value
                    val maxValue = filter.inputs.maxValueSelected.value
                    // The trailing " ," matches the ", " left after labels, so the single trim
                    // below works for both cases: "10 até 20 ," becomes "10 até 20". This
                    // assignment replaces any earlier text instead of appending to it.
                    subtitleTemp = "$minValue até $maxValue ,"
                }
            }
        }
    }
    // Drops the last two characters, which are the separator after the final entry, so "A, B, "
    // becomes "A, B".
    if (subtitleTemp.isNotEmpty()) subtitleFilterShortcut = subtitleTemp.substring(0, subtitleTemp.length - 2)
    return subtitleFilterShortcut
}

/**
 * Uses the currency pattern of the device's default locale but forces the currency to BRL. The
 * symbol position and the separators therefore follow the locale: under pt-BR, 1234.5 shows a
 * period for thousands and a comma before two cent digits, as 1.234,50 after the symbol.
 */
fun setPriceDealText(price: BigDecimal?): String {
    val format: NumberFormat = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance("BRL")
    return format.format(price)
}

/**
 * Order-sensitive equality with ==. The size check is needed because zip stops at the shorter
 * list, so [1, 2] and [1, 2, 3] would otherwise compare equal.
 */
fun <T> isEqual(first: List<T>, second: List<T>): Boolean = first.size == second.size && first.zip(second).all { it.first == it.second }

/**
 * Visual transformation for a zip-code field. It keeps at most the first eight characters and
 * shows a hyphen after the fifth, so "12345678" displays as "12345-678". Only the displayed text
 * changes; the field's value keeps the raw characters.
 */
fun maskFilter(text: AnnotatedString): TransformedText {
    val flexCep = if (text.text.length >= 8) text.text.substring(0..7) else text.text
    var out = ""
    // The hyphen is added right after index 4 is written, so five typed characters already display
    // as "12345-".
    for (i in flexCep.indices) {
        out += flexCep[i]
        if (i == 4) out += "-"
    }

    // Maps cursor positions across the inserted hyphen. Original offsets 0 to 4 stay the same, 5
    // to 8 shift by one, and anything past 8 is clamped to 9, the length of the masked text.
    // transformedToOriginal is the inverse, mapping transformed 6 to 9 back to 5 to 8.
    val cepOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 4) return offset
            if (offset <= 8) return offset + 1
            return 9
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 5) return offset
            if (offset <= 9) return offset - 1
            return 8
        }
    }

    return TransformedText(AnnotatedString(out), cepOffsetTranslator)
}

/**
 * Seeds "key_location_local" in the "default" preferences with a JSON-serialized LocationLocalSave
 * that holds defaultLocation. It writes only when the key is absent or empty, so an existing saved
 * location is kept. apply writes asynchronously, and any exception is caught here rather than
 * passed to the caller.
 */
fun initLocationLocal(context: Context) {
    val pref = context.getSharedPreferences("default", Context.MODE_PRIVATE)
    val gson = Gson()
    try {
        val locationPref = pref.getString("key_location_local", "")
        if (locationPref.isNullOrEmpty()) {
            pref.edit().putString("key_location_local", gson.toJson(LocationLocalSave(null, defaultLocation()))).apply()
        }
    } catch (e: java.lang.Exception) {
        e.message
    }
}

/**
 * Builds the "locations" filter for a saved location type. Every type except COUNTRY needs its
 * matching argument and returns null when that argument is missing; the other arguments are
 * ignored. parameters holds the value getHashMapParams later sends: the UF for STATE, "id-state"
 * for CITY, the raw code for ZIPCODE and "latitude,longitude" for GPS.
 */
fun createLocationLegacy(
    type: LocationType,
    gps: Gps?,
    zipCode: ZipCode?,
    city: City?,
    state: State?
): NewFilter? {
    return when(type) {
        // Same filter as defaultLocation: empty parameters and no type passed to Location, so the
        // location's type is whatever Location defaults to.
        LocationType.COUNTRY -> {
            NewFilter(
                id = "locations",
                label = "localização",
                parameterName = "location, geolocation",
                parameters = "",
                type = NewFilterType.SEARCHING,
                description = "defina a localização por",
                options = null,
                location = Location(
                    city = null,
                    gps = null,
                    state = null,
                    zipcode = null
                ),
                inputs = null
            )
        }
        LocationType.STATE -> {
            if (state != null) {
                NewFilter(
                    id = "locations",
                    label = "localização",
                    parameterName = "location, geolocation",
                    parameters = state.uf,
                    type = NewFilterType.SEARCHING,
                    description = "defina a localização por",
                    options = null,
                    location = Location(
                        type = type,
                        city = null,
                        gps = null,
                        state = state,
                        zipcode = null
                    ),
                    inputs = null
                )
            } else null
        }
        LocationType.CITY -> {
            if (city != null) {
                NewFilter(
                    id = "locations",
                    label = "localização",
                    parameterName = "location, geolocation",
                    parameters = "${city.id}-${city.state}",
                    type = NewFilterType.SEARCHING,
                    description = "defina a localização por",
                    options = null,
                    location = Location(
                        type = type,
                        city = city,
                        gps = null,
                        state = null,
                        zipcode = null
                    ),
                    inputs = null
                )
            } else null
        }
        LocationType.ZIPCODE -> {
            // The code keeps its hyphen; getHashMapParams removes it when building the request.
            if (zipCode != null) {
                NewFilter(
                    id = "locations",
                    label = "localização",
                    parameterName = "location, geolocation",
                    parameters = zipCode.code,
                    type = NewFilterType.SEARCHING,
                    description = "defina a localização por",
                    options = null,
                    location = Location(
                        type = type,
                        city = null,
                        gps = null,
                        state = null,
                        zipcode = zipCode
                    ),
                    inputs = null
                )
            } else null
        }
        // The coordinates are copied into a new Gps instead of reusing the argument instance.
        LocationType.GPS -> {
            if (gps != null) {
                NewFilter(
                    id = "locations",
                    label = "localização",
                    parameterName = "location, geolocation",
                    parameters = "${gps.latitude},${gps.longitude}",
                    type = NewFilterType.SEARCHING,
                    description = "defina a localização por",
                    options = null,
                    location = Location(
                        type = type,
                        city = null,
                        gps = Gps(
                            latitude = gps.latitude,
                            longitude = gps.longitude
                        ),
                        state = null,
                        zipcode = null
                    ),
                    inputs = null
                )
            } else null
        }
    }
}

/**
 * Builds the "radius" filter for ZIPCODE, CITY and GPS; every other type returns null. An empty
 * radius falls back to defaultRadius50. Radius "30" gives parameters "radius=30" and the label "30
 * km", while "0" gets the label "apenas na cidade". The string is used as given, with no numeric
 * check.
 */
fun createRadiusLegacy(type: LocationType, radius: String): NewFilterNetwork? {
    return when (type) {
        LocationType.ZIPCODE, LocationType.CITY, LocationType.GPS -> if (radius.isEmpty()) defaultRadius50() else NewFilterNetwork(
            id = "radius",
            label = "raio de busca",
            parameterName = "radius",
            parameters = "radius=$radius",
            type = 3,
            options = listOf(
                NewFilterOptionsNetwork(
                    label = if (radius == "0") "apenas na cidade" else "$radius km",
                    value = radius,
                    count = 0,
                    selected = true
                )
            ),
            path = "/api/v1/radius",
            description = "selecione o raio de busca",
            inputs = null
        )
        else -> null
    }
}

/**
 * The location filter with no place chosen: empty parameters and every Location field null. It
 * matches the COUNTRY branch of createLocationLegacy, and initLocationLocal stores it as the first
 * saved location.
 */
fun defaultLocation(): NewFilter {
    return NewFilter(
        id = "locations",
        label = "localização",
        parameterName = "location, geolocation",
        parameters = "",
        type = NewFilterType.SEARCHING,
        description = "defina a localização por",
        options = null,
        location = Location(
            city = null,
            gps = null,
            state = null,
            zipcode = null
        ),
        inputs = null
    )
}

/**
 * Same shape as createRadiusLegacy's result for radius "50"; it is used when no radius is given.
 */
fun defaultRadius50(): NewFilterNetwork {
    return NewFilterNetwork(
        id = "radius",
        label = "raio de busca",
        parameterName = "radius",
        parameters = "radius=50",
        type = 3,
        options = listOf(
            NewFilterOptionsNetwork(
                label = "50 km",
                value = "50",
                count = 0,
                selected = true
            )
        ),
        path = "/api/v1/radius",
        description = "selecione o raio de busca",
        inputs = null
    )
}

/**
 * Sort options with "mais relevantes" as the only selected entry. "mais próximos" is added last,
 * and only when isLocation is true, so the list has six or seven entries.
 */
fun defaultOrdination(isLocation: Boolean): OrdinationListNetwork {
    val ordinationNetworkList = ArrayList<OrdinationNetwork>()

    ordinationNetworkList.addAll(
        listOf(
            OrdinationNetwork("menor preço","27", false),
            OrdinationNetwork("menor km","32", false),
            OrdinationNetwork("ano mais novo","25", false),
            OrdinationNetwork("mais relevantes","0", true),
            OrdinationNetwork("maior km","33", false),
            OrdinationNetwork("maior preço","26", false),
        )
    )

    if (isLocation) {
        ordinationNetworkList.add(
            OrdinationNetwork("mais próximos","19", false)
        )
    }

    return OrdinationListNetwork(
        id = "ordination",
        label = "ordene por",
        ordination = ordinationNetworkList
    )
}

/**
 * The factory sets the size and ad unit id and loads the ad once, when the view is created, so
 * recomposition neither resets the ad unit id nor reloads the ad.
 */
@Composable
fun AdMobView(
    modifier: Modifier = Modifier,
    adView: AdView,
    adType: AdMob.Companion.AdType,
    id: AdMob.Companion.AdDivId = AdMob.Companion.AdDivId.EMPTY,
    size: AdSize = AdSize(300, 250)
) = AndroidView(
    factory = {
        adView.apply {
            adSize = size
            // The unit path is the fixed prefix followed directly by adType.value and then
            // id.value, with no separator added between them.
            adUnitId = "/YOUR_NETWORK_CODE/mobileApp/sampleapp" + adType.value + id.value
            // Loads the ad once the view has been laid out
            doOnLayout {
                loadAd(AdRequest.Builder().build())
            }
        }
    },
    modifier = modifier
)

/**
 * Maps an option code or a category name to its drawable, or returns null for an unknown value.
 * Matching is exact and case-sensitive, so "Conforto" returns null. Codes "7" and "32" map to the
 * same drawable.
 */
@DrawableRes
fun getOptionalImage(value: String): Int? {
    return when (value) {
        "34" -> R.drawable.icon_melrevia_volante_altura
        "35" -> R.drawable.icon_melrevia_player_mp3
        "36" -> R.drawable.icon_melrevia_entrada_usb
        "37" -> R.drawable.icon_melrevia_radio_fm_am
        "38" -> R.drawable.icon_melrevia_banco_ajustavel
        "39" -> R.drawable.icon_melrevia_banco_ajustavel_eletrico
        "40" -> R.drawable.icon_melrevia_deficiente_fisico
        "41" -> R.drawable.icon_melrevia_sensor_chuva
        "42" -> R.drawable.icon_melrevia_sensor_estacionamento
        "43" -> R.drawable.icon_melrevia_sensor_farol
        "44" -> R.drawable.icon_melrevia_calotas
        "45" -> R.drawable.icon_melrevia_aerofolio
        "46" -> R.drawable.icon_melrevia_farol_neblina
        "47" -> R.drawable.icon_melrevia_trio_eletrico
        "48" -> R.drawable.icon_melrevia_capota_maritima
        "49" -> R.drawable.icon_melrevia_protetor_cacamba
        "multimídia" -> R.drawable.icon_melrevia_categoria_som
        "conforto" -> R.drawable.icon_melrevia_conforto
        "bancos e janelas" -> R.drawable.icon_melrevia_categoria_banco
        "segurança" -> R.drawable.icon_melrevia_categoria_seguranca
        "outros" -> R.drawable.icon_melrevia_categoria_outros
        "1" -> R.drawable.icon_melrevia_airbag_motorista
        "2" -> R.drawable.icon_melrevia_ar_condicionado
        "3" -> R.drawable.icon_melrevia_direcao_hidraulica
        "4" -> R.drawable.icon_melrevia_vidro_eletrico
        "5" -> R.drawable.icon_melrevia_trava_eletrica
        "6" -> R.drawable.icon_melrevia_retrovisor_eletrico
        "7" -> R.drawable.icon_melrevia_distribuicao_frenagem
        "8" -> R.drawable.icon_melrevia_freio_abs
        "9" -> R.drawable.icon_melrevia_banco_couro
        "10" -> R.drawable.icon_melrevia_blindado
        "11" -> R.drawable.icon_melrevia_airbag_passageiro
        "12" -> R.drawable.icon_melrevia_limpador_traseiro
        "13" -> R.drawable.icon_melrevia_desembacador_traseiro
        "14" -> R.drawable.icon_melrevia_cambio_auto
        "15" -> R.drawable.icon_melrevia_rodas_liga_leve
        "16" -> R.drawable.icon_melrevia_tracao_4x4
        "17" -> R.drawable.icon_melrevia_toca_fitas
        "18" -> R.drawable.icon_melrevia_cd_player
        "19" -> R.drawable.icon_melrevia_kit_gas
        "97" -> R.drawable.icon_melrevia_kit_multimida
        "27" -> R.drawable.icon_melrevia_computador_bordo
        "28" -> R.drawable.icon_melrevia_airbag_lateral
        "29" -> R.drawable.icon_melrevia_vidro_eletrico_traseiro
        "23" -> R.drawable.icon_melrevia_ar_quente
        "25" -> R.drawable.icon_melrevia_piloto_automatico
        "20" -> R.drawable.icon_melrevia_teto_solar
        "31" -> R.drawable.icon_melrevia_controle_tracao
        "98" -> R.drawable.icon_melrevia_direcao_eletrica
        "32" -> R.drawable.icon_melrevia_distribuicao_frenagem
        else -> null
    }
}

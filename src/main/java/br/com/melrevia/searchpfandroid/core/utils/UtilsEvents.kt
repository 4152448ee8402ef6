/*
 * Defines analytics key and value constants and builds the Bundles for search-screen interactions.
 * Every builder starts from the same flow "search" and location "step 2" pair, then adds
 * event-specific text, section and item fields. Filter and location events take their identifiers
 * from a NewFilter, and card events describe a Deal. The builders only assemble data; nothing here
 * sends the Bundle.
 */
package br.com.melrevia.searchpfandroid.core.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

const val BUNDLE_ACTION_NAVIGATION_CLICK = "navigation_click"
const val BUNDLE_ACTION_NAVIGATION_FILTER = "navigation_filter"
const val BUNDLE_ACTION_SELECT_ITEM = "select_item"

const val BUNDLE_KEY_FLOW = "flow"
const val BUNDLE_KEY_LOCATION = "location"
const val BUNDLE_KEY_TITLE = "title"
const val BUNDLE_KEY_SECTION = "section"
const val BUNDLE_KEY_TEXT = "text"
const val BUNDLE_KEY_MIN_VALUE = "minValue"
const val BUNDLE_KEY_MAX_VALUE = "maxValue"
const val BUNDLE_KEY_OPTIONS = "options"
const val BUNDLE_KEY_FAVORITE = "favorite"
const val BUNDLE_KEY_INDEX = "index"
const val BUNDLE_KEY_ITEM_LIST_NAME = "item_list_name"
const val BUNDLE_KEY_ITEM_OPTION_PICTURE = "opcao_selecionada_foto"
const val BUNDLE_KEY_ITEM_ITEMS = "items"
const val BUNDLE_KEY_ITEM_ID_DEAL = "item_id"
const val BUNDLE_KEY_ITEM_NAME = "item_name"
const val BUNDLE_KEY_ITEM_BRAND = "item_brand"
const val BUNDLE_KEY_ITEM_VARIANT = "item_variant"
const val BUNDLE_KEY_ITEM_CATEGORY = "item_category"
const val BUNDLE_KEY_ITEM_CATEGORY_3 = "item_category3"
const val BUNDLE_KEY_ITEM_CATEGORY_4 = "item_category4"
const val BUNDLE_KEY_ITEM_CATEGORY_5 = "item_category5"
const val BUNDLE_KEY_ITEM_CURRENCY = "currency"
const val BUNDLE_KEY_ORIGIN = "origin"
const val BUNDLE_KEY_SUPER_OFERTA = "super_oferta"
const val BUNDLE_KEY_ITEM_PRICE = "price"
const val BUNDLE_KEY_VIRTUAL_FAIR = "oferta_feirao"
const val BUNDLE_KEY_TYPE_ORDINATION = "type_ordination"

/**
 * Section value shared by the card button, call tracking and stock events.
 */
const val KEY_SECTION_CARD = "card do anúncio"

const val SCREEN_NAME_MODAL_MODEL_ALERT_FILTER = "Busca - Filtros - Modal modelo definir marca"
const val SCREEN_NAME_MODAL_MODEL_ALERT_LIST = "Busca - Filtros - Modal modelo definir marca"
const val SCREEN_NAME_MODAL_VERSION_ALERT_MODEL = "Busca - Filtros - Modal versão definir model"
const val SCREEN_NAME_MODAL_VERSION_ALERT_MAKE = "Busca - Filtros - Modal versão definir marca"
const val SCREEN_NAME_OPEN_SEARCH = "Busca - Lista de anúncios - Modal buscar"
const val SCREEN_NAME_MODAL_RADIUS_ALERT_FILTER = "Busca - Filtros - Modal definir localização"
const val SCREEN_NAME_MODAL_RADIUS_ALERT_LIST = "Busca - Filtros - Modal definir localização"
const val SCREEN_NAME_MODAL_CEP_FILTER = "Busca - Filtros - Modal CEP"
const val SCREEN_NAME_MODAL_CEP_LIST = "Busca - Filtros - Modal CEP"
const val SCREEN_NAME_MODAL_CITY_FILTER = "Busca - Filtros - Modal cidade"
const val SCREEN_NAME_MODAL_CITY_LIST = "Busca - Filtros - Modal cidade"
const val SCREEN_NAME_LIST_FILTERS =  "Busca - Filtros - Modal mais filtros"
const val SCREEN_NAME_MODAL_FILTER =  "Busca - Filtros - Modal "
const val SCREEN_NAME_MODAL_LIST =  "Busca - Filtros - Modal "
const val SCREEN_NAME_LIST_DEALS =  "Busca - Lista de anúncios"
const val SCREEN_NAME_MODAL_ORDER =  "Busca - Filtros - Modal ordenação"
/**
 * text is chosen in order: isCleanFilter gives "limpar tudo" even when isFromFilter is true,
 * otherwise "aplicar" for the list or "filtrar" for the carousel; origin follows isFromFilter
 * alone. title and section take the filter's id and description, and min, max and options come
 * from helper functions given the same filter.
 */
fun createFilterFirebaseEventDataBase(newFilter: NewFilter, isFromFilter: Boolean, isCleanFilter : Boolean = false) = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TITLE to newFilter.id,
    BUNDLE_KEY_TEXT to if(isCleanFilter) "limpar tudo" else if(isFromFilter) "aplicar" else "filtrar",
    BUNDLE_KEY_SECTION to newFilter.description,
    BUNDLE_KEY_ORIGIN to if(isFromFilter) "lista" else "carrossel",
    BUNDLE_KEY_MIN_VALUE to getMinValueEvent(newFilter),
    BUNDLE_KEY_MAX_VALUE to getMaxValueEvent(newFilter),
    BUNDLE_KEY_OPTIONS to getOptionsEvent(newFilter),
)

/**
 * Same shape as the filter event, but with no clear-all case and no min or max values; options
 * come from the location-specific helper.
 */
fun createLocationFirebaseEventDataBase(newFilter: NewFilter, isFromFilter: Boolean) = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TITLE to newFilter.id,
    BUNDLE_KEY_TEXT to if(isFromFilter) "aplicar" else "filtrar",
    BUNDLE_KEY_SECTION to newFilter.description,
    BUNDLE_KEY_ORIGIN to if(isFromFilter) "lista" else "carrossel",
    BUNDLE_KEY_OPTIONS to getOptionsLocationEvent(newFilter),
)

/**
 * Describes a tapped card. The button text, favorite state, list index and picture position go at
 * the top level, and the deal goes into a one-element items array of Bundles. E.g.
 * manufacturingYear 2020 and modelYear 2021 give variant "2020/2021". currency is always "BRL",
 * and the category keys carry km, sellerUf, the seller city and the name of sellerType.
 */
fun createCardButtonFirebaseEventDataBase(textButton: String, deal: Deal, index: Int, isFavorite: Boolean, positionPicture: Int) = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to textButton,
    BUNDLE_KEY_SECTION to KEY_SECTION_CARD,
    BUNDLE_KEY_FAVORITE to isFavorite,
    BUNDLE_KEY_INDEX to index,
    BUNDLE_KEY_ITEM_LIST_NAME to "Lista de ofertas",
    BUNDLE_KEY_ITEM_OPTION_PICTURE to positionPicture,
    BUNDLE_KEY_ITEM_ITEMS to arrayOf(
        bundleOf(
            BUNDLE_KEY_ITEM_ID_DEAL to deal.dealId,
            BUNDLE_KEY_ITEM_NAME to deal.modelDescription,
            BUNDLE_KEY_ITEM_BRAND to deal.makeDescription,
            BUNDLE_KEY_ITEM_VARIANT to "${deal.manufacturingYear}/${deal.modelYear}",
            BUNDLE_KEY_ITEM_PRICE to deal.price,
            BUNDLE_KEY_ITEM_CURRENCY to "BRL",
            BUNDLE_KEY_ITEM_CATEGORY to deal.km,
            BUNDLE_KEY_ITEM_CATEGORY_3 to deal.sellerUf,
            BUNDLE_KEY_ITEM_CATEGORY_4 to deal.sellerCityDescription,
            BUNDLE_KEY_ITEM_CATEGORY_5 to deal.sellerType.name
        )
    )
)

/**
 * Side-filter click, where only the virtual fair flag varies between calls.
 */
fun createFilterClickFirebaseEventDataBase(isVirtualFair: Boolean) = bundleOf(
  BUNDLE_KEY_FLOW to "search",
  BUNDLE_KEY_LOCATION to "step 2",
  BUNDLE_KEY_ORIGIN to "lista",
  BUNDLE_KEY_TEXT to "filtrar",
  BUNDLE_KEY_SECTION to "filtro lateral",
  BUNDLE_KEY_VIRTUAL_FAIR to isVirtualFair
)

/**
 * The chosen order text is logged as given under type_ordination.
 */
fun createOrderFirebaseEventDataBase(newOrderText: String) = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to "ordenar",
    BUNDLE_KEY_SECTION to "ordenação",
    BUNDLE_KEY_TYPE_ORDINATION to newOrderText,
)

/**
 * This builder and the next three take no arguments and always produce the same values.
 */
fun createCallTrackingFirebaseEventDataBase() = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to "ligar agora",
    BUNDLE_KEY_SECTION to KEY_SECTION_CARD
)

fun createGoToSetLocationFirebaseEventDataBase() = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to "definir localização",
    BUNDLE_KEY_SECTION to "defina uma localização"
)

fun createGoToSetMakeFirebaseEventDataBase() = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to "selecionar marca",
    BUNDLE_KEY_SECTION to "selecionar marca"
)

fun createGoToSetModelFirebaseEventDataBase() = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to "selecionar modelo",
    BUNDLE_KEY_SECTION to "selecionar modelo"
)

/**
 * itemName goes under the item_name key, which card item bundles also use.
 */
fun createOpenSearchFirebaseEventDataBase(itemName: String) = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to "ver ofertas",
    BUNDLE_KEY_SECTION to "encontre o carro ideal",
    BUNDLE_KEY_ITEM_NAME to itemName
)

/**
 * The store name takes the text slot under the card section.
 */
fun createStockFirebaseEventDataBase(nameStore: String) = bundleOf(
    BUNDLE_KEY_FLOW to "search",
    BUNDLE_KEY_LOCATION to "step 2",
    BUNDLE_KEY_TEXT to nameStore,
    BUNDLE_KEY_SECTION to KEY_SECTION_CARD
)

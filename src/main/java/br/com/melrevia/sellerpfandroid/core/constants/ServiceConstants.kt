/*
 * Collects relative endpoint paths as compile-time constants inside a companion object, so they
 * can be used where constant expressions are required. Segments in braces, such as {anuncioId},
 * {dealId} or {popUpId}, are template slots meant to be replaced with an identifier for each call.
 */
package br.com.melrevia.sellerpfandroid.core.constants

class ServiceConstants {

    companion object {

        /**
         * Unlike the other entries this is a full URL; replacing {photoId} yields the address of
         * one image.
         */
        const val IMAGE_URL = "https://img.example/dbimg/imgadicionalanuncio/0/{photoId}"

        const val GET_TRIMS = "/dados-gerais/versao"

        const val GET_MODEL_YEARS = "/ano-modelo"

        const val GET_FUELS = "/combustivel"

        const val GET_GEARSHIFT = "/cambio"

        const val GET_DOORS = "/porta"

        const val GET_COLORS = "/cores"

        const val GET_OPTIONALS = "/opcional"

        const val GET_PERFORMANCE = "/anuncio/{dealId}/performance"

        const val GET_DEALS = "/anuncio?size=11111"

        /**
         * GET_DEAL and UPDATE_DEAL share the same path, so they can only be told apart by the HTTP
         * method used with them.
         */
        const val GET_DEAL = "/anuncio/{anuncioId}"

        const val UPDATE_DEAL = "/anuncio/{anuncioId}"

        const val REACTIVATE_DEAL = "/anuncio/{anuncioId}/reativar-anuncio"

        const val DELETE_DEAL = "/anuncio/{anuncioId}?"

        const val DEACTIVATION_NPS = "/pesquisa/nps"

        const val GET_DEAL_DEACTIVATION_SURVEY_ANSWERS = "/motivo-exclusao"

        const val GET_FIELDS_LIMIT = "/configuration-clients"

        const val GET_PRICE_FROM_TRIM = "/preco"

        const val POP_UP_CONTROL = "/anuncio/pop-up"

        const val GET_POP_UP_CONTROL = "/anuncio/{anuncioId}/pop-up"

        const val UPDATE_POP_UP_CONTROL = "/anuncio/pop-up/{popUpId}"

        const val GET_DESCRIPTION_ITEMS = "/item-descricao"

        /**
         * Unlike the other paths this one has no leading slash, and it carries its section and key
         * as query parameters.
         */
        const val GET_MINIMUM_PHOTOS_FEATURE_TOGGLE = "feature-toggle?section=anuncio&key=minimoFotos"
    }
}

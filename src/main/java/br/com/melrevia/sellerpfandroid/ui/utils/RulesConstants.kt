/*
 * Holds business-rule limits, survey, plan and tracking identifiers, fixed URLs, and three
 * builders for seller-flow web URLs. Each builder interpolates its arguments into a fixed query
 * string and appends the mr and pf parameters only when isNewEncrypt is true. The builders do no
 * URL encoding, so the values passed in must already be valid in a query string.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

class RulesConstants {
    companion object {
        const val MAXIMUM_PHOTOS_ALLOWED = 9
        const val MINIMUM_MILEAGE_ALLOWED = 1
        const val MAXIMUM_MILEAGE_ALLOWED = 10000000
        /**
         * Declared as a Double, so comparisons against it use floating-point values.
         */
        const val MAXIMUM_PRICE_ALLOWED = 999999999.99

        //SURVEY IDS
        const val SURVEY_ID_DELETE_DEAL_WITHOUT_SURVEY = 4

        //PLAN
        const val ATE_VENDER_PLAN_ID = 59

        /**
         * Shaped to fill the parceiroId, utmSource and utmMedium arguments that
         * RedirectLandingPageURL.passParams takes.
         */
        const val LANDING_PAGE_REDIRECT_PARCEIRO_ID = 430
        const val LANDING_PAGE_REDIRECT_UTM_SOURCE = "ExperienciaAppSellerAndroid"
        const val LANDING_PAGE_REDIRECT_UTM_MEDIUM_HERO = "hero"
        const val LANDING_PAGE_REDIRECT_UTM_MEDIUM_SCROLL = "scroll"

        const val MY_DEALS_REDIRECT_UTM_MEDIUM = "gerenciamento"

        /**
         * The {userSiteId} placeholder stays literal here, so it must be replaced before the URL
         * is opened.
         */
        const val NPS_SURVEY_URL = "https://my.inovyosurvey.com/s3/f15f95c3391f?id={userSiteId}"

        const val ICON_CODE_PLUS = "\ue973"
        const val ICON_CODE_MINUS = "\ue979"

        const val FINANCE_C2C_DAYCOVAL_HIPERLINK = "https://www.daycoval.com.br/"

        const val NPS_POP_UP_CONTROL_TYPE = "NPS"

        const val NEED_HELP_URL = "https://ajuda.marketplace.example/hc/pt-br"
        const val THERM_OF_ACCEPTANCE_URL = "https://www.marketplace.example/meu-melrevia/termo-de-adesao"
    }

    object RedirectLandingPageURL {
        fun passParams(
            isNewEncrypt: Boolean,
            parceiroId: Int,
            utmSource: String,
            utmMedium: String,
            content: String,
            key: String,
            initVector: String
        ): String {
            val landingPageRedirectURL: String

            // When isNewEncrypt is false, key and initVector are ignored. For example, parceiroId
            // 430 with utmMedium "hero" gives
            // parceiro_id=430&utm_source=ExperienciaAppSellerAndroid&utm_medium=hero&bean=<content>.
            if (isNewEncrypt) {
                landingPageRedirectURL =
                    "https://www.marketplace.example/vender/novo/meuveiculo/sobre?parceiro_id=${parceiroId}&utm_source=${utmSource}&utm_medium=${utmMedium}&mr=${key}&bean=${content}&pf=${initVector}"
            } else {
                landingPageRedirectURL =
                    "https://www.marketplace.example/vender/novo/meuveiculo/sobre?parceiro_id=${parceiroId}&utm_source=${utmSource}&utm_medium=${utmMedium}&bean=${content}"

            }
            return landingPageRedirectURL
        }
    }

    object RedirectContinueDealURL {
        fun passParams(
            isNewEncrypt: Boolean,
            dealId: Long,
            content: String,
            key: String,
            initVector: String
        ): String {
            val continueDealRedirectURL: String

            // Same page as the landing redirect, but it is addressed by deal id instead of partner
            // and tracking parameters.
            if (isNewEncrypt) {
                continueDealRedirectURL =
                    "https://www.marketplace.example/vender/novo/meuveiculo/sobre?id=${dealId}&mr=${key}&bean=${content}&pf=${initVector}"
            } else {
                continueDealRedirectURL =
                    "https://www.marketplace.example/vender/novo/meuveiculo/sobre?id=${dealId}&bean=${content}"
            }

            return continueDealRedirectURL
        }
    }

    object RedirectPaymentURL {
        fun passParams(
            isNewEncrypt: Boolean,
            dealId: Long,
            payNow: Boolean,
            content: String,
            key: String,
            initVector: String
        ): String {
            val paymentRedirectURL: String
            // payNow is interpolated through Boolean.toString, so the query carries
            // pagarAgora=true or pagarAgora=false.
            if (isNewEncrypt) {
                paymentRedirectURL =
                    "https://www.marketplace.example/vender/novo/meuveiculo/sobre?id=${dealId}&pagarAgora=${payNow}&mr=${key}&bean=${content}&pf=${initVector}"
            } else {
                paymentRedirectURL =
                    "https://www.marketplace.example/vender/novo/meuveiculo/sobre?id=${dealId}&pagarAgora=${payNow}&bean=${content}"
            }
            return paymentRedirectURL
        }
    }
}

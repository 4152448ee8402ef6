/*
 * Lists each seller screen route as a sealed object, most of them fixed strings. MyDeals,
 * DealDetails, DeactivationSurvey and DeactivationVerify declare placeholders in their route
 * templates. Their passArgument functions cut the template before the first placeholder and append
 * real values. The literal cut markers and query keys must therefore stay in step with each
 * template.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

sealed class SellerAppScreens(val route: String) {
    object MyDeals : SellerAppScreens("my_deals_screen?isDealDeactivated=${ScreenRouteData.dealDeactivationType}") {
        /**
         * The value "full" gives my_deals_screen?isDealDeactivated=full. The cut text must match
         * the template's literal query key.
         */
        fun passArgument(dealDeactivationType: String) = "${route.substringBefore("?isDealDeactivated=")}?${NavArgumentNames.dealDeactivationType}=$dealDeactivationType"
    }

    object UploadPhotos : SellerAppScreens("upload_photos_screen")
    object Price : SellerAppScreens("price_screen")
    object Description : SellerAppScreens("description_screen")
    object PhotosManagement : SellerAppScreens("photos_management_screen")
    object PhotosOnboarding : SellerAppScreens("photos_onboarding_screen")
    object Leads : SellerAppScreens("lead_screen")
    object LeadDetail : SellerAppScreens("lead_detail_screen")
    object LandingPage : SellerAppScreens("landing_page_screen")
    object LandingPageFaq : SellerAppScreens("landing_page_faq_screen")
    object DealDetails : SellerAppScreens("deal_detail_screen/${ScreenRouteData.dealId}?isDealDetailUpdated=${ScreenRouteData.isDealDetailsUpdated}") {
        /**
         * Cuts at the first "/{". Deal 42 with the default flag gives
         * deal_detail_screen/42?isDealDetailUpdated=false.
         */
        fun passArgument(dealId: Long, isDealDetailsUpdated: Boolean = false) = "${route.substringBefore("/{")}/$dealId?${NavArgumentNames.isDealDetailsUpdated}=$isDealDetailsUpdated"
    }
    object DeactivationSurvey : SellerAppScreens("deactivation_survey_screen/${ScreenRouteData.dealId}") {
        /**
         * Deal 9 gives deactivation_survey_screen/9.
         */
        fun passArgument(dealId: Long) = "${route.substringBefore("/{")}/$dealId"
    }
    object DeactivationVerify : SellerAppScreens("deactivation_verify_screen/${ScreenRouteData.dealId}?dealStatus=${ScreenRouteData.dealStatus}") {
        /**
         * Cuts at "/{" and then at "?", and rebuilds the query by hand. Deal 7 with status s gives
         * deactivation_verify_screen/7?dealStatus=s.
         */
        fun passArgument(dealId: Long, dealStatus: String) = "${route.substringBefore("/{").substringBefore("?")}/$dealId?dealStatus=$dealStatus"
    }

    object ModelYear : SellerAppScreens("model_year_screen")
    object Trim : SellerAppScreens("trim_screen")
    object Color : SellerAppScreens("color_screen")
    object ManufactureYear : SellerAppScreens("manufacture_year_screen")
    object Mileage : SellerAppScreens("mileage_screen")
    object Fuel : SellerAppScreens("fuel_screen")
    object Doors : SellerAppScreens("doors_screen")

    object Gearshift: SellerAppScreens("gearshift_screen")
    object Optionals: SellerAppScreens("optionals_screen")

    object Differentials: SellerAppScreens("differentials_screen")

    object Performance: SellerAppScreens("performance_screen")
}

/*
 * Builds one Bundle for each user action on the ad-details editing screens: the pricing help
 * sheet, saving a price, optionals, differentials, deactivation and the description. Every builder
 * sets flow to "seller_pf" and location to "detalhes do anúncio". It then adds a text and a
 * section that name the control and its area, plus extra keys taken from its parameters. The
 * builders share no state, and each call returns a fresh Bundle that the caller owns and may
 * extend before sending.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import androidx.core.os.bundleOf
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_AUCTION_VEHICLE
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_COMFORT
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_FLOW
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LICENSED_VEHICLE
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LOCATION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LOOKS_NEW
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LOW_MILEAGE
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_MANUFACTURING_WARRANTY
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_MANY_OPTIONALS
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_NEW_TIRES
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_NON_SMOKING
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_NO_CRASHES
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_ONLY_OWNER
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_OTHERS
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_PAID_IPVA
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_REVIEW_DONE
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SEATS_WINDOWS
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SECTION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SECURITY
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SELECTED_OPTION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SELL_PRICE
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SOUND_SYSTEM
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_TEXT

object DealDetailsEditEventsBundle {
    /**
     * Opening and closing the pricing sheet carry the same section string and differ only in text,
     * so a change to that section has to be made in both builders to keep them matched.
     */
    fun createOpenHowToPriceActionSheetFirebaseEventBundle() = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "como precificar o seu veículo?",
        BUNDLE_KEY_SECTION to "como precificar o seu veículo?"
    )

    fun createCloseHowToPriceActionSheetFirebaseEventBundle() = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "fechar",
        BUNDLE_KEY_SECTION to "como precificar o seu veículo?"
    )

    /**
     * The price is stored as the caller formatted it, as a String under the valor_venda key. It is
     * neither parsed nor checked, so whatever text is passed is sent unchanged.
     */
    fun createSavePriceChangesFirebaseEventBundle(price: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "salvar alterações",
        BUNDLE_KEY_SECTION to "editar preço do veículo",
        BUNDLE_KEY_SELL_PRICE to price
    )

    /**
     * The text is whatever label the caller passes, so this one builder produces the event for
     * every button that shares the "gerenciar opcionais" section and this call.
     */
    fun createShowMoreOrLessOptionalsFirebaseEventBundle(buttonLabel: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to buttonLabel,
        BUNDLE_KEY_SECTION to "gerenciar opcionais"
    )

    /**
     * Each of the five option groups arrives as one String already built by the caller and is
     * added unchanged under its own key. The save event carries the text "salvar alterações" and
     * the section "gerenciar opcionais".
     */
    fun createSaveOptionalsChangesFirebaseEventBundle(
        comfortOptions: String,
        securityOptions: String,
        seatsWindowsOptions: String,
        soundSystemOptions: String,
        othersOptions: String
    ) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "salvar alterações",
        BUNDLE_KEY_SECTION to "gerenciar opcionais",
        BUNDLE_KEY_COMFORT to comfortOptions,
        BUNDLE_KEY_SECURITY to securityOptions,
        BUNDLE_KEY_SEATS_WINDOWS to seatsWindowsOptions,
        BUNDLE_KEY_SOUND_SYSTEM to soundSystemOptions,
        BUNDLE_KEY_OTHERS to othersOptions
    )

    /**
     * This builder takes the same five option strings as the save builder, but its text is
     * "confirmar" and its section is built from screenTitle. For example, a screenTitle of
     * "opcionais" gives the section "modal de alteração opcionais".
     */
    fun createConfirmOptionalsChangesActionSheetFirebaseEventBundle(
        screenTitle: String,
        comfortOptions: String,
        securityOptions: String,
        seatsWindowsOptions: String,
        soundSystemOptions: String,
        othersOptions: String
    ) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "confirmar",
        BUNDLE_KEY_SECTION to "modal de alteração $screenTitle",
        BUNDLE_KEY_COMFORT to comfortOptions,
        BUNDLE_KEY_SECURITY to securityOptions,
        BUNDLE_KEY_SEATS_WINDOWS to seatsWindowsOptions,
        BUNDLE_KEY_SOUND_SYSTEM to soundSystemOptions,
        BUNDLE_KEY_OTHERS to othersOptions
    )

    /**
     * Each of the twelve flags is turned into "true" or "false" with toString before it goes in,
     * so the bundle holds String values rather than booleans and readers need getString. Because
     * all twelve parameters are Boolean, two arguments passed in the wrong order still compile and
     * silently land under each other's keys.
     */
    fun createSaveDifferentialsChangesFirebaseEventBundle(
        reviewDone: Boolean,
        manufacturingWarranty: Boolean,
        lowMileage: Boolean,
        onlyOwner: Boolean,
        paidIPVA: Boolean,
        newTires: Boolean,
        noCrashes: Boolean,
        nonSmoking: Boolean,
        looksNew: Boolean,
        manyOptionals: Boolean,
        auctionVehicle: Boolean,
        licensedVehicle: Boolean
    ) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "salvar alterações",
        BUNDLE_KEY_SECTION to "editar diferenciais",
        BUNDLE_KEY_REVIEW_DONE to reviewDone.toString(),
        BUNDLE_KEY_MANUFACTURING_WARRANTY to manufacturingWarranty.toString(),
        BUNDLE_KEY_LOW_MILEAGE to lowMileage.toString(),
        BUNDLE_KEY_ONLY_OWNER to onlyOwner.toString(),
        BUNDLE_KEY_PAID_IPVA to paidIPVA.toString(),
        BUNDLE_KEY_NEW_TIRES to newTires.toString(),
        BUNDLE_KEY_NO_CRASHES to noCrashes.toString(),
        BUNDLE_KEY_NON_SMOKING to nonSmoking.toString(),
        BUNDLE_KEY_LOOKS_NEW to looksNew.toString(),
        BUNDLE_KEY_MANY_OPTIONALS to manyOptionals.toString(),
        BUNDLE_KEY_AUCTION_VEHICLE to auctionVehicle.toString(),
        BUNDLE_KEY_LICENSED_VEHICLE to licensedVehicle.toString()
    )

    /**
     * This builder carries the same twelve flags, converted the same way, as the save builder;
     * only the text "confirmar" and the section built from screenTitle differ. Any new
     * differential key therefore has to be added to both builders.
     */
    fun createConfirmDifferentialsChangesActionSheetFirebaseEventBundle(
        screenTitle: String,
        reviewDone: Boolean,
        manufacturingWarranty: Boolean,
        lowMileage: Boolean,
        onlyOwner: Boolean,
        paidIPVA: Boolean,
        newTires: Boolean,
        noCrashes: Boolean,
        nonSmoking: Boolean,
        looksNew: Boolean,
        manyOptionals: Boolean,
        auctionVehicle: Boolean,
        licensedVehicle: Boolean
    ) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "confirmar",
        BUNDLE_KEY_SECTION to "modal de alteração $screenTitle",
        BUNDLE_KEY_REVIEW_DONE to reviewDone.toString(),
        BUNDLE_KEY_MANUFACTURING_WARRANTY to manufacturingWarranty.toString(),
        BUNDLE_KEY_LOW_MILEAGE to lowMileage.toString(),
        BUNDLE_KEY_ONLY_OWNER to onlyOwner.toString(),
        BUNDLE_KEY_PAID_IPVA to paidIPVA.toString(),
        BUNDLE_KEY_NEW_TIRES to newTires.toString(),
        BUNDLE_KEY_NO_CRASHES to noCrashes.toString(),
        BUNDLE_KEY_NON_SMOKING to nonSmoking.toString(),
        BUNDLE_KEY_LOOKS_NEW to looksNew.toString(),
        BUNDLE_KEY_MANY_OPTIONALS to manyOptionals.toString(),
        BUNDLE_KEY_AUCTION_VEHICLE to auctionVehicle.toString(),
        BUNDLE_KEY_LICENSED_VEHICLE to licensedVehicle.toString()
    )

    /**
     * selectedOption is stored as given under opcao_selecionada, the same key that the save and
     * confirm builders in GeneralEventsBundle fill.
     */
    fun createDeactivateDealFirebaseEventBundle(selectedOption: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "desativar anúncio",
        BUNDLE_KEY_SECTION to "modal desativar anúncio",
        BUNDLE_KEY_SELECTED_OPTION to selectedOption
    )

    /**
     * This event carries only the four fixed keys and none of the edited description content.
     */
    fun createSaveDescriptionChangesFirebaseEventBundle() = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "salvar alterações",
        BUNDLE_KEY_SECTION to "editar descrição do anúncio"
    )
}

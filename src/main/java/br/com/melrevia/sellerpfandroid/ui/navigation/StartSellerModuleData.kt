/*
 * Carries a start route, user and token data, and host callbacks for sending named events,
 * reporting screen names and showing a WhatsApp scam tips sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import android.os.Bundle
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so Gson keys stay fixed even if a property is
 * renamed.
 */
data class StartSellerModuleData (
    @SerializedName("startRoute")
    val startRoute: String,

    @SerializedName("sendFirebaseEvent")
    val sendFirebaseEvent: ((eventName: String, eventParameters: Bundle?) -> Unit),

    @SerializedName("sendFirebaseEventScreen")
    val sendFirebaseEventScreen: ((screenName: String) -> Unit),

    @SerializedName("userAndTokenSellerModuleData")
    val userAndTokenSellerModuleData: UserAndTokenSellerModuleData,

    @SerializedName("showWhatsappScamSecurityTipsSheet")
    val showWhatsappScamSecurityTipsSheet: ((phoneNumber : String, annouceId : String, source: String) -> Unit)

)

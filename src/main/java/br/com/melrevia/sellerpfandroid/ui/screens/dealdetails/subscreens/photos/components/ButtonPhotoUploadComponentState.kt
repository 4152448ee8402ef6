/*
 * Upload tile state: DISABLED changes the border, icon and text styling, but not click handling.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components

enum class ButtonPhotoUploadComponentState {
    ENABLED,
    DISABLED
}

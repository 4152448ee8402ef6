/*
 * Height options for the upload tile: LARGE maps to 180.dp, MEDIUM to 96.dp.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components

enum class ButtonPhotoUploadComponentSize {
    LARGE,
    MEDIUM
}

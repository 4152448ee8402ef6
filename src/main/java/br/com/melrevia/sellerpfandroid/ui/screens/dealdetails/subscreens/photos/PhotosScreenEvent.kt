/*
 * Lists the actions the photos screen can send. Photos are identified by plain strings, and saving
 * carries the Android Context that the handler needs.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.content.Context

sealed class PhotosScreenEvent {
    data class AddPhotos(
        val photos: List<String>,
    ) : PhotosScreenEvent()

    data class UseAsMainPhoto(
        val photo: String,
    ) : PhotosScreenEvent()

    data class DeletePhoto(
        val photo: String,
    ) : PhotosScreenEvent()

    /**
     * Passes the Context with the event so whatever handles the save can use it.
     */
    data class SaveButtonClicked(
        val context: Context,
    ) : PhotosScreenEvent()
}

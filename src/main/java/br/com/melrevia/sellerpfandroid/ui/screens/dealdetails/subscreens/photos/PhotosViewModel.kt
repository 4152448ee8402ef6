/*
 * Holds the editable photo list of one deal and saves it back through the use case. On creation it
 * requests the minimum-photos setting and builds display URLs from the deal's stored photos,
 * keeping that list as the baseline for change detection. Each add, main-photo or delete event
 * rewrites the list, renumbers every order by position, then compares the result with the baseline
 * to set the changed flag. Saving turns the list into a DTO, sends it, and reports the outcome to
 * the screen through the one-shot event flow and to analytics through the injected callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PhotoDTO
import br.com.melrevia.sellerpfandroid.core.data.models.PhotoWithUrl
import br.com.melrevia.sellerpfandroid.core.data.models.PhotosDTO
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealphotos.DealPhotosUseCase
import br.com.melrevia.sellerpfandroid.core.utils.RulesFunctions
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PhotosViewModel(
    private val deal: Deal,
    private val useCase: DealPhotosUseCase,
    private val sendFirebaseEvent: (String, Bundle) -> Unit
) : ViewModel() {

    /**
     * Some fields are inner mutable states changed in place, while deal and minimumPhotosQuantity
     * are updated by copying the whole state object.
     */
    var state by mutableStateOf(PhotosScreenState())

    /**
     * Set only in generatePhotosUrl, so it stays an empty list when the deal starts with no
     * photos.
     */
    private var cachedList: List<PhotoWithUrl>? = emptyList()

    /**
     * No replay is configured, so an event emitted while nothing collects is not delivered later.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    init {
        getMinimumPhotosFeatureToggle()
        // Must run before generatePhotosUrl, which reads the deal from state rather than from the
        // constructor field.
        state = state.copy(deal = deal)
        if (deal.photos.isNotEmpty()) {
            generatePhotosUrl()
        }
    }

    fun onEvent(event: PhotosScreenEvent) {
        when(event) {
            is PhotosScreenEvent.AddPhotos -> {
                val list = state.photos.value.toMutableList()
                event.photos.forEach {
                    // New picks get a null id and null order; verifyReorderPhotos gives them an
                    // order, and the null id later marks them for base64 upload.
                    list.add(PhotoWithUrl(null, null, it))
                }
                // Example with a limit of 9: 7 existing photos plus 4 picks give 11, and the 2
                // newest picks are dropped.
                state.photos.value = removeExceedingLimitPhotos(list)
                // Provisional value; verifyIfPhotosChanged recomputes it from the reordered list.
                state.isPhotosChanged.value = true
                verifyReorderPhotos()
                verifyIfPhotosChanged()
            }
            is PhotosScreenEvent.UseAsMainPhoto -> {
                val list = state.photos.value.toMutableList()
                val photo = list.find { it.url == event.photo }
                // Every entry with that URL is removed before the one found is reinserted at index
                // 0, so the list holds it once; with no match, a new entry with that URL is put
                // first.
                list.removeIf { it.url == event.photo }
                list.add(0, photo ?: PhotoWithUrl(null, 0, event.photo))
                state.photos.value = list
                state.isPhotosChanged.value = true
                verifyReorderPhotos()
                verifyIfPhotosChanged()
            }
            is PhotosScreenEvent.DeletePhoto ->  {
                val list = state.photos.value.toMutableList()
                val photo = list.find { it.url == event.photo }
                // Only the first entry with a matching URL is removed.
                photo?.let { list.remove(it) }
                state.photos.value = list
                state.isPhotosChanged.value = true
                verifyReorderPhotos()
                verifyIfPhotosChanged()
            }
            is PhotosScreenEvent.SaveButtonClicked -> {
                updateDealPhotos(event.context)
            }
        }
    }

    // Keeps at most 9 photos, dropping the ones at the end of the list
    private fun removeExceedingLimitPhotos(photos: MutableList<PhotoWithUrl>) : List<PhotoWithUrl> {
        if (photos.size > RulesConstants.MAXIMUM_PHOTOS_ALLOWED) {
            val exceedingLimitSize = photos.size - RulesConstants.MAXIMUM_PHOTOS_ALLOWED
            repeat(exceedingLimitSize) {
                photos.removeLast()
            }
        }
        return photos
    }

    private fun generatePhotosUrl() {
        val newList = mutableListOf<PhotoWithUrl>()
        // Each stored photo needs a non-null id here, since the URL is built from it with a
        // non-null assertion.
        state.deal!!.photos.forEach { photo ->
            newList.add(PhotoWithUrl(
                id = photo.id,
                order = photo.order,
                url = StringFormatters.buildPhotoLink(photo.id!!)
            ))
        }
        state.photos.value = newList
        cachedList = state.photos.value
    }

    private fun verifyReorderPhotos() {
        val newList = mutableListOf<PhotoWithUrl>()
        // Order becomes the list index: moving the third photo to the front gives it 0 and shifts
        // the first two to 1 and 2.
        state.photos.value.forEachIndexed { index, photo ->
            newList.add(photo.copy(order = index))
        }
        state.photos.value = newList
    }

    // Compares the current photos with the ones loaded from the deal by count and by order of each id
    private fun verifyIfPhotosChanged() {
        val isPhotosChanged = cachedList == null || state.photos.value.size != cachedList?.size
        if (!isPhotosChanged) {
            // Example: baseline [A order 0, B order 1] and current [B 0, A 1] differ for A, so
            // changed is true. A new photo replacing a deleted one keeps the size, but the deleted
            // id is not found, its order compares against null and counts as changed.
            val hasChangedPhotos = cachedList?.firstOrNull { original ->
                original.order != state.photos.value.firstOrNull { it.id == original.id }?.order
            } != null
            state.isPhotosChanged.value = hasChangedPhotos
        } else {
            state.isPhotosChanged.value = true
        }
    }

    private fun updateDealPhotos(context: Context) {
        // Cleared after the try/catch, so it is reset on every outcome.
        state.isButtonLoading.value = true
        // Built before the coroutine starts, so each new photo's URI is converted to base64 on the
        // calling thread.
        val photosDTO = getPhotosDTO(context)
        viewModelScope.launch {
            try {
                val retrofitRequest = useCase.updateDealPhotos(deal.id, photosDTO)
                when {
                    // An error flag wins even when a response body is also present.
                    retrofitRequest.hasError == true -> {
                        sendFirebaseEvent(
                            "error_message",
                            PhotoEventsBundle.createBundlePhotoErrorEvent(
                                "${retrofitRequest.code} ${retrofitRequest.message}"
                            )
                        )
                        _eventFlow.emit(UiValidationEvent.SavePhotosError)
                    }
                    retrofitRequest.response != null -> {
                        state.isButtonLoading.value = false
                        // Only the deal is updated; the photo list and cachedList keep their
                        // current values.
                        state = state.copy(deal = state.deal!!.copy(photos = retrofitRequest.response.photos))
                        _eventFlow.emit(UiValidationEvent.SavePhotosSuccess)
                    }
                    else -> {
                        sendFirebaseEvent(
                            "error_message",
                            PhotoEventsBundle.createBundlePhotoErrorEvent(
                                "${retrofitRequest.code} ${retrofitRequest.message}"
                            )
                        )
                        _eventFlow.emit(UiValidationEvent.SavePhotosError)
                    }
                }
            } catch (exception: Exception) {
                sendFirebaseEvent(
                    "error_message",
                    PhotoEventsBundle.createBundlePhotoErrorEvent(exception.message.toString())
                )
                _eventFlow.emit(UiValidationEvent.SavePhotosError)
            }
            state.isButtonLoading.value = false
        }
    }

    // New photos (without id) are sent as base64; existing ones only by id and order
    private fun getPhotosDTO(context: Context) : PhotosDTO {
        val photosDto = mutableListOf<PhotoDTO>()
        state.photos.value.forEach { photo ->
            photosDto.add(PhotoDTO(
                id = photo.id,
                order = photo.order,
                base64 = if (photo.id == null) RulesFunctions.convertUriToBase64(photo.url!!, context).filterNot { it.isWhitespace() } else null
            ))
        }
        return PhotosDTO(photos = photosDto)
    }

    private fun getMinimumPhotosFeatureToggle() {
        state.isListLoading.value = true
        viewModelScope.launch {
            // Unlike the save path, this call has no try/catch around it.
            val retrofitRequest = useCase.getMinimumPhotosFeatureToggle()
            when {
                retrofitRequest.hasError == true -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
                retrofitRequest.response != null -> {
                    state.isListLoading.value = false
                    state.hasError.value = false
                    // Replaces the state object with the returned value converted by toInt.
                    state = state.copy(minimumPhotosQuantity = mutableStateOf(retrofitRequest.response.value.toInt()))
                   }
                else -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
            }

        }
    }


    /**
     * One-shot results of a save, emitted on eventFlow for the screen to react to once.
     */
    sealed class UiValidationEvent {
        object SavePhotosSuccess: UiValidationEvent()
        object SavePhotosError: UiValidationEvent()
    }
}

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

/**
 * What DetailScreen lists: nothing while loading or on error, the prompt for an empty query, the
 * empty-result message of a track level, or the brands, models or versions found.
 */
sealed class UiState {
    object Loading : UiState()
    object EmptyQuery : UiState()
    data class EmptyResult(val level: TrackVO.TrackLevel) : UiState()
    data class Brand(val data: List<Items>?) : UiState()
    data class Model(val data: List<Items>?) : UiState()
    data class Version(val data: List<Items>?) : UiState()
    object Error : UiState()
}

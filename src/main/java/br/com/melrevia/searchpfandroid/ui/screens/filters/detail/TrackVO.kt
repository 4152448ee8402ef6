package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

/** The step of the brand / model / version search that DetailScreen is on. */
class TrackVO {
    enum class TrackLevel { BRAND, MODEL, VERSION }
}

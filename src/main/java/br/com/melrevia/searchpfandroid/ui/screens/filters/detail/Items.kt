package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

/** One brand, model or version that DetailScreen lists. */
data class Items(val id: Long? = null, val name: String? = null)

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

/** The brand, model and version chosen so far in DetailScreen. */
data class Filters(val brand: Items? = null, val model: Items? = null, val version: Items? = null)

/*
 * Sends the search modal screen name through the screen-event callback carried in StartModuleData.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData

internal suspend fun sendSearchModalEvent(startModuleData: StartModuleData) {
    val eventName = "Busca - Lista de anúncios - Modal buscar"
    startModuleData.sendFirebaseEventScreen.invoke(eventName)
}

package br.com.melrevia.ids.ui.component.molecules.alert

/**
 * The interface of an ongoing Ids Alert
 */
interface IdsAlertData {

    /**
     * Dismiss the [IdsAlertData] if it is visible/active
     */
    fun dismiss()

    /**
     * Indicates that the action has been performed on the IdsAlert.
     */
    fun performAction()
}

/*
 * Closed set of alert variants whose type alone picks the style. All three carry identical fields:
 * only body is required, the icon shows by default, and label and link default to empty.
 */
package br.com.melrevia.ids.ui.component.molecules.alert.style

sealed class IdsAlertStyleType {

    /**
     * Adding a variant forces every exhaustive when over this sealed class to handle it.
     */
    class Error(
        val showIcon: Boolean = true,
        val label: String = "",
        val link: IdsAlertLink = IdsAlertLink(),
        val body: String
    ) : IdsAlertStyleType()

    class Neutral(
        val showIcon: Boolean = true,
        val label: String = "",
        val link: IdsAlertLink = IdsAlertLink(),
        val body: String
    ) : IdsAlertStyleType()

    class Success(
        val showIcon: Boolean = true,
        val label: String = "",
        val link: IdsAlertLink = IdsAlertLink(),
        val body: String
    ) : IdsAlertStyleType()

}

/*
 * Sealed hierarchy of account edit kinds; the stateless kinds are singletons, and the others carry
 * per-edit data.
 */
package br.com.melrevia.home.account

sealed class AccountEditionType {
    /**
     * Both properties are mutable on one instance; the field defaults to ZIPCODE.
     */
    class AddressEdition(var addressState: AddressEditionState, var addressField: AddressField = AddressField.ZIPCODE) : AccountEditionType()

    object BirthdateEdition : AccountEditionType()

    object NameEdition : AccountEditionType()

    class DocumentEdition(val isEditable: Boolean = true) : AccountEditionType()

    class EmailEdition(val isEditable: Boolean = false) : AccountEditionType()

    object PhoneEdition : AccountEditionType()
}

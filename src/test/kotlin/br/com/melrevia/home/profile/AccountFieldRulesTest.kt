/*
 * Calls ProfileViewModel's edition checks directly, with no screen. It covers validateEditableText
 * for each AccountEditionType, the save button state built from new and current text, and
 * getProfileUpdated's mapping of typed text into a ProfileEntity. JUnit builds the class once per
 * test, so each test gets its own HomeTestKit and view model.
 */
package br.com.melrevia.home.profile

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.HomeTestKit
import br.com.melrevia.home.account.AccountEditionType
import br.com.melrevia.home.account.AddressEditionState
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The account edition checks of ProfileViewModel. */
@RunWith(AndroidJUnit4::class)
class AccountFieldRulesTest {
    private val vm = HomeTestKit().profileViewModel()
    /**
     * The address edition in its single-CEP state is the type whose text is an 8-digit CEP.
     */
    private val cep = AccountEditionType.AddressEdition(AddressEditionState.SHOW_SINGLE_ZIP_CODE)

    @Test
    fun cpfAndPhoneNeedElevenDigitsAndCepEight() {
        // Length decides here: 11 digits pass for CPF and phone while 10 fail, and 8 pass for CEP
        // while 7 fail.
        assertTrue(vm.validateEditableText("52998224725", AccountEditionType.DocumentEdition()))
        assertFalse(vm.validateEditableText("5299822472", AccountEditionType.DocumentEdition()))
        assertTrue(vm.validateEditableText("11987654321", AccountEditionType.PhoneEdition))
        assertFalse(vm.validateEditableText("1198765432", AccountEditionType.PhoneEdition))
        assertTrue(vm.validateEditableText("01310100", cep))
        assertFalse(vm.validateEditableText("0131010", cep))
    }

    @Test
    fun birthdateMustBeAValidPastDate() {
        // Text is day, month, year: 20/05/1990 passes, 01/01/2099 fails as a future date, and
        // 32/13/1990 fails as no date at all.
        assertTrue(vm.validateEditableText("20051990", AccountEditionType.BirthdateEdition))
        assertFalse(vm.validateEditableText("01012099", AccountEditionType.BirthdateEdition))
        assertFalse(vm.validateEditableText("32131990", AccountEditionType.BirthdateEdition))
    }

    @Test
    fun namesTakeLettersWithAccentsOnly() {
        assertTrue(vm.validateEditableText("João Conceição", AccountEditionType.NameEdition))
        assertFalse(vm.validateEditableText("Ana_3", AccountEditionType.NameEdition))
        assertFalse(vm.validateEditableText("Ana^", AccountEditionType.NameEdition))
    }

    @Test
    fun saveIsEnabledOnlyForChangedValidText() {
        val name = AccountEditionType.NameEdition
        // Arguments are the view model, the typed text and the current value: empty and unchanged
        // text disable saving, and a changed valid name enables it.
        assertEquals(IdsMainButtonStateType.DISABLED, vm.getAccountEditionButtonState(vm, "", "Maria", name))
        assertEquals(IdsMainButtonStateType.DISABLED, vm.getAccountEditionButtonState(vm, "Maria", "Maria", name))
        assertEquals(IdsMainButtonStateType.ENABLED, vm.getAccountEditionButtonState(vm, "Mariana", "Maria", name))
    }

    @Test
    fun editedFieldsLandWhereTheScreensReadThem() {
        val phone = vm.getProfileUpdated(AccountEditionType.PhoneEdition, "21912345678", ProfileEntity())
        assertEquals("21" to "912345678", phone.codeMobilePhone to phone.mobilePhone)
        val cpf = vm.getProfileUpdated(AccountEditionType.DocumentEdition(), "52998224725", ProfileEntity())
        assertEquals("529.982.247-25" to 52998224725L, cpf.documentString to cpf.document)
        // Of three names, only the first and the last are kept.
        assertEquals("Ana Silva", vm.getProfileUpdated(AccountEditionType.NameEdition, "Ana Maria Silva", ProfileEntity()).name)
    }
}

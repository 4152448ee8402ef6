/*
 * Declares AES encryption of a string, returned either as EncryptedData or as one combined string,
 * and decryption back from EncryptedData.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt

import br.com.melrevia.sellerpfandroid.core.utils.EncryptedData

interface EncryptUseCase {
    suspend fun encryptAES(toEncrypt: String): EncryptedData?
    suspend fun encryptAEStoString(toEncrypt: String): String
    suspend fun decryptAES(encryptedData: EncryptedData): String?
}

/*
 * Encrypts and decrypts UTF-8 strings with AES, carrying cipher text and IV between calls as
 * Base64 strings inside EncryptedData. The cipher mode is chosen per instance from a
 * SharedPreferences flag, so data must be decrypted under the same flag value it was encrypted
 * with. Both crypto methods turn any exception into null, while encryptAEStoString has no such
 * fallback.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt

import android.content.SharedPreferences

import br.com.melrevia.sellerpfandroid.core.utils.EncryptedData

import java.nio.charset.Charset
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptUseCaseImpl(
    private val sharedPreferences: SharedPreferences
) : EncryptUseCase {
    /**
     * Read only once, when the instance is built, so a later change to this preference takes
     * effect only in a new instance.
     */
    private val mIsNewEncrypt = sharedPreferences.getBoolean("new_encrypt_pf", false)

    override suspend fun encryptAES(toEncrypt: String): EncryptedData? {
        return try {
            val key = "bXJCZWFuU2VsbGVy"
            val secretKey: SecretKey = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            val cipher = Cipher.getInstance(if(mIsNewEncrypt) "AES/GCM/NoPadding" else "AES/CBC/PKCS7PADDING")
            val secretKeyDeb = Base64.getEncoder().encodeToString(secretKey.encoded)
            // No IV is passed, so the cipher creates a fresh random one on each call, and
            // encrypting the same text twice gives different cipher text.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val initializationVector: ByteArray = cipher.iv
            val cipherText: ByteArray = cipher.doFinal(toEncrypt.toByteArray(Charsets.UTF_8))

            val initVector = Base64.getEncoder().encodeToString(initializationVector)
            val cipherTextDeb = Base64.getEncoder().encodeToString(cipherText)

            EncryptedData(cipherTextDeb, initVector, secretKeyDeb)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun decryptAES(encryptedData: EncryptedData): String? {
        return try {
            val initializationVector: ByteArray =
                Base64.getDecoder().decode(encryptedData.initVector)

            val cipherText: ByteArray = Base64.getDecoder().decode(encryptedData.cipherText)

            val key = "bXJCZWFuU2VsbGVy"
            val secretKey: SecretKey =
                SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            // These must be the exact IV bytes produced at encryption, recovered from their Base64
            // form above.
            val iv = IvParameterSpec(initializationVector)

            val cipher = Cipher.getInstance(if(mIsNewEncrypt) "AES/GCM/NoPadding" else "AES/CBC/PKCS7PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            val deciphered: ByteArray = cipher.doFinal(cipherText)

            String(deciphered, Charsets.UTF_8)

        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Base64 IV followed directly by the Base64 cipher text
    override suspend fun encryptAEStoString(toEncrypt: String): String {
        // The !! throws NullPointerException when encryptAES caught an error and returned null, so
        // callers get an exception rather than null.
        val eD = encryptAES(toEncrypt)!!
        // In CBC mode the 16-byte IV always encodes to 24 Base64 characters, so a reader can split
        // the result at that length.
        return eD.initVector+eD.cipherText
    }
}

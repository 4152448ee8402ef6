package br.com.melrevia.sellerpfandroid.core.utils

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC encryption of the web redirect's token. The new scheme uses a fresh key that travels with
 * the URL; the legacy one uses the shared key, and only the IV and cipher text are sent.
 */
object AESCBCEncryptor {

    private const val LEGACY_KEY = "bXJCZWFuU2VsbGVy"

    @JvmStatic
    fun encrypt(plain: String, newEncrypt: Boolean): EncryptedData? {
        return try {
            val key = if (newEncrypt) KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
            else SecretKeySpec(LEGACY_KEY.toByteArray(Charsets.UTF_8), "AES")
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            val encoder = Base64.getEncoder()
            EncryptedData(
                encoder.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8))),
                encoder.encodeToString(iv),
                encoder.encodeToString(key.encoded)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

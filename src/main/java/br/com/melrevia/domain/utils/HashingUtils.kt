package br.com.melrevia.domain.utils

import java.security.MessageDigest

/**
 * Utility object for cryptographic hashing.
 */
object HashingUtils {
    /**
     * Computes the SHA-256 hash of an input string.
     *
     * This method converts the input string to a byte array, hashes it using the SHA-256 algorithm,
     * and returns the hash as a hexadecimal string.
     */
    fun sha256(input: String): String {
        // Explicit UTF-8 keeps the hash independent of the platform default charset.
        val bytes = input.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Each byte becomes two lowercase hex digits, giving 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}

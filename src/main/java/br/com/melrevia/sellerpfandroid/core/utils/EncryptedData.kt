package br.com.melrevia.sellerpfandroid.core.utils

/** Base64 cipher text, initialization vector and key of one encryption. */
data class EncryptedData(
    val cipherText: String,
    val initVector: String,
    val key: String
)

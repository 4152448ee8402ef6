package br.com.melrevia.sellerpfandroid.core.utils

import android.content.Context
import android.net.Uri
import android.util.Base64

/** Helpers for the deal edit rules. */
object RulesFunctions {

    /** The bytes behind a content or file URI, Base64-encoded, as the photos upload sends them. */
    fun convertUriToBase64(uri: String, context: Context): String {
        val bytes = context.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() } ?: ByteArray(0)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}

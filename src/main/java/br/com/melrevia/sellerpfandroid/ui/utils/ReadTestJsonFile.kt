/*
 * Loads a raw resource by name as text and parses JSON with Gson, using a reified TypeToken so
 * generic types keep their arguments.
 */
package br.com.melrevia.sellerpfandroid.ui.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)

fun readJsonFile(context: Context, resourceFileName: String): String {
    // getIdentifier returns 0 for an unknown name, and openRawResource then throws
    // Resources.NotFoundException.
    val identifier = context.resources.getIdentifier(resourceFileName, "raw", context.packageName)
    return context.resources.openRawResource(identifier).bufferedReader().use { it.readText() }
}

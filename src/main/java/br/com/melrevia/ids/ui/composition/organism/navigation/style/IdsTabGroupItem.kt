/*
 * Describes one tab: a title, an observable notification count, an enabled flag and optional
 * content. Each item gets its own fresh count state, starting at zero.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class IdsTabGroupItem(
    val title: String,
    val notification: MutableState<Int> = mutableStateOf(0),
    val enabled: Boolean = true,
    val content: (@Composable () -> Unit)? = null
)

/*
 * Adapts a two-argument key function so a lazy list can key shortcut items by index alone.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

class ShortcutItemKey(
    private val key: (index: Int, item: Int) -> Any,
    private val items: List<Int>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

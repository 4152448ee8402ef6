/*
 * Gives every shortcut item a null content type; an out-of-range index still throws.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

class ShortcutItemContentType(
    private val items: List<Int>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

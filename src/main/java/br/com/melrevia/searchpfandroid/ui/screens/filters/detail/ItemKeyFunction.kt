package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

// Maps a list position to the key computed from its index and item.
internal class ItemKeyFunction(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Throws if index is outside items, so items must match the list being keyed.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}

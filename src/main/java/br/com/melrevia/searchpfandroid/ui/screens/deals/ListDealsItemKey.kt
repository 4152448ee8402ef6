package br.com.melrevia.searchpfandroid.ui.screens.deals

class ListDealsItemKey(private val key: (index: Int, item: Any) -> Any, private val items:List<Any>) : (Int) -> Any {
    /**
     * Throws if index is outside items, so items must match the list given to the lazy layout.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}

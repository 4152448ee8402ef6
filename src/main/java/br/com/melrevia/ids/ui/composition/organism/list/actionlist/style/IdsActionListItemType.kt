/*
 * Closed set of action list item variants; each case carries only its own content, a badge count
 * or text, and Simple carries none.
 */
package br.com.melrevia.ids.ui.composition.organism.list.actionlist.style

sealed class IdsActionListItemType {
    object Simple : IdsActionListItemType()

    class Badge(val badgeNumber: Int) : IdsActionListItemType()

    class Descript(val descriptionText: String) : IdsActionListItemType()

    class SubDescript(
        val descriptionText: String,
        val subDescription: String
    ) : IdsActionListItemType()

    class Tag(val tagText: String) : IdsActionListItemType()
}

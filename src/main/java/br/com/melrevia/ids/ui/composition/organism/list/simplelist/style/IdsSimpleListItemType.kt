/*
 * Lists the extra content a simple list item can carry: nothing, a tag text, a badge number, or a
 * description with or without a sub-description.
 */
package br.com.melrevia.ids.ui.composition.organism.list.simplelist.style

sealed class IdsSimpleListItemType {
    object Simple : IdsSimpleListItemType()

    class Tag(
        val tagText: String
    ) : IdsSimpleListItemType()

    class Badge(
        val badgeNumber: Int
    ) : IdsSimpleListItemType()

    class SubDescript(
        val descriptionText: String,
        val subDescription: String
    ) : IdsSimpleListItemType()

    class Descript(
        val descriptionText: String
    ) : IdsSimpleListItemType()
}

/*
 * Describes the content variants of an image card as a closed set. Every variant carries an
 * IdsImageCardType for the image area, plus its own content, so a when over this sealed class can
 * cover all five cases.
 */
package br.com.melrevia.ids.ui.composition.organism.card.style

import androidx.compose.runtime.Composable

import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType

sealed class IdsImageCardStyle {
    class Highlight(
        val type: IdsImageCardType,
        val container: @Composable () -> Unit
    ) : IdsImageCardStyle()

    class Placeholder(
        val type: IdsImageCardType,
        val container: @Composable () -> Unit
    ) : IdsImageCardStyle()

    /**
     * This variant has no composable slot. The item, label and avatar types, together with
     * onClick, configure an action-list row instead.
     */
    class ActionList(
        val type: IdsImageCardType,
        val itemType: IdsActionListItemType,
        val labelType: IdsActionListItemLabelType,
        val avatarType: IdsActionListItemAvatarType,
        val onClick: () -> Unit
    ) : IdsImageCardStyle()

    /**
     * This variant holds text only: title and body are plain strings rather than composable
     * content.
     */
    class TitleBody(
        val type: IdsImageCardType,
        val title: String,
        val body: String
    ) : IdsImageCardStyle()

    class Alert(
        val type: IdsImageCardType,
        val container: @Composable () -> Unit
    ) : IdsImageCardStyle()
}

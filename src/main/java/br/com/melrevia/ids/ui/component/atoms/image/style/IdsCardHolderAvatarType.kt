/*
 * Closed set of card holder avatar variants, so a when over them can cover every case without an
 * else branch.
 */
package br.com.melrevia.ids.ui.component.atoms.image.style

public sealed class IdsCardHolderAvatarType {
    public class IdsCardHolderAvatarVisa(
        public val style: IdsCardHolderStyleType = IdsCardHolderStyleType.LIGHT
    ) : IdsCardHolderAvatarType()

    /**
     * One shared instance, since this variant carries no style.
     */
    public object IdsCardHolderAvatarMasterCard : IdsCardHolderAvatarType()

    public class IdsCardHolderAvatarCard(
        public val style: IdsCardHolderStyleType = IdsCardHolderStyleType.LIGHT
    ) : IdsCardHolderAvatarType()
}

package br.com.melrevia.ids.ui.component.atoms.image.style

/**
 * Size scale for card holder avatars, kept separate from the public icon sizes.
 */
enum class IdsCardHolderAvatarSizeType {
    SMALL, MEDIUM, LARGE
}

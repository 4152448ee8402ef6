package br.com.melrevia.ids.ui.component.atoms.image.style

/**
 * Internal size scale for card holder avatars, kept separate from the public icon sizes.
 */
internal enum class IdsCardHolderAvatarSizeType {
    SMALL, MEDIUM, LARGE
}

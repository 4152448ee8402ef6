package br.com.melrevia.ids.ui.composition.organism.navigation.style

import androidx.compose.runtime.Composable

/**
 * Sealed class to define the types of IdsHeaderNavigation items.
 */
sealed class IdsHeaderNavigationBarType {
    /**
     * Represents a header with a small title.
     *
     * @param smallTitle The small title text.
     */
    class SmallTitle(val smallTitle: String) : IdsHeaderNavigationBarType()

    /**
     * Represents a header with a large title.
     *
     * @param largeTitle The large title text.
     */
    class LargeTitle(val largeTitle: String) : IdsHeaderNavigationBarType()

    /**
     * Represents a header with both a small and large title.
     *
     * @param smallTitle The small title text.
     * @param largeTitle The large title text.
     */
    class SmallAndLargeTitle(val smallTitle: String, val largeTitle: String) : IdsHeaderNavigationBarType()

    /**
     * Represents a header with a small title and a custom header composable.
     *
     * @param smallTitle The small title text.
     * @param content A Composable function for custom header content.
     */
    class SmallTitleCustomHeader(val smallTitle: String, val content: @Composable () ->  Unit) : IdsHeaderNavigationBarType()

    /**
     * Represents a header with a large title and an avatar.
     *
     * @param largeTitle The large title text.
     * @param avatar The avatar to be displayed.
     */
    class LargeTitleAvatar(val largeTitle: String, val avatar: CrateIdsAvatarHeader) : IdsHeaderNavigationBarType()

    /**
     * Represents a header with a small and large title and an avatar.
     *
     * @param smallTitle The small title text.
     * @param largeTitle The large title text.
     * @param avatar The avatar to be displayed.
     */
    class SmallAndLargeTitleAvatar(val smallTitle: String, val largeTitle: String, val avatar: CrateIdsAvatarHeader) : IdsHeaderNavigationBarType()

    /**
     * Represents a header with no title.
     */
    object NoTitle : IdsHeaderNavigationBarType()
}

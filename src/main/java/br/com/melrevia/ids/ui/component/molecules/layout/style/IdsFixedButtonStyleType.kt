/*
 * Lists the fixed-button variants as a sealed hierarchy, each naming a contrast (Default, OnLight
 * or OnDark) and an arrangement. Primary and Secondary variants hold one CreateIdsMainButton,
 * while Sided and Piled variants hold a first and a second CreateIdsButton. Because the class is
 * sealed, a when over it can be checked for exhaustiveness.
 */
package br.com.melrevia.ids.ui.component.molecules.layout.style

import androidx.compose.runtime.Immutable

@Immutable
sealed class IdsFixedButtonStyleType {
    @Immutable
    class DefaultPrimary(
        val button: CreateIdsMainButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class DefaultSecondary(
        val button: CreateIdsMainButton
    ): IdsFixedButtonStyleType()

    /**
     * Sided and Piled have the same two-button shape, so only the chosen subclass tells them
     * apart.
     */
    @Immutable
    class DefaultSided(
        val firstButton: CreateIdsButton,
        val secondButton: CreateIdsButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class DefaultPiled(
        val firstButton: CreateIdsButton,
        val secondButton: CreateIdsButton
    ): IdsFixedButtonStyleType()

    /**
     * There is no OnLightPrimary, which matches FixedButtonStyle, where primary has no onLight
     * set.
     */
    @Immutable
    class OnLightSecondary(
        val button: CreateIdsMainButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class OnLightSided(
        val firstButton: CreateIdsButton,
        val secondButton: CreateIdsButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class OnLightPiled(
        val firstButton: CreateIdsButton,
        val secondButton: CreateIdsButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class OnDarkPrimary(
        val button: CreateIdsMainButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class OnDarkSecondary(
        val button: CreateIdsMainButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class OnDarkSided(
        val firstButton: CreateIdsButton,
        val secondButton: CreateIdsButton
    ): IdsFixedButtonStyleType()

    @Immutable
    class OnDarkPiled(
        val firstButton: CreateIdsButton,
        val secondButton: CreateIdsButton
    ): IdsFixedButtonStyleType()
}

/*
 * Renders a full-width footer block holding one or two main buttons, and picks both the layout and
 * the button styling from the style type passed in. IdsFixedButton resolves a background colour
 * from backgroundFilled. It gets a FixedButtonStyleData for the type through getStyles, which
 * picks one entry from the table that getFixedButtonStyle builds on each call. The composable then
 * draws an optional divider, followed by one of three layouts: a single padded row, two
 * equal-width buttons side by side, or two equal-height buttons stacked. The two-button layouts
 * read styleSecondButton, which only the sided and pilled table entries fill in, so each
 * two-button type must map to one of those entries.
 */
package br.com.melrevia.ids.ui.component.molecules.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The opt-in is needed because testTagsAsResourceId, set in the semantics block below, is
 * experimental in Compose UI. The type parameter picks both the layout branch and the style entry.
 * backgroundFilled switches the base background and the divider on together. modifier is applied
 * to the outer column ahead of this function's own width, background and test-tag modifiers.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IdsFixedButton(
    type: IdsFixedButtonStyleType,
    backgroundFilled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Padding applied on all four sides of every button row or stack, so it sets the distance
    // between the block's edges and the buttons in every layout.
    val sizeCard = Theme.design.size.general.idsSizeGeneral24x.dp
    // Horizontal gap between the two buttons in the sided layouts; only the Arrangement.spacedBy
    // of those branches uses it.
    val sizeBtwnButtons = Theme.design.size.general.idsSizeGeneral16x.dp
    // Vertical gap between the stacked buttons in the piled layouts; only the spacedBy of those
    // columns uses it.
    val sizePiledButton = Theme.design.size.general.idsSizeGeneral12x.dp

    // Computed once per composition and drawn as the outer column's background, behind both the
    // divider and the buttons.
    val backgroundColor = getBackgroundColor(backgroundFilled)
    // Looked up once and shared by the divider and every button in the chosen branch, so the
    // divider and the buttons always come from the same contrast entry.
    val styles = getStyles(type)

    // The caller's modifier comes first in the chain, so its rules run before fillMaxWidth. Any
    // padding the caller adds therefore lies outside the background drawn here.
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .testTag("TestFixedButton")
            .semantics {
                // Exposes the test tag set just above as a resource id in the semantics tree, so
                // UI Automator-style tests running outside Compose can find the block by that tag.
                this.testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The divider sits at the top because the column arranges its children from the top. It
        // appears only with a filled background, so a transparent block has no top rule. Its style
        // follows the contrast entry; for example, OnDarkSided yields NeutralOnDark with SOFT
        // opacity.
        if (backgroundFilled) IdsDivider(IdsDividerType.Light, styles.styleDivider)

        // Each branch repeats the same structure for its contrast. The Primary and Secondary types
        // draw one button from type.button, while the Sided and Piled types draw firstButton and
        // secondButton from the two-button model.
        when (type) {
            is IdsFixedButtonStyleType.DefaultPrimary -> {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // with brings the single-button model's title, hasIcon, stateType and onClick
                    // into scope. The single-button layouts pass the model's own hasIcon, while
                    // the two-button layouts force it to false.
                    with(type.button) {
                        // fillMaxWidth stretches the button across the padded row, so in the
                        // Default single-button types it spans the full width minus sizeCard on
                        // each side.
                        IdsMainButton(
                            title = title,
                            hasIcon = hasIcon,
                            type = styles.styleFirstButton,
                            state = stateType,
                            onClick = onClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }

            is IdsFixedButtonStyleType.DefaultSecondary -> {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    with(type.button) {
                        IdsMainButton(
                            title = title,
                            hasIcon = hasIcon,
                            type = styles.styleFirstButton,
                            state = stateType,
                            onClick = onClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }

            is IdsFixedButtonStyleType.DefaultSided -> {
                // spacedBy puts sizeBtwnButtons between the two halves. The row width that remains
                // after the padding and that gap is divided between the two weighted children.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.spacedBy(sizeBtwnButtons),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) on both halves gives each an equal share of the space. For
                    // example, with 320 left inside the padding and a gap of 20, each half gets
                    // 150, whatever the title lengths are.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The two-button model exposes state rather than stateType, and hasIcon is
                        // fixed at false, so neither side shows an icon.
                        with(type.firstButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleFirstButton,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.secondButton) {
                            // The non-null assertion relies on getFixedButtonStyle filling
                            // styleSecondButton in every sided and pilled entry. An entry without
                            // it would throw here during composition.
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleSecondButton!!,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }

            is IdsFixedButtonStyleType.DefaultPiled -> {
                // height(IntrinsicSize.Min) fixes the column's height at its children's minimal
                // intrinsic heights plus the spacing and the vertical padding. This gives the
                // weighted rows below a finite height to divide.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard)
                        .height(IntrinsicSize.Min),
                    verticalArrangement = Arrangement.spacedBy(sizePiledButton),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both rows carry weight(1f), so they split the height left after the gap
                    // equally. With intrinsic heights of 48 and 64, the rows share 112 and each
                    // gets 56, so both buttons end up the same height.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.firstButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleFirstButton,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.secondButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleSecondButton!!,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }

            is IdsFixedButtonStyleType.OnDarkPrimary -> {
                // The OnDark and OnLight single-button branches pass no modifier to IdsMainButton.
                // The button keeps its own default sizing instead of being stretched to the row
                // width, as happens in the Default branches.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    with(type.button) {
                        IdsMainButton(
                            title = title,
                            hasIcon = hasIcon,
                            type = styles.styleFirstButton,
                            state = stateType,
                            onClick = onClick,
                        )
                    }
                }
            }

            is IdsFixedButtonStyleType.OnDarkSecondary -> {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    with(type.button) {
                        IdsMainButton(
                            title = title,
                            type = styles.styleFirstButton,
                            hasIcon = hasIcon,
                            state = stateType,
                            onClick = onClick,
                        )
                    }
                }
            }

            is IdsFixedButtonStyleType.OnDarkSided -> {
                // Same split as DefaultSided, but styled from the sided.onDark entry: the first
                // button uses OnDarkSecondary and the second uses OnDarkPrimary.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.spacedBy(sizeBtwnButtons),
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.firstButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleFirstButton,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.secondButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleSecondButton!!,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }

            is IdsFixedButtonStyleType.OnDarkPiled -> {
                // Stacked like DefaultPiled, with equal-height rows; getStyles maps this type to
                // the pilled.onDark entry, which gives OnDarkSecondary above OnDarkPrimary.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard)
                        .height(IntrinsicSize.Min),
                    verticalArrangement = Arrangement.spacedBy(sizePiledButton),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.firstButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleFirstButton,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.secondButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleSecondButton!!,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }

            is IdsFixedButtonStyleType.OnLightSecondary -> {
                // Styled from secondary.onLight, which gives the button OnLightSecondary and the
                // divider NeutralOnLight.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    with(type.button) {
                        IdsMainButton(
                            title = title,
                            type = styles.styleFirstButton,
                            hasIcon = hasIcon,
                            state = stateType,
                            onClick = onClick,
                        )
                    }
                }
            }

            is IdsFixedButtonStyleType.OnLightSided -> {
                // In the onLight entry, both sided buttons use OnLightSecondary. Unlike the
                // Default and OnDark sided layouts, the two halves look alike and differ only in
                // title, state and click handler.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard),
                    horizontalArrangement = Arrangement.spacedBy(sizeBtwnButtons),
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.firstButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleFirstButton,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.secondButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleSecondButton!!,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }

            is IdsFixedButtonStyleType.OnLightPiled -> {
                // Uses pilled.onLight, which also styles both stacked buttons as OnLightSecondary.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(sizeCard)
                        .height(IntrinsicSize.Min),
                    verticalArrangement = Arrangement.spacedBy(sizePiledButton),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.firstButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleFirstButton,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(type.secondButton) {
                            IdsMainButton(
                                title = title,
                                hasIcon = false,
                                type = styles.styleSecondButton!!,
                                state = state,
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
            else -> { }
        }
    }
}

/**
 * Marked composable because it reads Theme.design. Transparent is returned instead of nothing, so
 * the outer column can always apply the background modifier unconditionally.
 */
@Composable
private fun getBackgroundColor(backgroundFilled: Boolean) =
    if (backgroundFilled) Theme.design.colors.background.idsColorBgBase else Color.Transparent

/**
 * Maps each type to the entry for its layout family and contrast. For example, DefaultSided maps
 * to sided.default, whose first button is DefaultSecondary and whose second is DefaultPrimary. The
 * when is an expression with no else, so any new type needs a case here before the code compiles.
 */
@Composable
private fun getStyles(type: IdsFixedButtonStyleType): FixedButtonStyleData {
    // The whole table is built on every call, and only the one entry picked below is kept.
    val styles = getFixedButtonStyle()
    return when (type) {
        is IdsFixedButtonStyleType.DefaultPrimary -> styles.primary.default
        is IdsFixedButtonStyleType.DefaultSecondary -> styles.secondary.default
        is IdsFixedButtonStyleType.DefaultSided -> styles.sided.default
        is IdsFixedButtonStyleType.DefaultPiled -> styles.pilled.default
        is IdsFixedButtonStyleType.OnDarkPrimary -> styles.primary.onDark
        is IdsFixedButtonStyleType.OnDarkSecondary -> styles.secondary.onDark
        is IdsFixedButtonStyleType.OnDarkSided -> styles.sided.onDark
        is IdsFixedButtonStyleType.OnDarkPiled -> styles.pilled.onDark
        is IdsFixedButtonStyleType.OnLightSecondary -> styles.secondary.onLight
        is IdsFixedButtonStyleType.OnLightSided -> styles.sided.onLight
        is IdsFixedButtonStyleType.OnLightPiled -> styles.pilled.onLight
    }
}

/**
 * Builds the style table from four families: primary, secondary, sided and pilled. Each family
 * holds contrast variants made of a divider style, a first-button style and, for sided and pilled,
 * a second-button style. Every divider uses SOFT opacity; only the divider's colour variant
 * changes with contrast.
 */
@Composable
private fun getFixedButtonStyle(): FixedButtonStyle {
    // primary is a FixedButtonContrast with only default and onDark. The other three families use
    // FixedButtonContrastGeneral, which adds onLight, and getStyles matches this by having no
    // onLight case for primary.
    return FixedButtonStyle(
        primary = FixedButtonContrast(
            default = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.DefaultPrimary
            ),
            onDark = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnDark(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnDarkPrimary
            ),
        ),
        secondary = FixedButtonContrastGeneral(
            default = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.DefaultSecondary
            ),
            onLight = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnLight(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnLightSecondary
            ),
            onDark = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnDark(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnDarkSecondary
            ),
        ),
        sided = FixedButtonContrastGeneral(
            default = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.DefaultSecondary,
                styleSecondButton = IdsMainButtonStyleType.DefaultPrimary
            ),
            onLight = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnLight(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnLightSecondary,
                styleSecondButton = IdsMainButtonStyleType.OnLightSecondary
            ),
            onDark = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnDark(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnDarkSecondary,
                styleSecondButton = IdsMainButtonStyleType.OnDarkPrimary
            ),
        ),
        pilled = FixedButtonContrastGeneral(
            default = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.DefaultSecondary,
                styleSecondButton = IdsMainButtonStyleType.DefaultPrimary
            ),
            onLight = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnLight(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnLightSecondary,
                styleSecondButton = IdsMainButtonStyleType.OnLightSecondary
            ),
            onDark = FixedButtonStyleData(
                styleDivider = IdsDividerStyleType.NeutralOnDark(IdsDividerNeutralOpacityType.SOFT),
                styleFirstButton = IdsMainButtonStyleType.OnDarkSecondary,
                styleSecondButton = IdsMainButtonStyleType.OnDarkPrimary
            ),
        ),
    )
}

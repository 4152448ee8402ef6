/*
 * Renders a fixed-shape grid of menu buttons. The grid type sets the column count, the required
 * number of buttons and the button size. The grid style sets the button style and whether buttons
 * are filled. IdsMenuGrid first checks that the caller passed exactly as many button details as
 * the type has cells. It then lays them out in a lazy vertical grid, taking title, icon code and
 * click handler from each list entry by index, with the private helpers below supplying the
 * per-type and per-style values.
 */
package br.com.melrevia.ids.ui.composition.organism.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.molecules.button.IdsMenuButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonProportion
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonSize
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.grid.style.GetMenuButtonDetails
import br.com.melrevia.ids.ui.composition.organism.grid.style.IdsMenuGridStyle
import br.com.melrevia.ids.ui.composition.organism.grid.style.IdsMenuGridType
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun IdsMenuGrid(
    style: IdsMenuGridStyle,
    type: IdsMenuGridType,
    menuButtons: List<GetMenuButtonDetails>,
) {
    // Throws IllegalArgumentException when the list length differs from the cell count; for
    // example, SmallThreeColumnsTwoRows needs exactly 6 entries. This check keeps
    // menuButtons[index] below within range.
    require(menuButtons.size == getGridSize(type)) { "Invalid menuButtons size" }
    Box(Modifier.testTag("TestMenuGrid"), contentAlignment = Alignment.TopStart) {
        // The same padding value is used both as the grid's content padding and as the padding
        // around each button.
        LazyVerticalGrid(
            columns = GridCells.Fixed(getColumnSize(type)),
            modifier = Modifier,
            contentPadding = PaddingValues(Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp)
        ) {
            // Emits getGridSize(type) cells into getColumnSize(type) columns, so
            // SmallThreeColumnsThreeRows gives 9 cells in 3 columns, filling 3 rows.
            items(getGridSize(type)) { index ->
                IdsMenuButton(
                    type = getMenuButtonStyleType(style),
                    state = IdsMenuButtonStateType.ENABLE,
                    modifier = Modifier
                        .padding(Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp),
                    title = menuButtons[index].title,
                    iconCode = menuButtons[index].iconCode,
                    size = getMenuButtonSizeSize(type),
                    filled = isButtonMenuFilled(style),
                    proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                    onClick = menuButtons[index].onClick,
                )
            }
        }
    }
}

/**
 * Both Medium types use 2 columns and all three Small types use 3; every grid size below is a
 * multiple of its column count, so the last row is always full.
 */
private fun getColumnSize(type: IdsMenuGridType): Int {
    return when (type) {
        IdsMenuGridType.MediumTwoColumnsOneRow,
        IdsMenuGridType.MediumTwoColumnsTwoRows,
        -> 2

        IdsMenuGridType.SmallThreeColumnsOneRow,
        IdsMenuGridType.SmallThreeColumnsTwoRows,
        IdsMenuGridType.SmallThreeColumnsThreeRows,
        -> 3
    }
}

/**
 * Each cell count is the type's column count times 1, 2 or 3; for example, MediumTwoColumnsTwoRows
 * is 2 × 2 = 4.
 */
private fun getGridSize(type: IdsMenuGridType): Int {
    return when (type) {
        IdsMenuGridType.MediumTwoColumnsOneRow -> 2
        IdsMenuGridType.MediumTwoColumnsTwoRows -> 4
        IdsMenuGridType.SmallThreeColumnsOneRow -> 3
        IdsMenuGridType.SmallThreeColumnsTwoRows -> 6
        IdsMenuGridType.SmallThreeColumnsThreeRows -> 9
    }
}

/**
 * Medium types get LARGE buttons and Small types get MEDIUM buttons, so the two-column grids show
 * fewer, bigger buttons.
 */
private fun getMenuButtonSizeSize(type: IdsMenuGridType): IdsMenuButtonSize {
    return when (type) {
        IdsMenuGridType.MediumTwoColumnsOneRow,
        IdsMenuGridType.MediumTwoColumnsTwoRows,
        -> IdsMenuButtonSize.LARGE

        IdsMenuGridType.SmallThreeColumnsOneRow,
        IdsMenuGridType.SmallThreeColumnsTwoRows,
        IdsMenuGridType.SmallThreeColumnsThreeRows,
        -> IdsMenuButtonSize.MEDIUM
    }
}

/**
 * Maps each grid style to a button style; OnLightNeutral and OnDarkNeutral map to DefaultOnLight
 * and DefaultOnDark.
 */
@Composable
private fun getMenuButtonStyleType(style: IdsMenuGridStyle): IdsMenuButtonStyleType {
    return when (style) {
        IdsMenuGridStyle.DefaultNeutral -> IdsMenuButtonStyleType.DefaultNeutral
        IdsMenuGridStyle.DefaultPrimary -> IdsMenuButtonStyleType.DefaultPrimary
        IdsMenuGridStyle.DefaultSecondary -> IdsMenuButtonStyleType.DefaultSecondary
        IdsMenuGridStyle.OnLightNeutral -> IdsMenuButtonStyleType.DefaultOnLight
        IdsMenuGridStyle.OnDarkNeutral -> IdsMenuButtonStyleType.DefaultOnDark
    }
}

/**
 * Only DefaultNeutral draws filled buttons; every other style passes filled = false.
 */
private fun isButtonMenuFilled(style: IdsMenuGridStyle): Boolean = style == IdsMenuGridStyle.DefaultNeutral

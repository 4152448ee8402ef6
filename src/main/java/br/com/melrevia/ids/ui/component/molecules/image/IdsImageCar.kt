/*
 * Draws a fixed-size car picture inside a card base, showing exactly one of a loading spinner, a
 * remote image, a caller-supplied painter or a bundled placeholder, and optionally overlaying an
 * action icon menu and up to two informative tags. The public entry point passes its arguments to
 * a private builder. The builder reads the size type through four lookup functions for height,
 * width, tag padding and action icon size. It reads the style through two lookups, one for the
 * card's corner style and one for the image clip shape. The loading flag is a MutableState, so a
 * caller that hoists and flips it switches the content between spinner and image on recomposition.
 */
package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.layout.IdsCardBase
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseStyle
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
import br.com.melrevia.ids.ui.component.molecules.button.IdsActionIcon
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionIconSize
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsImageCarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsImageCarStyle
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsManagement
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsTag
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.theme.Theme
import coil.compose.AsyncImage

/*
| IDS   | image   | IdsImageCar |
|-------|---------|-------------|
| Atoms | layout  | CardBase    |
|       | tag     | InformativeTag |
| Molecules | button  | ActionIcon |
|       | loading  | IdsLoadingCircular |
*/

@Composable
fun IdsImageCar(
    style: IdsImageCarStyle,
    size: IdsImageCarSizeType,
    tag: IdsTag = IdsTag.IdsTagOff,
    isLoading: MutableState<Boolean> = remember { mutableStateOf(false) },
    management: IdsManagement = IdsManagement.IdsManagementOff,
    modifier: Modifier = Modifier,
) {
    // Every argument is passed through unchanged, so the default tag, management and loading state
    // chosen above are the ones the builder sees.
    CreateBoxImageCar(
        size = size,
        style = style,
        tag = tag,
        isLoading = isLoading,
        management = management,
        modifier = modifier
    )
}

/**
 * The builder nests a card base and a Box. The Box stacks its children in order, so the action
 * icon and tag row drawn after the image content appear on top of it.
 */
@Composable
private fun CreateBoxImageCar(
    size: IdsImageCarSizeType,
    style: IdsImageCarStyle,
    tag: IdsTag,
    isLoading: MutableState<Boolean>,
    management: IdsManagement,
    modifier: Modifier = Modifier,
) {
    // The card's corner style and the image's clip shape are both derived from the same style
    // value, so the card outline and the clipped remote image share which corners are rounded.
    IdsCardBase(
        type = IdsCardBaseType.CARD_BASE_DEFAULT,
        style = getIdsCardBaseStyle(style)
    ) {
        // The caller's modifier is applied to this inner Box rather than the card base. The height
        // and width chained after it come from the size type, for example MEDIUM gives 176 by 268
        // dp.
        Box(
            modifier = modifier
                .height(getHeightSize(size).dp)
                .width(getWidthSize(size).dp),
            contentAlignment = Alignment.Center
        ) {
            // Branch order sets precedence: loading hides any image, and a non-empty URL wins over
            // a painter. The placeholder appears only when the URL is empty and no painter is set.
            when {
                isLoading.value -> {
                    IdsLoadingCircular(
                        modifier = Modifier.testTag("TestLoadingCircular"),
                        style = IdsLoadingCircularStyle.Primary,
                        loadingSize = IdsLoadingCircularSize.MEDIUM,
                    )
                }
                // The URL is loaded asynchronously by Coil and cropped to fill the Box. It is then
                // clipped to the style's corner shape so the picture follows the card's rounded
                // corners.
                style.imageUrl.isNotEmpty() -> {
                    AsyncImage(
                        model = style.imageUrl,
                        contentDescription = "IdsImageCar",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(getCornerRadiusStyle(style))
                            .testTag("TestImageCar"),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The non-null assertion on the next line is reached only after this check has
                // passed.
                style.image != null -> {
                    Image(
                        painter = style.image!!,
                        contentDescription = "IdsImageCar",
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("TestImageCar"),
                        contentScale = ContentScale.Crop
                    )
                }
                else -> {
                    // No size or scale modifier is given, so the placeholder keeps its intrinsic
                    // size and is centred by the Box's content alignment.
                    Image(
                        painter = painterResource(id = br.com.melrevia.ids.R.drawable.ic_img_car_placeholder),
                        contentDescription = "IdsImageCar",
                        modifier = Modifier.testTag("TestImageCar")
                    )
                }
            }

            // The type check smart-casts management so its drop item list can be read. The icon is
            // pinned to the top-end corner with an 8 dp inset, and its size comes from the size
            // type.
            if (management is IdsManagement.IdsManagementOn) {
                IdsActionIcon(
                    size = getIdsActionIconSize(size),
                    listDropItemData = management.listDropItemData,
                    modifier = Modifier
                        .testTag("TestActionIcons")
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                )
            }

            // The tag row sits at the top-start corner with padding that scales with size, for
            // example 8 dp for X_SMALL and 16 dp for HUGE.
            if (tag is IdsTag.IdsTagOn) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(getPaddingSize(size)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // An empty first text skips only this tag; the second tag is decided
                    // independently.
                    if (tag.textTag1.isNotEmpty()) {
                        IdsInformativeTag(
                            tag.textTag1,
                            style = IdsTagInfoStyle.OnDark,
                            type = IdsTagInfoType.FILLED,
                            modifier = Modifier.testTag("TestInformativeTag"),
                        )
                    }
                    // The second tag appears only for MEDIUM and larger sizes, so X_SMALL and
                    // SMALL never show it even when its text is set. Its start padding is applied
                    // even when the first tag is absent.
                    if ((size == IdsImageCarSizeType.MEDIUM || size == IdsImageCarSizeType.LARGE || size == IdsImageCarSizeType.X_LARGE || size == IdsImageCarSizeType.HUGE) && tag.textTag2.isNotEmpty()) {
                        IdsInformativeTag(
                            tag.textTag2,
                            style = IdsTagInfoStyle.OnDark,
                            type = IdsTagInfoType.FILLED,
                            modifier = Modifier
                                .padding(start = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp)
                                .testTag("TestInformativeTag"),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun getPaddingSize(size: IdsImageCarSizeType): Dp {
    // The sizes fall into three padding steps: 8 dp for X_SMALL, 12 dp for SMALL through LARGE,
    // and 16 dp for X_LARGE and HUGE.
    return when (size) {
        IdsImageCarSizeType.X_SMALL -> 8.dp
        IdsImageCarSizeType.SMALL -> 12.dp
        IdsImageCarSizeType.MEDIUM -> 12.dp
        IdsImageCarSizeType.LARGE -> 12.dp
        IdsImageCarSizeType.X_LARGE -> 16.dp
        IdsImageCarSizeType.HUGE -> 16.dp
    }
}

@Composable
fun getIdsActionIconSize(size: IdsImageCarSizeType): IdsActionIconSize {
    // Sizes map to icon sizes in pairs, two sizes per step, giving three icon sizes across the six
    // image sizes.
    return when (size) {
        IdsImageCarSizeType.X_SMALL -> IdsActionIconSize.Small
        IdsImageCarSizeType.SMALL -> IdsActionIconSize.Small
        IdsImageCarSizeType.MEDIUM -> IdsActionIconSize.Medium
        IdsImageCarSizeType.LARGE -> IdsActionIconSize.Medium
        IdsImageCarSizeType.X_LARGE -> IdsActionIconSize.Large
        IdsImageCarSizeType.HUGE -> IdsActionIconSize.Large
    }
}

@Composable
fun getHeightSize(size: IdsImageCarSizeType): Int {
    // The result is a plain number that the caller converts with dp. Height grows with each size,
    // from 96 at X_SMALL to 272 at HUGE.
    return when (size) {
        IdsImageCarSizeType.X_SMALL -> 96
        IdsImageCarSizeType.SMALL -> 116
        IdsImageCarSizeType.MEDIUM -> 176
        IdsImageCarSizeType.LARGE -> 196
        IdsImageCarSizeType.X_LARGE -> 232
        IdsImageCarSizeType.HUGE -> 272
    }
}

@Composable
fun getWidthSize(size: IdsImageCarSizeType): Int {
    // This is paired with the heights above, for example X_SMALL is 148 wide by 96 tall and HUGE
    // is 406 by 272.
    return when (size) {
        IdsImageCarSizeType.X_SMALL -> 148
        IdsImageCarSizeType.SMALL -> 187
        IdsImageCarSizeType.MEDIUM -> 268
        IdsImageCarSizeType.LARGE -> 312
        IdsImageCarSizeType.X_LARGE -> 390
        IdsImageCarSizeType.HUGE -> 406
    }
}

@Composable
private fun getIdsCardBaseStyle(style: IdsImageCarStyle) :
    IdsCardBaseStyle {
        // The when has no else branch, so a new style subtype must be added here and in the clip
        // shape lookup below before the code compiles.
        return when(style){
            is IdsImageCarStyle.IdsImageCarCornerRadiusNone -> IdsCardBaseStyle.IDS_CORNER_RADIUS_NONE
            is IdsImageCarStyle.IdsImageCarCornerRadiusAll -> IdsCardBaseStyle.IDS_CORNER_RADIUS_ALL
            is IdsImageCarStyle.IdsImageCarCornerRadiusLeft -> IdsCardBaseStyle.IDS_CORNER_RADIUS_LEFT
            is IdsImageCarStyle.IdsImageCarCornerRadiusTop -> IdsCardBaseStyle.IDS_CORNER_RADIUS_TOP
        }
}

@Composable
private fun getCornerRadiusStyle(style: IdsImageCarStyle) :
    RoundedCornerShape {
        // Top rounds only the two top corners and Left rounds only the two left corners, both
        // using the theme's card radius. None uses a zero radius on all corners.
        return when(style){
           is IdsImageCarStyle.IdsImageCarCornerRadiusNone -> RoundedCornerShape(0.dp)
           is IdsImageCarStyle.IdsImageCarCornerRadiusAll -> RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp)
           is IdsImageCarStyle.IdsImageCarCornerRadiusTop -> RoundedCornerShape(
               topStart = Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp,
               topEnd = Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp,
               bottomStart = 0.dp,
               bottomEnd = 0.dp)

           is IdsImageCarStyle.IdsImageCarCornerRadiusLeft -> RoundedCornerShape(
               topStart = Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp,
               topEnd = 0.dp,
               bottomStart = Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp,
               bottomEnd = 0.dp)
        }
}

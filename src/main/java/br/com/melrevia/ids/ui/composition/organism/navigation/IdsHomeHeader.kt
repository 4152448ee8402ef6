/*
 * Draws a home screen header as the top bar of a Material Scaffold and passes the rest of the
 * screen to the caller's content lambda. The public composable first resolves the style type
 * through getStyle, which picks the Default or OnDark branch of the set built by
 * getHomeHeaderStyle. That single IdsHomeHeaderStyleData then sets the avatar, title, subtitle and
 * icon button looks. The bar is one horizontal row: an avatar, a weighted column, then up to three
 * optional icon buttons, with test tags marking the bar and each icon for Compose UI tests.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.HomeHeaderIcon
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHomeHeaderAvatarType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHomeHeaderStyleType

/**
 * The height is given in dp units as a plain Int and only applies while isTopVisible is true. The
 * three icon slots are independent: any of them may be null, and a null slot is simply left out of
 * the row.
 */
@Composable
public fun IdsHomeHeader(
    background: Color = Color.Transparent,
    style: IdsHomeHeaderStyleType,
    typeAvatar: IdsHomeHeaderAvatarType,
    iconStart: HomeHeaderIcon? = null,
    iconMiddle: HomeHeaderIcon? = null,
    iconEnd: HomeHeaderIcon? = null,
    content: @Composable (PaddingValues) -> Unit,
    height: Int = 80,
    isTopVisible: Boolean = true,
) {
    // This one 12.dp value is both the inner padding of the whole bar and the horizontal padding
    // of the text column. With the default height of 80, the row keeps 80 - 12 - 12 = 56dp of
    // height for the avatar, text and icons.
    val paddingTest = 12.dp
    // The style is resolved once per composition, so every child below reads the same Default or
    // OnDark values.
    val actualStyle = getStyle(style)
    // Scaffold measures the topBar and hands the content lambda PaddingValues for it. The caller
    // should apply that padding so its screen starts below the header rather than under it.
    Scaffold(
        topBar = {
            val modifier =
                Modifier
                    .fillMaxWidth()
                    .background(background)
                    .height(if (isTopVisible) height.dp else 0.dp)
                    .padding(paddingTest)
                    .testTag("TestHomeHeader")
                    .animateContentSize(animationSpec = tween(durationMillis = 0))
                    .semantics { }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar type is a sealed-style check. Brand shows only a brand avatar and
                // leaves the text column empty. User shows a user avatar plus a title and an
                // optional subtitle.
                when (typeAvatar) {
                    is IdsHomeHeaderAvatarType.Brand -> {
                        Box(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            IdsBrandAvatar(
                                type = typeAvatar.type,
                                size = IdsBrandAvatarSizeType.MEDIUM,
                                onClick = typeAvatar.onClick,
                            )
                        }
                        // The column stays empty on purpose, but weight(1f) still makes it take
                        // all leftover width. That pushes the icon buttons to the far end of the
                        // row, the same as in the User branch.
                        Column(
                            modifier = Modifier.weight(1f).padding(horizontal = paddingTest),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                        }
                    }
                    is IdsHomeHeaderAvatarType.User -> {
                        Box(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            IdsUserAvatar(
                                style = actualStyle.styleUserAvatar,
                                type = typeAvatar.type,
                                size = IdsUserAvatarSizeType.MEDIUM,
                                onClick = typeAvatar.onClick,
                            )
                        }
                        // weight(1f) lets the title and subtitle take all width not used by the
                        // avatar and icons. Long text is therefore bounded by those neighbours.
                        Column(
                            modifier = Modifier.weight(1f).padding(horizontal = paddingTest),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // All four label settings come from the resolved style, so the title
                            // switches between Neutral and NeutralOnDark text along with the style
                            // type.
                            IdsTextLabel(
                                text = typeAvatar.title,
                                style = actualStyle.styleTitle.style,
                                stateType = actualStyle.styleTitle.state,
                                labelFont = actualStyle.styleTitle.font,
                                labelSize = actualStyle.styleTitle.size,
                            )
                            // With a null subTitle, no second label is composed, and the column
                            // holds only the title.
                            typeAvatar.subTitle?.let {
                                IdsTextLabel(
                                    text = it,
                                    style = actualStyle.styleSubTitle.style,
                                    stateType = actualStyle.styleSubTitle.state,
                                    labelFont = actualStyle.styleSubTitle.font,
                                    labelSize = actualStyle.styleSubTitle.size,
                                )
                            }
                        }
                    }
                }
                // The icons follow the avatar type branch in the order start, middle, end. Each
                // uses the same resolved styleIcon and MEDIUM size, and each reads its own icon
                // code, state and click handler from its HomeHeaderIcon.
                iconStart?.let {
                    IdsIconButton(
                        iconCode = it.icon,
                        type = actualStyle.styleIcon,
                        size = IdsIconButtonSizeType.MEDIUM,
                        state = it.state,
                        onClick = it.onClick,
                        modifier = Modifier.testTag("TestHeaderIconStart"),
                    )
                }
                iconMiddle?.let {
                    IdsIconButton(
                        iconCode = it.icon,
                        type = actualStyle.styleIcon,
                        size = IdsIconButtonSizeType.MEDIUM,
                        state = it.state,
                        onClick = it.onClick,
                        modifier = Modifier.testTag("TestHeaderIconMiddle"),
                    )
                }
                iconEnd?.let {
                    IdsIconButton(
                        iconCode = it.icon,
                        type = actualStyle.styleIcon,
                        size = IdsIconButtonSizeType.MEDIUM,
                        state = it.state,
                        onClick = it.onClick,
                        modifier = Modifier.testTag("TestHeaderIconEnd"),
                    )
                }
            }
        },
        content = content,
    )
}

/**
 * Maps the public style type onto one data set. Because the when covers Default and OnDark with no
 * else branch, adding another subtype means adding a case here.
 */
@Composable
private fun getStyle(style: IdsHomeHeaderStyleType): IdsHomeHeaderStyleData {
    // Each branch builds the full style set and then keeps only one half of it.
    return when (style) {
        is IdsHomeHeaderStyleType.Default -> getHomeHeaderStyle().default
        is IdsHomeHeaderStyleType.OnDark -> getHomeHeaderStyle().onDark
    }
}

/**
 * Builds both style variants fresh on every call. The two variants differ only in avatar style,
 * text colour style (Neutral versus NeutralOnDark) and icon style (DefaultNeutral versus
 * OnDarkNeutral). The fonts (BOLD title, REGULAR subtitle) and sizes (MEDIUM title, X_SMALL
 * subtitle) are the same in both.
 */
@Composable
private fun getHomeHeaderStyle(): IdsHomeHeaderStyle {
    // The title and subtitle specs are bundled by CreateIdsTextLabel, and IdsHomeHeader unpacks
    // them into the separate IdsTextLabel parameters.
    val style =
        IdsHomeHeaderStyle(
            default =
                IdsHomeHeaderStyleData(
                    styleUserAvatar = IdsUserAvatarStyleType.DEFAULT,
                    styleTitle =
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.Neutral,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM,
                            state = IdsTextLabelStateType.BASE,
                        ),
                    styleSubTitle =
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.Neutral,
                            font = IdsTextLabelFont.REGULAR,
                            size = IdsTextLabelSize.X_SMALL,
                            state = IdsTextLabelStateType.BASE,
                        ),
                    styleIcon = IdsIconButtonStyleType.DefaultNeutral,
                ),
            onDark =
                IdsHomeHeaderStyleData(
                    styleUserAvatar = IdsUserAvatarStyleType.ON_DARK,
                    styleTitle =
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.NeutralOnDark,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM,
                            state = IdsTextLabelStateType.BASE,
                        ),
                    styleSubTitle =
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.NeutralOnDark,
                            font = IdsTextLabelFont.REGULAR,
                            size = IdsTextLabelSize.X_SMALL,
                            state = IdsTextLabelStateType.BASE,
                        ),
                    styleIcon = IdsIconButtonStyleType.OnDarkNeutral,
                ),
        )
    // The caller receives both variants and picks one.
    return style
}

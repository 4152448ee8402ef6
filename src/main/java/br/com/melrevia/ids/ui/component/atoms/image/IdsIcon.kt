package br.com.melrevia.ids.ui.component.atoms.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import br.com.melrevia.ids.R
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconFontStyleType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.theme.Theme

/**
 *
 * IdsIcons Component
 *
 * @param iconCode An iconCode of String to represent the icon code for your reference, e.g. "\ue902".
 * If it matches the name of a known SVG resource, that drawable is shown; otherwise the code is
 * rendered as text with the icon font.
 *
 * @param state A state of IdsIconTypeContrastState. It defines the icon color.
 * The default value is NEUTRAL_DEFAULT_BASE.
 *
 * @param size A size of IdsIconsSizeType. This parameter defines the font size on the IdsIcons.
 * The default value is SMALL.
 *
 * @param iconFontStyleType An IdsIconFontStyleType that selects the icon font used for font icons.
 * The default value is ITAU.
 *
 * @param modifier A modifier of Modifier applied to the icon, e.g. padding.
 * The default value is Modifier.
 *
 */

@Composable
fun IdsIcon(
    iconCode: String = "\ue960",
    state: IdsIconTypeContrastState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
    size: IdsIconsSizeType = IdsIconsSizeType.SMALL,
    iconFontStyleType: IdsIconFontStyleType = IdsIconFontStyleType.ITAU,
    modifier: Modifier = Modifier
) {
    // The list is built fresh on each recomposition and scanned linearly, so the cost grows with
    // every SVG added.
    val iconsSvgList = getSvgResourceList()
    val iconStateColor = getColorIcon(state)

    // Lookup is by exact, case-sensitive name. Any code not in the list, including the default
    // glyph code, falls through to the font path and is drawn as text.
    if (iconsSvgList.any { it.name == iconCode }) {
        // The !! cannot throw here, because the any check above has just confirmed a match. If two
        // entries share a name, the first one in the list wins.
        val svgResource = iconsSvgList.firstOrNull { it.name == iconCode }!!

        getSvgIcon(svgResource = svgResource, iconStateColor = iconStateColor, size = size, modifier = modifier)
    } else {
        getFontIcon(iconCode = iconCode, iconStateColor = iconStateColor, size = size, fontTextStyle = iconFontStyleType, modifier = modifier)
    }
}

@Composable
private fun getColorIcon(state: IdsIconTypeContrastState): Color {
    // Each branch may only read fields that getIconStyle fills for that group. Positive and
    // negative set only base, and onDark and onLight set no error. That is why those groups have
    // no other states. A new state that reads an unset nullable field will throw at the !!.
    return when (state) {
        IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE -> getIconStyle().neutral.contrast.default.base
        IdsIconTypeContrastState.NEUTRAL_DEFAULT_VARIANT -> getIconStyle().neutral.contrast.default.variant!!
        IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED -> getIconStyle().neutral.contrast.default.disabled!!
        IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR -> getIconStyle().neutral.contrast.default.error!!

        IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE -> getIconStyle().neutral.contrast.onDark!!.base
        IdsIconTypeContrastState.NEUTRAL_ON_DARK_VARIANT -> getIconStyle().neutral.contrast.onDark!!.variant!!
        IdsIconTypeContrastState.NEUTRAL_ON_DARK_DISABLED -> getIconStyle().neutral.contrast.onDark!!.disabled!!

        IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE -> getIconStyle().neutral.contrast.onLight!!.base
        IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_VARIANT -> getIconStyle().neutral.contrast.onLight!!.variant!!
        IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_DISABLED -> getIconStyle().neutral.contrast.onLight!!.disabled!!

        IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE -> getIconStyle().primary.contrast.default.base
        IdsIconTypeContrastState.PRIMARY_DEFAULT_VARIANT -> getIconStyle().primary.contrast.default.variant!!
        IdsIconTypeContrastState.PRIMARY_DEFAULT_DISABLED -> getIconStyle().primary.contrast.default.disabled!!
        IdsIconTypeContrastState.PRIMARY_DEFAULT_ERROR -> getIconStyle().primary.contrast.default.error!!

        IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE -> getIconStyle().secondary.contrast.default.base
        IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT -> getIconStyle().secondary.contrast.default.variant!!
        IdsIconTypeContrastState.SECONDARY_DEFAULT_DISABLED -> getIconStyle().secondary.contrast.default.disabled!!
        IdsIconTypeContrastState.SECONDARY_DEFAULT_ERROR -> getIconStyle().secondary.contrast.default.error!!

        IdsIconTypeContrastState.POSITIVE_DEFAULT_BASE -> getIconStyle().positive.contrast.default.base

        IdsIconTypeContrastState.NEGATIVE_DEFAULT_BASE -> getIconStyle().negative.contrast.default.base
    }
}

/**
 * The whole style tree is rebuilt on every call, and getColorIcon uses only one leaf of it. The
 * disabled and error colors are the same theme tokens across the neutral, primary and secondary
 * groups. Only the action base and variant colors differ between them.
 */
@Composable
private fun getIconStyle() =
    IconsStyle(
        neutral = IconsStyleContrast(
            contrast = IconsContrast(
                default = IconsState(
                    base = Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                    variant = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                    disabled = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    error = Theme.design.colors.feedback.idsColorFeedbackError
                ),
                onDark = IconsState(
                    base = Theme.design.colors.contrast.idsColorContrastOnDark
                            .copy(alpha = Theme.design.opacity.idsOpacityNone),
                    variant = Theme.design.colors.contrast.idsColorContrastOnDark
                            .copy(alpha = Theme.design.opacity.idsOpacityStrong),
                    disabled = Theme.design.colors.contrast.idsColorContrastOnDark
                            .copy(alpha = Theme.design.opacity.idsOpacityMedium)
                ),
                onLight = IconsState(
                    base = Theme.design.colors.contrast.idsColorContrastOnLight
                            .copy(alpha = Theme.design.opacity.idsOpacityNone),
                    variant = Theme.design.colors.contrast.idsColorContrastOnLight
                            .copy(alpha = Theme.design.opacity.idsOpacityStrong),
                    disabled = Theme.design.colors.contrast.idsColorContrastOnLight
                            .copy(alpha = Theme.design.opacity.idsOpacityMedium)
                )
            )
        ),
        primary = IconsStyleContrast(
            contrast = IconsContrast(
                default = IconsState(
                    base = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                    variant = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
                    disabled = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    error = Theme.design.colors.feedback.idsColorFeedbackError
                )
            )
        ),
        secondary = IconsStyleContrast(
            contrast = IconsContrast(
                default = IconsState(
                    base = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                    variant = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                    disabled = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    error = Theme.design.colors.feedback.idsColorFeedbackError
                )
            )
        ),
        positive = IconsStyleContrast(
            contrast = IconsContrast(
                default = IconsState(
                    base = Theme.design.colors.feedback.idsColorFeedbackSuccess
                )
            )
        ),
        negative = IconsStyleContrast(
            contrast = IconsContrast(
                default = IconsState(
                    base = Theme.design.colors.feedback.idsColorFeedbackAlert
                )
            )
        )
    )

/**
 * Size here and in getFontIcon defaults to SMALL, but IdsIcon always passes its own size.
 */
@Composable
private fun getSvgIcon(
    svgResource: SvgResource,
    iconStateColor: Color,
    size: IdsIconsSizeType = IdsIconsSizeType.SMALL,
    modifier: Modifier
) {
    val svgIconSize = getSvgSizeIcon(size = size)

    // The SVG path never reads the font style, so iconFontStyleType has no effect on SVG icons.
    Image(
        painterResource(id = svgResource.resourceId),
        contentDescription = null,
        modifier = modifier
            .testTag("TestSvgIcons")
            .width(svgIconSize)
            .height(svgIconSize),
        colorFilter = ColorFilter.tint(iconStateColor),
    )
}

@Composable
private fun getFontIcon(
    iconCode: String,
    iconStateColor: Color,
    size: IdsIconsSizeType = IdsIconsSizeType.SMALL,
    fontTextStyle: IdsIconFontStyleType,
    modifier: Modifier
) {
    // Font icon size comes from the text style tokens, while SVG size comes from the size tokens
    // in getSvgSizeIcon. The same IdsIconsSizeType can therefore give different rendered sizes on
    // the two paths.
    val sizeIconTextStyle = getSizeIconTextStyle(size, fontTextStyle)

    Text(
        text = iconCode,
        modifier = modifier
            .testTag("TestIcons")
            .semantics { },
        color = iconStateColor,
        style = sizeIconTextStyle,
    )
}

@Composable
private fun getSizeIconTextStyle(
    sizeType: IdsIconsSizeType,
    fontTextStyle: IdsIconFontStyleType
): TextStyle {
    return when (sizeType) {
        // Only ITAU selects the itauIcons styles. Every other IdsIconFontStyleType value gets the
        // melreviaIcons styles.
        IdsIconsSizeType.SMALL -> if( fontTextStyle == IdsIconFontStyleType.ITAU )
            Theme.design.textStyle.itauIcons.idsTextStyleIconSmall
        else
            Theme.design.textStyle.melreviaIcons.idsTextStyleIconSmall
        IdsIconsSizeType.MEDIUM ->  if( fontTextStyle == IdsIconFontStyleType.ITAU )
            Theme.design.textStyle.itauIcons.idsTextStyleIconMedium
        else
            Theme.design.textStyle.melreviaIcons.idsTextStyleIconMedium
        IdsIconsSizeType.LARGE ->  if( fontTextStyle == IdsIconFontStyleType.ITAU )
            Theme.design.textStyle.itauIcons.idsTextStyleIconLarge
        else
            Theme.design.textStyle.melreviaIcons.idsTextStyleIconLarge
        IdsIconsSizeType.XLARGE ->  if( fontTextStyle == IdsIconFontStyleType.ITAU )
            Theme.design.textStyle.itauIcons.idsTextStyleIconXlarge
        else
            Theme.design.textStyle.melreviaIcons.idsTextStyleIconXlarge

    }
}

@Composable
private fun getSvgSizeIcon(
    size: IdsIconsSizeType,
): Dp {
    return when (size) {
        // The size tokens are plain numbers wrapped into Dp here, so a token of 16 gives 16.dp.
        IdsIconsSizeType.SMALL -> Dp(Theme.design.size.general.idsSizeGeneral16x)
        IdsIconsSizeType.MEDIUM -> Dp(Theme.design.size.general.idsSizeGeneral24x)
        IdsIconsSizeType.LARGE -> Dp(Theme.design.size.general.idsSizeGeneral32x)
        IdsIconsSizeType.XLARGE -> Dp(Theme.design.size.general.idsSizeGeneral48x)
    }
}

@Composable
private fun getSvgResourceList(): List<SvgResource> {
        // Each name must match the string callers pass as iconCode. By convention it matches the
        // drawable's resource name, but the code never derives one from the other. A drawable that
        // has no entry here is unreachable, and its name would be drawn as font text instead.
        return listOf(
        SvgResource("icon_melrevia_categoria_banco",R.drawable.icon_melrevia_categoria_banco),
        SvgResource("icon_melrevia_banco_ajustavel",R.drawable.icon_melrevia_banco_ajustavel),
        SvgResource("icon_melrevia_banco_ajustavel_eletrico",R.drawable.icon_melrevia_banco_ajustavel_eletrico),
        SvgResource("icon_melrevia_banco_couro",R.drawable.icon_melrevia_banco_couro),
        SvgResource("icon_melrevia_conforto",R.drawable.icon_melrevia_conforto),
        SvgResource("icon_melrevia_ar_condicionado",R.drawable.icon_melrevia_ar_condicionado),
        SvgResource("icon_melrevia_ar_quente",R.drawable.icon_melrevia_ar_quente),
        SvgResource("icon_melrevia_cambio_auto",R.drawable.icon_melrevia_cambio_auto),
        SvgResource("icon_melrevia_direcao_eletrica",R.drawable.icon_melrevia_direcao_eletrica),
        SvgResource("icon_melrevia_direcao_hidraulica",R.drawable.icon_melrevia_direcao_hidraulica),
        SvgResource("icon_melrevia_piloto_automatico",R.drawable.icon_melrevia_piloto_automatico),
        SvgResource("icon_melrevia_retrovisor_eletrico",R.drawable.icon_melrevia_retrovisor_eletrico),
        SvgResource("icon_melrevia_trava_eletrica",R.drawable.icon_melrevia_trava_eletrica),
        SvgResource("icon_melrevia_trio_eletrico",R.drawable.icon_melrevia_trio_eletrico),
        SvgResource("icon_melrevia_volante_altura",R.drawable.icon_melrevia_volante_altura),
        SvgResource("icon_melrevia_categoria_janelas",R.drawable.icon_melrevia_categoria_janelas),
        SvgResource("icon_melrevia_desembacador_traseiro",R.drawable.icon_melrevia_desembacador_traseiro),
        SvgResource("icon_melrevia_limpador_traseiro",R.drawable.icon_melrevia_limpador_traseiro),
        SvgResource("icon_melrevia_teto_solar",R.drawable.icon_melrevia_teto_solar),
        SvgResource("icon_melrevia_vidro_eletrico_traseiro",R.drawable.icon_melrevia_vidro_eletrico_traseiro),
        SvgResource("icon_melrevia_vidro_eletrico",R.drawable.icon_melrevia_vidro_eletrico),
        SvgResource("icon_melrevia_aerofolio",R.drawable.icon_melrevia_aerofolio),
        SvgResource("icon_melrevia_calotas",R.drawable.icon_melrevia_calotas),
        SvgResource("icon_melrevia_capota_maritima",R.drawable.icon_melrevia_capota_maritima),
        SvgResource("icon_melrevia_categoria_outros",R.drawable.icon_melrevia_categoria_outros),
        SvgResource("icon_melrevia_deficiente_fisico",R.drawable.icon_melrevia_deficiente_fisico),
        SvgResource("icon_melrevia_farol_neblina",R.drawable.icon_melrevia_farol_neblina),
        SvgResource("icon_melrevia_kit_gas",R.drawable.icon_melrevia_kit_gas),
        SvgResource("icon_melrevia_protetor_cacamba",R.drawable.icon_melrevia_protetor_cacamba),
        SvgResource("icon_melrevia_rodas_liga_leve",R.drawable.icon_melrevia_rodas_liga_leve),
        SvgResource("icon_melrevia_sensor_chuva",R.drawable.icon_melrevia_sensor_chuva),
        SvgResource("icon_melrevia_sensor_estacionamento",R.drawable.icon_melrevia_sensor_estacionamento),
        SvgResource("icon_melrevia_sensor_farol",R.drawable.icon_melrevia_sensor_farol),
        SvgResource("icon_melrevia_tracao_4x4",R.drawable.icon_melrevia_tracao_4x4),
        SvgResource("icon_melrevia_categoria_seguranca",R.drawable.icon_melrevia_categoria_seguranca),
        SvgResource("icon_melrevia_airbag_lateral",R.drawable.icon_melrevia_airbag_lateral),
        SvgResource("icon_melrevia_airbag_motorista",R.drawable.icon_melrevia_airbag_motorista),
        SvgResource("icon_melrevia_airbag_passageiro",R.drawable.icon_melrevia_airbag_passageiro),
        SvgResource("icon_melrevia_alarme",R.drawable.icon_melrevia_alarme),
        SvgResource("icon_melrevia_blindado",R.drawable.icon_melrevia_blindado),
        SvgResource("icon_melrevia_controle_tracao",R.drawable.icon_melrevia_controle_tracao),
        SvgResource("icon_melrevia_distribuicao_frenagem",R.drawable.icon_melrevia_distribuicao_frenagem),
        SvgResource("icon_melrevia_freio_abs",R.drawable.icon_melrevia_freio_abs),
        SvgResource("icon_melrevia_categoria_som",R.drawable.icon_melrevia_categoria_som),
        SvgResource("icon_melrevia_cd_player",R.drawable.icon_melrevia_cd_player),
        SvgResource("icon_melrevia_computador_bordo",R.drawable.icon_melrevia_computador_bordo),
        SvgResource("icon_melrevia_entrada_usb",R.drawable.icon_melrevia_entrada_usb),
        SvgResource("icon_melrevia_kit_multimida",R.drawable.icon_melrevia_kit_multimida),
        SvgResource("icon_melrevia_player_mp3",R.drawable.icon_melrevia_player_mp3),
        SvgResource("icon_melrevia_radio_fm_am",R.drawable.icon_melrevia_radio_fm_am),
        SvgResource("icon_melrevia_toca_fitas",R.drawable.icon_melrevia_toca_fitas),
    )
}

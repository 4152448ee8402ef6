package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every slot here holds TextStyle.Default. All its properties are unspecified, so text styled from
 * this set shows whatever defaults the drawing component fills in. The shape matches
 * extendedMelreviaTextStyle field for field: head has eight entries, body six, label ten, each icon
 * group four and link nine. A field added to IdsHead, IdsBody, IdsLabel, IdsIcons or IdsLink
 * therefore needs a value in both instances unless its class gives it a default. Arguments are
 * passed by name, so reordering constructor parameters does not change which style lands where.
 * Renaming a parameter does break these calls. iconItau and iconMelrevia share the IdsIcons type,
 * so the compiler cannot catch a group assigned to the wrong brand; only the property name keeps
 * them apart. This is a top-level val built once, and every slot points at the same immutable
 * TextStyle.Default value.
 */
val LocalDesignSystemTextStyle = IdsTextStyle(
    head = IdsHead(
        idsTextStyleTitle01Base = TextStyle.Default,
        idsTextStyleTitle01Variant = TextStyle.Default,
        idsTextStyleSection01 = TextStyle.Default,
        idsTextStyleSection02 = TextStyle.Default,
        idsTextStyleOverline = TextStyle.Default,
        idsTextStyleSubTitle01 = TextStyle.Default,
        idsTextStyleInsightRegular = TextStyle.Default,
        idsTextStyleInsightBold = TextStyle.Default,
    ),
    body = IdsBody(
        idsTextStyleBody01Regular = TextStyle.Default,
        idsTextStyleBody01Bold = TextStyle.Default,
        idsTextStyleBody02Regular = TextStyle.Default,
        idsTextStyleBody02Bold = TextStyle.Default,
        idsTextStyleCaptionRegular = TextStyle.Default,
        idsTextStyleCaptionBold = TextStyle.Default,
    ),
    label = IdsLabel(
        idsTextStyleLabelXsmallRegular = TextStyle.Default,
        idsTextStyleLabelXsmallBold = TextStyle.Default,
        idsTextStyleLabelSmallRegular = TextStyle.Default,
        idsTextStyleLabelSmallBold = TextStyle.Default,
        idsTextStyleLabelMediumRegular = TextStyle.Default,
        idsTextStyleLabelMediumBold = TextStyle.Default,
        idsTextStyleLabelLargeRegular = TextStyle.Default,
        idsTextStyleLabelLargeBold = TextStyle.Default,
        idsTextStyleLabelXlargeRegular = TextStyle.Default,
        idsTextStyleLabelXlargeBold = TextStyle.Default,
    ),
    itauIcons = IdsIcons(
        idsTextStyleIconSmall = TextStyle.Default,
        idsTextStyleIconMedium = TextStyle.Default,
        idsTextStyleIconLarge = TextStyle.Default,
        idsTextStyleIconXlarge = TextStyle.Default,
    ),
    melreviaIcons = IdsIcons(
        idsTextStyleIconSmall = TextStyle.Default,
        idsTextStyleIconMedium = TextStyle.Default,
        idsTextStyleIconLarge = TextStyle.Default,
        idsTextStyleIconXlarge = TextStyle.Default,
    ),
    link = IdsLink(
        idsTextStyleBodyLink01Regular = TextStyle.Default,
        idsTextStyleBodyLink01bold = TextStyle.Default,
        idsTextStyleBodyLink01Xbold = TextStyle.Default,
        idsTextStyleBodyLink02Regular = TextStyle.Default,
        idsTextStyleBodyLink02Bold = TextStyle.Default,
        idsTextStyleBodyLink02Xbold = TextStyle.Default,
        idsTextStyleCaptionLinkRegular = TextStyle.Default,
        idsTextStyleCaptionLinkBold = TextStyle.Default,
        idsTextStyleCaptionLinkXbold = TextStyle.Default,
    ),
)

/**
 * extension do melrevia para fornecer estilos de texto adicionais ao Ids
 */
val extendedMelreviaTextStyle = IdsTextStyle(
    head = IdsHead(
        idsTextStyleTitle01Base = Typography.idsMelreviaTextStyleTitle01Base,
        idsTextStyleTitle01Variant = Typography.idsMelreviaTextStyleTitle01Variant,
        idsTextStyleSection01 = Typography.idsMelreviaTextStyleSection01,
        idsTextStyleSection02 = Typography.idsMelreviaTextStyleSection02,
        idsTextStyleOverline = Typography.idsMelreviaTextStyleOverline,
        idsTextStyleSubTitle01 = Typography.idsMelreviaTextStyleSubTitle01,
        idsTextStyleInsightRegular = Typography.idsMelreviaTextStyleInsightRegular,
        idsTextStyleInsightBold = Typography.idsMelreviaTextStyleInsightBold,
    ),
    body = IdsBody(
        idsTextStyleBody01Regular = Typography.idsMelreviaTextStyleBody01Regular,
        idsTextStyleBody01Bold = Typography.idsMelreviaTextStyleBody01Bold,
        idsTextStyleBody02Regular = Typography.idsMelreviaTextStyleBody02Regular,
        idsTextStyleBody02Bold = Typography.idsMelreviaTextStyleBody02Bold,
        idsTextStyleCaptionRegular = Typography.idsMelreviaTextStyleCaptionRegular,
        idsTextStyleCaptionBold = Typography.idsMelreviaTextStyleCaptionBold,
    ),
    label = IdsLabel(
        idsTextStyleLabelXsmallRegular = Typography.idsMelreviaTextStyleLabelXsmallRegular,
        idsTextStyleLabelXsmallBold = Typography.idsMelreviaTextStyleLabelXsmallBold,
        idsTextStyleLabelSmallRegular = Typography.idsMelreviaTextStyleLabelSmallRegular,
        idsTextStyleLabelSmallBold = Typography.idsMelreviaTextStyleLabelSmallBold,
        idsTextStyleLabelMediumRegular = Typography.idsMelreviaTextStyleLabelMediumRegular,
        idsTextStyleLabelMediumBold = Typography.idsMelreviaTextStyleLabelMediumBold,
        idsTextStyleLabelLargeRegular = Typography.idsMelreviaTextStyleLabelLargeRegular,
        idsTextStyleLabelLargeBold = Typography.idsMelreviaTextStyleLabelLargeBold,
        idsTextStyleLabelXlargeRegular = Typography.idsMelreviaTextStyleLabelXlargeRegular,
        idsTextStyleLabelXlargeBold = Typography.idsMelreviaTextStyleLabelXlargeBold,
    ),
    itauIcons = IdsIcons(
        idsTextStyleIconSmall = Typography.idsMelreviaTextStyleLabelIconItauSmall,
        idsTextStyleIconMedium = Typography.idsMelreviaTextStyleLabelIconItauMedium,
        idsTextStyleIconLarge = Typography.idsMelreviaTextStyleLabelIconItauLarge,
        idsTextStyleIconXlarge = Typography.idsMelreviaTextStyleLabelIconItauXlarge,
    ),
    melreviaIcons = IdsIcons(
        idsTextStyleIconSmall = Typography.idsMelreviaTextStyleLabelIconMelreviaSmall,
        idsTextStyleIconMedium = Typography.idsMelreviaTextStyleLabelIconMelreviaMedium,
        idsTextStyleIconLarge = Typography.idsMelreviaTextStyleLabelIconMelreviaLarge,
        idsTextStyleIconXlarge = Typography.idsMelreviaTextStyleLabelIconMelreviaXlarge,
    ),
    link = IdsLink(
        idsTextStyleBodyLink01Regular = Typography.idsMelreviaTextStyleBodyLink01Regular,
        idsTextStyleBodyLink01bold = Typography.idsMelreviaTextStyleBodyLink01bold,
        idsTextStyleBodyLink01Xbold = Typography.idsMelreviaTextStyleBodyLink01Xbold,
        idsTextStyleBodyLink02Regular = Typography.idsMelreviaTextStyleBodyLink02Regular,
        idsTextStyleBodyLink02Bold = Typography.idsMelreviaTextStyleBodyLink02Bold,
        idsTextStyleBodyLink02Xbold = Typography.idsMelreviaTextStyleBodyLink02Xbold,
        idsTextStyleCaptionLinkRegular = Typography.idsMelreviaTextStyleCaptionLinkRegular,
        idsTextStyleCaptionLinkBold = Typography.idsMelreviaTextStyleCaptionLinkBold,
        idsTextStyleCaptionLinkXbold = Typography.idsMelreviaTextStyleCaptionLinkXbold,
    ),

    )

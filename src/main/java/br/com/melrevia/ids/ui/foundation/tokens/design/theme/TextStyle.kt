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
        headlineH1ScreenBase = TextStyle.Default,
        headlineH1ScreenVariant = TextStyle.Default,
        headlineH1SectionBase = TextStyle.Default,
        headlineH1SectionVarian = TextStyle.Default,
        headlineH2Emphasis = TextStyle.Default,
        headlineH2SubsectionBase = TextStyle.Default,
        headlineH3Bold = TextStyle.Default,
        headlineH3Regular = TextStyle.Default,
    ),
    body = IdsBody(
        bodyMediumRegular = TextStyle.Default,
        bodyMediumBold = TextStyle.Default,
        bodySmallRegular = TextStyle.Default,
        bodySmallBold = TextStyle.Default,
        bodyXSmallRegular = TextStyle.Default,
        bodyXSmallBold = TextStyle.Default,
    ),
    label = IdsLabel(
        labelXSmallRegular = TextStyle.Default,
        labelXSmallBold = TextStyle.Default,
        labelSmallRegular = TextStyle.Default,
        labelSmallBold = TextStyle.Default,
        labelMediumRegular = TextStyle.Default,
        labelMediumBold = TextStyle.Default,
        labelLargeRegular = TextStyle.Default,
        labelLargeBold = TextStyle.Default,
        labelXLargeRegular = TextStyle.Default,
        labelXLargeBold = TextStyle.Default,
    ),
    iconItau = IdsIcons(
        buttonIconSmall = TextStyle.Default,
        buttonIconMedium = TextStyle.Default,
        buttonIconLarge = TextStyle.Default,
        buttonIconXLarge = TextStyle.Default,
    ),
    iconMelrevia = IdsIcons(
        buttonIconSmall = TextStyle.Default,
        buttonIconMedium = TextStyle.Default,
        buttonIconLarge = TextStyle.Default,
        buttonIconXLarge = TextStyle.Default,
    ),
    link = IdsLink(
        textLinkMediumRegular = TextStyle.Default,
        textLinkMediumBold = TextStyle.Default,
        textLinkMediumXBold = TextStyle.Default,
        textLinkSmallRegular = TextStyle.Default,
        textLinkSmallBold = TextStyle.Default,
        textLinkSmallXBold = TextStyle.Default,
        textLinkXSmallRegular = TextStyle.Default,
        textLinkXSmallBold = TextStyle.Default,
        textLinkXSmallXBold = TextStyle.Default,
    ),
)

/**
 * extension do melrevia para fornecer estilos de texto adicionais ao Ids
 */
val extendedMelreviaTextStyle = IdsTextStyle(
    head = IdsHead(
        headlineH1ScreenBase = Typography.idsMelreviaTextStyleTitle01Base,
        headlineH1ScreenVariant = Typography.idsMelreviaTextStyleTitle01Variant,
        headlineH1SectionBase = Typography.idsMelreviaTextStyleSection01,
        headlineH1SectionVarian = Typography.idsMelreviaTextStyleSection02,
        headlineH2Emphasis = Typography.idsMelreviaTextStyleOverline,
        headlineH2SubsectionBase = Typography.idsMelreviaTextStyleSubTitle01,
        headlineH3Bold = Typography.idsMelreviaTextStyleInsightRegular,
        headlineH3Regular = Typography.idsMelreviaTextStyleInsightBold,
    ),
    body = IdsBody(
        bodyMediumRegular = Typography.idsMelreviaTextStyleBody01Regular,
        bodyMediumBold = Typography.idsMelreviaTextStyleBody01Bold,
        bodySmallRegular = Typography.idsMelreviaTextStyleBody02Regular,
        bodySmallBold = Typography.idsMelreviaTextStyleBody02Bold,
        bodyXSmallRegular = Typography.idsMelreviaTextStyleCaptionRegular,
        bodyXSmallBold = Typography.idsMelreviaTextStyleCaptionBold,
    ),
    label = IdsLabel(
        labelXSmallRegular = Typography.idsMelreviaTextStyleLabelXsmallRegular,
        labelXSmallBold = Typography.idsMelreviaTextStyleLabelXsmallBold,
        labelSmallRegular = Typography.idsMelreviaTextStyleLabelSmallRegular,
        labelSmallBold = Typography.idsMelreviaTextStyleLabelSmallBold,
        labelMediumRegular = Typography.idsMelreviaTextStyleLabelMediumRegular,
        labelMediumBold = Typography.idsMelreviaTextStyleLabelMediumBold,
        labelLargeRegular = Typography.idsMelreviaTextStyleLabelLargeRegular,
        labelLargeBold = Typography.idsMelreviaTextStyleLabelLargeBold,
        labelXLargeRegular = Typography.idsMelreviaTextStyleLabelXlargeRegular,
        labelXLargeBold = Typography.idsMelreviaTextStyleLabelXlargeBold,
    ),
    iconItau = IdsIcons(
        buttonIconSmall = Typography.idsMelreviaTextStyleLabelIconItauSmall,
        buttonIconMedium = Typography.idsMelreviaTextStyleLabelIconItauMedium,
        buttonIconLarge = Typography.idsMelreviaTextStyleLabelIconItauLarge,
        buttonIconXLarge = Typography.idsMelreviaTextStyleLabelIconItauXlarge,
    ),
    iconMelrevia = IdsIcons(
        buttonIconSmall = Typography.idsMelreviaTextStyleLabelIconMelreviaSmall,
        buttonIconMedium = Typography.idsMelreviaTextStyleLabelIconMelreviaMedium,
        buttonIconLarge = Typography.idsMelreviaTextStyleLabelIconMelreviaLarge,
        buttonIconXLarge = Typography.idsMelreviaTextStyleLabelIconMelreviaXlarge,
    ),
    link = IdsLink(
        textLinkMediumRegular = Typography.idsMelreviaTextStyleBodyLink01Regular,
        textLinkMediumBold = Typography.idsMelreviaTextStyleBodyLink01bold,
        textLinkMediumXBold = Typography.idsMelreviaTextStyleBodyLink01Xbold,
        textLinkSmallRegular = Typography.idsMelreviaTextStyleBodyLink02Regular,
        textLinkSmallBold = Typography.idsMelreviaTextStyleBodyLink02Bold,
        textLinkSmallXBold = Typography.idsMelreviaTextStyleBodyLink02Xbold,
        textLinkXSmallRegular = Typography.idsMelreviaTextStyleCaptionLinkRegular,
        textLinkXSmallBold = Typography.idsMelreviaTextStyleCaptionLinkBold,
        textLinkXSmallXBold = Typography.idsMelreviaTextStyleCaptionLinkXbold,
    ),

    )

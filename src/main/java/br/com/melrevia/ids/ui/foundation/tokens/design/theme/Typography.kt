/*
 * Defines a fixed catalog of Compose TextStyle values for titles, sections, body text, captions,
 * labels, icon glyphs and links. Each style reads its font family and weight from the
 * Font.globalIdl tokens and its sizes from the Size.globalIdl tokens, turning the size tokens into
 * sp so the text scales with the user's font-size setting. The styles are read-only vals on a
 * singleton, built once when the object is first accessed, so the tokens are read at that moment
 * and every caller shares the same instances. Many styles hold identical values but are separate
 * instances, so editing one never updates its twins.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Font
import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Size

/**
 * Every style sets fontStyle to Normal and pairs a fontSize with a lineHeight. Any TextStyle field
 * left out stays unspecified, so when a style is merged with another, the other style's value for
 * that field applies.
 */
object Typography {
    // titles

    val idsMelreviaTextStyleTitle01Base =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauDisplayFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )

    /**
     * Shares family, size and line height with Title01Base and differs only in weight, using
     * textWeight400 where the base uses textWeight700.
     */
    val idsMelreviaTextStyleTitle01Variant =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauDisplayFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )

    // sections

    val idsMelreviaTextStyleSection01 =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauDisplayFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall20.sp,
            lineHeight = Size.globalIdl.small.sizeSmall26.sp
        )

    /**
     * Pairs the display family and bold weight with sizeSmall16 and sizeSmall24, the same size
     * pair the medium body and label styles use with the text family. Section01 above uses the
     * sizeSmall20 and sizeSmall26 pair, which it shares with the LabelLarge styles.
     */
    val idsMelreviaTextStyleSection02 =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauDisplayFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Holds the same values as SubTitle01, Body01Regular, LabelMediumRegular and
     * BodyLink01Regular. These are five separate instances, so a change to this regular
     * sizeSmall16 look has to be made in each of them.
     */
    val idsMelreviaTextStyleOverline =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )

    // sub-title

    val idsMelreviaTextStyleSubTitle01 =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )

    // paragraphs

    val idsMelreviaTextStyleInsightRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauDisplayFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )
    /**
     * Repeats the title settings value for value: InsightBold matches Title01Base and
     * InsightRegular matches Title01Variant, so each pair compares equal even though they are
     * distinct objects.
     */
    val idsMelreviaTextStyleInsightBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauDisplayFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )
    /**
     * Every non-icon style keeps a fixed pairing of font-size token to line-height token:
     * sizeSmall12 with sizeSmall18, sizeSmall14 with sizeSmall20, sizeSmall16 with sizeSmall24,
     * sizeSmall20 with sizeSmall26, and sizeSmall24 with sizeMedium32. For example, Body02Regular
     * takes sizeSmall14.sp as its fontSize, so its lineHeight is sizeSmall20.sp.
     */
    val idsMelreviaTextStyleBody01Regular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Each Bold style swaps only the weight token, from textWeight400 to textWeight700, and keeps
     * the family and size pair of its Regular twin.
     */
    val idsMelreviaTextStyleBody01Bold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Uses the sizeSmall14 and sizeSmall20 pair with the text family and regular weight, the same
     * values as LabelSmallRegular and BodyLink02Regular.
     */
    val idsMelreviaTextStyleBody02Regular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp
        )
    /**
     * Matches LabelSmallBold. BodyLink02Bold uses the same sizes, but it takes its weight from a
     * Compose constant rather than from the weight token.
     */
    val idsMelreviaTextStyleBody02Bold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp
        )
    /**
     * Uses the smallest text pair, sizeSmall12 with sizeSmall18, and holds the same values as
     * LabelXsmallRegular and CaptionLinkRegular.
     */
    val idsMelreviaTextStyleCaptionRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )
    /**
     * Holds the same values as LabelXsmallBold and CaptionLinkBold.
     */
    val idsMelreviaTextStyleCaptionBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )

    // labels

    val idsMelreviaTextStyleLabelXsmallRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )
    /**
     * The label scale runs Xsmall, Small, Medium, Large and Xlarge over the five size pairs in
     * rising order, always with the text family, and has a Regular and a Bold entry at each step.
     */
    val idsMelreviaTextStyleLabelXsmallBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )
    /**
     * The Small step uses the sizeSmall14 and sizeSmall20 pair, the same pair the Body02 styles
     * use.
     */
    val idsMelreviaTextStyleLabelSmallRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp
        )
    /**
     * Differs from LabelSmallRegular only in using the textWeight700 token.
     */
    val idsMelreviaTextStyleLabelSmallBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp
        )
    /**
     * The Medium step uses sizeSmall16 with sizeSmall24 and matches the Body01 styles exactly.
     */
    val idsMelreviaTextStyleLabelMediumRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    val idsMelreviaTextStyleLabelMediumBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Uses the same size pair as Section01 but with the text family instead of the display family,
     * so the two differ only in family.
     */
    val idsMelreviaTextStyleLabelLargeRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall20.sp,
            lineHeight = Size.globalIdl.small.sizeSmall26.sp
        )
    /**
     * Bold counterpart of LabelLargeRegular, with the same sizeSmall20 and sizeSmall26 pair.
     */
    val idsMelreviaTextStyleLabelLargeBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall20.sp,
            lineHeight = Size.globalIdl.small.sizeSmall26.sp
        )
    /**
     * Uses the title and insight sizes, sizeSmall24 with sizeMedium32, but with the text family,
     * which is the only difference from InsightRegular.
     */
    val idsMelreviaTextStyleLabelXlargeRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )
    /**
     * Bold counterpart at the largest label step. It differs from Title01Base and InsightBold only
     * in font family.
     */
    val idsMelreviaTextStyleLabelXlargeBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )

    // icons

    val idsMelreviaTextStyleLabelIconMelreviaSmall =
        TextStyle(
            fontFamily = Font.globalIdl.family.textMelreviaIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall16.sp
        )
    /**
     * Icon styles set no fontWeight, so their weight stays unspecified and comes from any style
     * they are merged with. Their lineHeight uses the same token as fontSize, so each line is
     * exactly one glyph size tall with no extra leading.
     */
    val idsMelreviaTextStyleLabelIconMelreviaMedium =
        TextStyle(
            fontFamily = Font.globalIdl.family.textMelreviaIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * The Large step moves to the medium token group, sizeMedium32, for both size and line height.
     */
    val idsMelreviaTextStyleLabelIconMelreviaLarge =
        TextStyle(
            fontFamily = Font.globalIdl.family.textMelreviaIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.medium.sizeMedium32.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )
    /**
     * Xlarge is the biggest icon step, sizeMedium48. No text style in this object uses that token.
     */
    val idsMelreviaTextStyleLabelIconMelreviaXlarge =
        TextStyle(
            fontFamily = Font.globalIdl.family.textMelreviaIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.medium.sizeMedium48.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium48.sp
        )
    /**
     * This set repeats the sizeSmall16, sizeSmall24, sizeMedium32 and sizeMedium48 steps of the
     * textMelreviaIconFamily set using textItauIconFamily. Changing a step in one set doesn't
     * change the other.
     */
    val idsMelreviaTextStyleLabelIconItauSmall =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall16.sp
        )
    /**
     * Same size and line height as idsMelreviaTextStyleLabelIconMelreviaMedium; only the family
     * token differs.
     */
    val idsMelreviaTextStyleLabelIconItauMedium =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.small.sizeSmall24.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Same sizeMedium32 step as the other family's Large icon style.
     */
    val idsMelreviaTextStyleLabelIconItauLarge =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.medium.sizeMedium32.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium32.sp
        )
    /**
     * Like every icon style, it leaves fontWeight unset, so merging keeps the weight from the
     * other style.
     */
    val idsMelreviaTextStyleLabelIconItauXlarge =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauIconFamily,
            fontStyle = FontStyle.Normal,
            fontSize = Size.globalIdl.medium.sizeMedium48.sp,
            lineHeight = Size.globalIdl.medium.sizeMedium48.sp
        )

    // links

    val idsMelreviaTextStyleBodyLink01Regular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )

    /**
     * Link styles set no textDecoration or color, so this one holds the same values as Body01Bold
     * and LabelMediumBold.
     */
    val idsMelreviaTextStyleBodyLink01bold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Xbold uses textWeight900. That weight token is used only by the three Xbold link styles.
     */
    val idsMelreviaTextStyleBodyLink01Xbold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight900,
            fontSize = Size.globalIdl.small.sizeSmall16.sp,
            lineHeight = Size.globalIdl.small.sizeSmall24.sp
        )
    /**
     * Holds the same values as Body02Regular and LabelSmallRegular.
     */
    val idsMelreviaTextStyleBodyLink02Regular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp
        )
    /**
     * Takes its weight from Compose's FontWeight.W700 constant instead of the textWeight700 token.
     * A change to that token reaches Body02Bold and LabelSmallBold but leaves this style at weight
     * 700.
     */
    val idsMelreviaTextStyleBodyLink02Bold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.W700,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp
        )
    /**
     * Uses the heaviest weight token with the sizeSmall14 and sizeSmall20 pair; none of the body
     * or label styles share this combination.
     */
    val idsMelreviaTextStyleBodyLink02Xbold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight900,
            fontSize = Size.globalIdl.small.sizeSmall14.sp,
            lineHeight = Size.globalIdl.small.sizeSmall20.sp)
    /**
     * Caption links use the sizeSmall12 and sizeSmall18 pair. This Regular entry holds the same
     * values as CaptionRegular.
     */
    val idsMelreviaTextStyleCaptionLinkRegular =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight400,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )
    /**
     * Holds the same values as CaptionBold and LabelXsmallBold.
     */
    val idsMelreviaTextStyleCaptionLinkBold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight700,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )
    /**
     * Applies textWeight900 at the smallest text size pair. This is the last of the three Xbold
     * link steps, which share one weight and each use a different size pair.
     */
    val idsMelreviaTextStyleCaptionLinkXbold =
        TextStyle(
            fontFamily = Font.globalIdl.family.textItauTextFamily,
            fontStyle = FontStyle.Normal,
            fontWeight = Font.globalIdl.weight.textWeight900,
            fontSize = Size.globalIdl.small.sizeSmall12.sp,
            lineHeight = Size.globalIdl.small.sizeSmall18.sp
        )
}

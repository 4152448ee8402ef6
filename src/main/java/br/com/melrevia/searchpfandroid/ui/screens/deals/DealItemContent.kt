/*
 * Renders one vehicle deal as a Compose card. The card has an image pager with tags and a page
 * indicator, then badges, a title and a favorite heart, the price, seller or brand details, and
 * action buttons. DealItemContent gets everything through its constructor and implements a
 * composable function type, so a caller can build it for a deal and use it as content. Which parts
 * appear is decided from the deal's fields (seller type, flags, certification) together with
 * switches read from ListDealsViewModel. The card keeps no state of its own. The pager position
 * lives in the shared pagerState, the favorite state arrives as favoriteState, and wishListIds is
 * a MutableState handed on to the button handlers. Each user action becomes a handler object built
 * from the same dependencies: deal, viewModel, context and sendFirebaseEvent.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonPaddingType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.pagination.IdsIndicator
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import br.com.melrevia.searchpfandroid.core.data.models.SellerType
import br.com.melrevia.searchpfandroid.core.utils.setPriceDealText
import br.com.melrevia.searchpfandroid.ui.base.components.CircularAvatar
import br.com.melrevia.searchpfandroid.ui.base.components.InfomativeTag
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.example.lib.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class DealItemContent(
    private val pagerState: PagerState,
    private val listImages: List<String>,
    private val deal: Deal,
    val viewModel: ListDealsViewModel,
    private val favoriteState: IdsSelectorsIconsStateType,
    private val coroutineScope: CoroutineScope,
    private val favoriteFunc: suspend (Long, Boolean) -> ReturnFavoriteFunc,
    private val onCheckedChange: (IdsSelectorsIconsStateType) -> Unit,
    private val context: Context,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val index: Int,
    private val wishListIds: MutableState<List<String>>,
) : @Composable () -> Unit {

    /**
     * Builds one column: a 192dp image area on top, then a padded details section. Each branch
     * below is chosen from deal fields and viewModel getters at composition time. Apart from the
     * Coil painter, nothing here is remembered, so recomposing with the same inputs draws the same
     * card.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Fixes the image area at 192dp. Box stacks its children in declaration order, so the
            // pager is laid down first and the later children sit over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The pages come from DealImagePage(listImages). The same pagerState is also handed to
                // the contact, message and simulate handlers.
                HorizontalPager(
                    count = listImages.size,
                    state = pagerState,
                    userScrollEnabled = true,
                    content = { page -> DealImagePage(listImages)(this, page) },
                )

                // zIndex(1f) draws this tag row above Box siblings at the default zIndex,
                // including ones declared after it that would otherwise draw over it. The row sits
                // 24dp in from the top-left corner and is empty when neither tag applies.
                Row(
                    modifier = Modifier
                        .padding(24.dp)
                        .align(Alignment.TopStart)
                        .zIndex(1f),
                ) {
                    // equipmentsIds may be null. The safe call then yields null and == true turns
                    // that into false, so a missing list hides the tag just like a list without
                    // 10. The end padding separates this tag from the next one.
                    if (deal.equipmentsIds?.contains(10) == true) {
                        InfomativeTag(
                            text = "Blindado",
                            tagColor = Theme.design.colors.feedback.idsColorFeedbackNeutral,
                            colorText = Theme.design.colors.contrast.idsColorContrastOnDark,
                            modifier = Modifier.padding(end = 8.dp),
                        )
                    }

                    // This check is independent of the previous one, so both tags can appear side
                    // by side.
                    if (deal.isZeroKm) {
                        InfomativeTag(
                            text = "Carro 0 km",
                            tagColor = Theme.design.colors.feedback.idsColorFeedbackNeutral,
                            colorText = Theme.design.colors.contrast.idsColorContrastOnDark,
                        )
                    }
                }
                // Reads the same pagerState as the pager, so the highlighted dot follows swipes.
                // zIndex(1f) lifts it above later siblings, as with the tag row.
                IdsIndicator(pagerState, modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(1f))
                Canvas(modifier = Modifier.fillMaxSize()) {

                }
            }

            // The details section is padded 24dp on every side.
            Column(
                modifier = Modifier.padding(24.dp),
            ) {
                // This condition is the union of the four checks inside, so the row and its 18dp
                // bottom padding are emitted only when at least one badge will be drawn. A card
                // with no badges therefore gets no empty gap. Keep it in step with the inner
                // conditions when changing them.
                if (deal.hasDealFeiraoEnabled ||
                    deal.sellerType == SellerType.DEALERSHIP ||
                    (deal.entregaFacil && viewModel.getIsShowEntregaFacil()) ||
                    deal.certificacaoId != null
                ) {
                    Row(
                        modifier = Modifier.padding(bottom = 18.dp),
                    ) {
                        // The weighted inner row takes the remaining width and pushes the circular
                        // avatars to the right end. When neither tag applies, this row is skipped
                        // and the avatars start at the left edge instead.
                        if (deal.hasDealFeiraoEnabled || deal.sellerType == SellerType.DEALERSHIP) {
                            Row(modifier = Modifier.weight(1f)) {
                                if (deal.hasDealFeiraoEnabled) {
                                    InfomativeTag(
                                        text = "Feirão Autoshop",
                                        tagColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                                        colorText = Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                                        modifier = Modifier.padding(end = 8.dp),
                                    )
                                }

                                // The DEALERSHIP seller type that shows this tag also selects the
                                // brand layout and the single "tenho interesse" button further
                                // down.
                                if (deal.sellerType == SellerType.DEALERSHIP) {
                                    InfomativeTag(
                                        text = "Oferta Montadora",
                                        tagColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                                        colorText = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                                    )
                                }
                            }
                        }

                        // Both the deal flag and the viewModel switch must be true. With the
                        // switch off, the icon stays hidden even for deals that have the flag.
                        if (deal.entregaFacil && viewModel.getIsShowEntregaFacil()) {
                            CircularAvatar(
                                painter = painterResource(R.drawable.icon_entrega_facil),
                                background = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                                modifier = Modifier.padding(end = 8.dp),
                            )
                        }

                        // Shown for any non-null certificacaoId. The id's value itself is not used
                        // here.
                        if (deal.certificacaoId != null) {
                            CircularAvatar(
                                painter = painterResource(R.drawable.icon_certificado),
                                background = Theme.design.colors.feedback.idsColorFeedbackSuccess,
                            )
                        }
                    }
                }

                // Title row: the text column takes the remaining width and the favorite heart sits
                // at its end.
                Row(
                    modifier = Modifier,
                ) {
                    // weight(1f) lets the column take only the space the heart leaves free, and
                    // the 20dp end padding keeps long names from touching the icon.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                    ) {
                        // Brand and model are joined with one space. The color comes from
                        // getColorTextBrandModel for this deal.
                        Text(
                            "${deal.makeDescription} ${deal.modelDescription}",
                            color = getColorTextBrandModel(deal),
                            style = Theme.design.textStyle.label.idsTextStyleLabelMediumBold,
                        )

                        // Removes the model name from the trim so it isn't shown twice. For
                        // example, trim "Alpha LX 1.6" with model "Alpha" becomes " LX 1.6", and
                        // gear "Manual" then gives " LX 1.6 Manual", leading space included.
                        // replace removes every occurrence of the model name, not only a leading
                        // one.
                        IdsTextLabel(
                            text = "${deal.trimDescription.replace(deal.modelDescription, "")} ${deal.gearDescription}",
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.SMALL,
                        )
                    }

                    // The heart is centred vertically against the two text lines, and the 12dp end
                    // padding keeps it off the edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 12.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The heart draws favoriteState exactly as it was passed to the
                        // constructor. This class keeps no copy, so a new state reaches the screen
                        // only when the caller supplies one. On click, a DealFavoriteToggle is
                        // built from the scope, favoriteFunc, deal, current state and
                        // onCheckedChange, and is then invoked with that same state.
                        IdsSelectorsIcons(
                            style = IdsSelectorsIconsStateStyleType.ENABLED,
                            state = favoriteState,
                            onClick = {
                                DealFavoriteToggle(
                                    coroutineScope,
                                    favoriteFunc,
                                    deal,
                                    favoriteState,
                                    onCheckedChange,
                                )(favoriteState)
                            },
                            type = IdsSelectorsIconsType.FAVORITE_HEARTH,
                        )
                    }
                }

                // A soft neutral divider, with 16dp above and below, separates the title block
                // from the price.
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                )

                Row(
                    modifier = Modifier.padding(bottom = 24.dp),
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                    ) {
                        // The price is turned into its string form and then into a BigDecimal
                        // before setPriceDealText formats it. For a Double price such as 45990.5,
                        // this gives BigDecimal 45990.5 rather than its binary expansion.
                        // toBigDecimal throws NumberFormatException if the string is not a valid
                        // decimal number.
                        IdsTextLabel(
                            text = setPriceDealText(deal.price.toString().toBigDecimal()),
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.VARIANT,
                            labelFont = IdsTextLabelFont.BOLD,
                            labelSize = IdsTextLabelSize.LARGE,
                        )
                    }
                }

                // Seller type picks the lower block. DEALERSHIP deals show the brand logo and make
                // name, while all other types show seller name and city. Both variants show the
                // years and the mileage in a right-hand column.
                if (deal.sellerType == SellerType.DEALERSHIP) {
                    Row(modifier = Modifier) {
                        Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                            // The logo address is built from makeId and makeImageVersion, so a new
                            // version value produces a different request.
                            // rememberAsyncImagePainter keeps the painter across recompositions
                            // and loads the image asynchronously with the current Context.
                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data("http://img0.vehicles.example/dbimg/imgmarca/1/${deal.makeId}_${deal.makeImageVersion}.png")
                                    .build(),
                            )
                            IdsBrandAvatar(
                                type = IdsBrandAvatarType.IdsBrandAvatarOriginal(
                                    image = painter,
                                ),
                            )
                        }

                        // Weighted so the make name fills the space between the logo and the year
                        // column. maxLines = 1 keeps long names on a single line.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                        ) {
                            IdsTextLabel(
                                text = deal.makeDescription,
                                maxLines = 1,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }

                        Column(modifier = Modifier) {
                            // Shows the manufacturing year and the model year separated by a
                            // slash.
                            IdsTextLabel(
                                text = "${deal.manufacturingYear}/${deal.modelYear}",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                            )

                            // The mileage text comes from viewModel.getMillage, and " km" is
                            // appended here.
                            IdsTextLabel(
                                text = "${viewModel.getMillage(deal)} km",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                            )
                        }
                    }
                } else {
                    // Two rows, each with a weighted left label and a right-hand value, so the
                    // year and the mileage line up in one right column.
                    Column(modifier = Modifier) {
                        Row(modifier = Modifier) {
                            Row(
                                Modifier
                                    .weight(1f)
                                    .padding(end = 16.dp),
                            ) {
                                // A null sellerName shows as blank text that is still clickable.
                                // PJ sellers get the Secondary style and every other type gets
                                // Neutral. The click handler is an OpenInventoryClick built with
                                // the deal, viewModel, context and event sender.
                                IdsTextLabel(
                                    text = deal.sellerName ?: "",
                                    maxLines = 1,
                                    style = if (deal.sellerType == SellerType.PJ) IdsTextLabelStyle.Secondary else IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.SMALL,
                                    modifier = Modifier.clickable(onClick = OpenInventoryClick(
                                        deal = deal,
                                        viewModel = viewModel,
                                        context = context,
                                        sendFirebaseEvent = sendFirebaseEvent,
                                    )),
                                )
                            }

                            IdsTextLabel(
                                text = "${deal.manufacturingYear}/${deal.modelYear}",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                            )
                        }

                        Row(modifier = Modifier) {
                            Row(
                                Modifier
                                    .weight(1f)
                                    .padding(end = 16.dp),
                            ) {
                                // City and sellerUf are joined with a comma and a space, limited
                                // to one line.
                                IdsTextLabel(
                                    text = "${deal.sellerCityDescription}, ${deal.sellerUf}",
                                    maxLines = 1,
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.BASE,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.SMALL,
                                )
                            }

                            IdsTextLabel(
                                text = "${viewModel.getMillage(deal)} km",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                            )
                        }
                    }
                }

                // Requires both the viewModel switch and the deal's call-tracking flag.
                if (viewModel.getIsShowCallTrackingButton() &&
                    deal.hasDealCallTrackingEnabled
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 17.dp),
                    ) {
                        // clickable comes before padding, so the 16dp vertical padding falls
                        // inside the touch area and the whole strip responds to taps. The handler
                        // is a CallDealAction holding the deal, viewModel, context and event
                        // sender.
                        Row(
                            modifier = Modifier
                                .clickable(
                                    onClick = CallDealAction(
                                        viewModel = viewModel,
                                        deal = deal,
                                        context = context,
                                        sendFirebaseEvent = sendFirebaseEvent,
                                    ),
                                )
                                .padding(vertical = 16.dp),
                        ) {
                            // The leading icon uses the primary contrast state. The trailing one
                            // below is neutral and smaller.
                            IdsIcon(
                                iconCode = "\ue925",
                                state = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE,
                                size = IdsIconsSizeType.MEDIUM,
                            )

                            // weight(1f) gives the label the space between the two icons, which
                            // pushes the trailing icon to the right end.
                            IdsTextLabel(
                                text = "ligar agora",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 16.dp)
                                    .align(Alignment.CenterVertically),
                            )

                            IdsIcon(
                                iconCode = "\ue9cd",
                                state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                                size = IdsIconsSizeType.SMALL,
                            )
                        }
                    }
                }

                // Every action button depends on this viewModel switch. With it off, the card ends
                // after the section above.
                if (viewModel.getIsShowFinancingButton()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                    ) {
                        // Only DEALERSHIP and PF sellers get a single primary button. The label is
                        // chosen by seller type and is also passed to DealButtonAction, so the handler
                        // receives the same text the user saw.
                        if (deal.sellerType == SellerType.DEALERSHIP || deal.sellerType == SellerType.PF) {
                            val text =
                                if (deal.sellerType == SellerType.DEALERSHIP) "tenho interesse" else "enviar mensagem"
                            // As the only child with weight(1f), this button spans the full width
                            // of the row.
                            IdsMainButton(
                                text,
                                onClick = DealButtonAction(
                                    sendFirebaseEvent = sendFirebaseEvent,
                                    textButton = text,
                                    deal = deal,
                                    index = index,
                                    wishListId = wishListIds,
                                    pagerState = pagerState,
                                    viewModel = viewModel,
                                    context = context,
                                ),
                                type = IdsMainButtonStyleType.DefaultPrimary,
                                state = IdsMainButtonStateType.ENABLED,
                                modifier = Modifier.weight(1f),
                            )
                        } else {
                            // Any other seller type, such as PJ, gets two buttons side by side.
                            // Both have weight(1f) around a 16dp spacer, so in a 360dp row each
                            // button is (360 - 16) / 2 = 172dp wide. The message handler gets the
                            // same dependencies as DealButtonAction except the label.
                            IdsMainButton(
                                "mensagem",
                                onClick = MessageDealButtonAction(
                                    sendFirebaseEvent,
                                    deal,
                                    index,
                                    wishListIds,
                                    pagerState,
                                    viewModel,
                                    context,
                                ),
                                type = IdsMainButtonStyleType.DefaultSecondary,
                                state = IdsMainButtonStateType.ENABLED,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                            )

                            // Provides the 16dp horizontal gap between the two buttons.
                            Spacer(
                                modifier = Modifier.size(16.dp),
                            )

                            // The simulate handler gets the same positional arguments as the
                            // message handler. This button is styled primary and the message
                            // button secondary, so this one stands out.
                            IdsMainButton(
                                "simular",
                                onClick = SimulateDealButtonAction(
                                    sendFirebaseEvent,
                                    deal,
                                    index,
                                    wishListIds,
                                    pagerState,
                                    viewModel,
                                    context,
                                ),
                                type = IdsMainButtonStyleType.DefaultPrimary,
                                state = IdsMainButtonStateType.ENABLED,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}

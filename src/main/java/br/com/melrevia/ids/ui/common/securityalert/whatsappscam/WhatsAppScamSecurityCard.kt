/*
 * Draws a security-alert card in one of two layouts chosen by a flag, with a padlock illustration,
 * texts from string resources and a single button that reports clicks to the caller. The full
 * layout hands its content to the shared IdsImageCard. The compact layout goes through the private
 * MinimalImageCard, which draws the icon and title itself and then runs the placeholder's
 * container. Both layouts share the button text, style and click callback, but only the full
 * layout shows the body text.
 */
package br.com.melrevia.ids.ui.common.securityalert.whatsappscam

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsDirectionButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDirectionButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDirectionButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDirectionButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsIllustrationIcon
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsIllustrationIconSize
import br.com.melrevia.ids.ui.composition.organism.card.IdsImageCard
import br.com.melrevia.ids.ui.composition.organism.card.getBackgroundColor
import br.com.melrevia.ids.ui.composition.organism.card.getBorderColor
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardStyle
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Stacks both variants 16dp apart so they can be compared in one preview, with the compact one on
 * top.
 */
@Preview
@Composable
fun PreviewWhatsAppScamSecurityCard() {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        WhatsAppScamSecurityCard(
            isMinimal = true,
            onButtonClick = {}
        )

        // Leaves out isMinimal, so the default false selects the full layout.
        WhatsAppScamSecurityCard(
            onButtonClick = {}
        )
    }
}

/**
 * The flag only picks a layout. Each button's onClick is a lambda that calls onButtonClick when
 * tapped, so whatever callback the caller passes runs on every click, with no state kept here.
 */
@Composable
fun WhatsAppScamSecurityCard(isMinimal: Boolean = false, onButtonClick: () -> Unit) {
    if (isMinimal) {
        // The container holds only the button because MinimalImageCard already draws the icon and
        // the title. Adding the title here would show it twice.
        MinimalImageCard(
            placeholder = IdsImageCardStyle.Placeholder(
                type = IdsImageCardType.Illustration(
                    image = painterResource(
                        id = R.drawable.ic_padlock
                    )
                ),
                container = {
                    IdsDirectionButton(
                        text = stringResource(id = R.string.security_card_whatsapp_scam_button),
                        styleType = IdsDirectionButtonStyleType.DefaultSecondary,
                        sizeType = IdsDirectionButtonSizeType.MEDIUM,
                        stateType = IdsDirectionButtonStateType.ENABLED,
                        onClick = {
                            onButtonClick()
                        }
                    )
                }
            )
        )
    } else {
        // The card frame and illustration come from IdsImageCard. The container adds fixed gaps of
        // 16, 12 and 16 dp before the title, the body and the button.
        IdsImageCard(
            style = IdsImageCardStyle.Placeholder(
                type = IdsImageCardType.Illustration(
                    image = painterResource(
                        id = R.drawable.ic_padlock
                    )
                ),
                container = {
                    Spacer(modifier = Modifier.height(16.dp))
                    IdsTextTitle(
                        text = stringResource(id = R.string.security_card_whatsapp_scam_title),
                        style = IdsTextTitleStyle.Default,
                        stateType = IdsTextTitleStateType.OVERLINE
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                    IdsTextBody(
                        text = stringResource(id = R.string.security_card_whatsapp_scam_body),
                        style = IdsTextBodyStyle.Body1Default,
                        type = IdsTextBodyType.VARIANT,
                        font = IdsTextBodyFont.REGULAR
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    IdsDirectionButton(
                        text = stringResource(id = R.string.security_card_whatsapp_scam_button),
                        styleType = IdsDirectionButtonStyleType.DefaultSecondary,
                        sizeType = IdsDirectionButtonSizeType.MEDIUM,
                        stateType = IdsDirectionButtonStateType.ENABLED,
                        onClick = {
                            onButtonClick()
                        }
                    )
                }
            )
        )
    }
}

// Compact card: icon and title side by side, followed by the placeholder's container content.
@Composable
private fun MinimalImageCard(placeholder: IdsImageCardStyle.Placeholder) {
    // Only the Illustration type draws anything. Any other placeholder type goes to the empty else
    // branch, so nothing is drawn and no error is raised.
    when (placeholder.type) {
        is IdsImageCardType.Illustration ->
            Card(
                shape = RoundedCornerShape(Theme.design.size.general.idsSizeGeneral12x.dp),
                backgroundColor = getBackgroundColor(style = placeholder),
                border = BorderStroke(
                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                    color = getBorderColor(style = placeholder)
                ),
                elevation = 0.dp
            ) {
                // The inner Column is padded by the 24x size token, and the Card around it uses
                // the 12x token for its corner radius and the 1x token for its border width. Its
                // colours come from getBackgroundColor and getBorderColor, both called with the
                // same placeholder.
                Column(
                    modifier = Modifier
                        .padding(Theme.design.size.general.idsSizeGeneral24x.dp)
                ) {
                    Row {
                        // Reading placeholder.type.image depends on the smart cast from the `is
                        // IdsImageCardType.Illustration` branch. The test tag lets UI tests find
                        // this icon.
                        IdsIllustrationIcon(
                            size = IdsIllustrationIconSize.SMALL,
                            image = placeholder.type.image,
                            modifier = Modifier
                                .padding(
                                    end = Theme.design.size.general.idsSizeGeneral16x.dp
                                )
                                .testTag("TestIllustrationIcon")
                        )

                        // The title always comes from the fixed security_card_whatsapp_scam_title
                        // resource and not from the placeholder. Because of this, the helper only
                        // suits this card.
                        IdsTextTitle(
                            text = stringResource(id = R.string.security_card_whatsapp_scam_title),
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.OVERLINE
                        )
                    }

                    // This fixed 16dp gap separates the icon-and-title row from whatever the
                    // container draws.
                    Spacer(modifier = Modifier.height(16.dp))
                    // The container is called inside the Column, so its content, here the button,
                    // stacks under the row at full card width.
                    placeholder.container()
                }
            }
        else -> {}
    }
}

package br.com.melrevia.ids

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.theme.IdsTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class IdsComponentsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun rippleListItemAndSecurityCardShowFixedIdResourcesAndAnswerClicks() {
        var itemClicks = 0
        var cardClicks = 0
        rule.setContent {
            IdsTheme(darkTheme = false) {
                Column {
                    IdsActionListItem(
                        itemType = IdsActionListItemType.Simple,
                        labelType = IdsActionListItemLabelType.Single(label = "Tabela Fipe"),
                        avatarType = IdsActionListItemAvatarType.None,
                        onClick = { itemClicks++ }
                    )
                    WhatsAppScamSecurityCard(onButtonClick = { cardClicks++ })
                }
            }
        }
        rule.onNodeWithText("Tabela Fipe").performClick()
        rule.onNodeWithText("Cuidado com golpes pelo WhatsApp").assertIsDisplayed()
        rule.onNodeWithText("Saiba como se proteger").performClick()
        assertEquals(1, itemClicks)
        assertEquals(1, cardClicks)
    }

    @Test
    fun listItemAnswersAScreenReadersClick() {
        var itemClicks = 0
        rule.setContent {
            IdsTheme(darkTheme = false) {
                IdsActionListItem(
                    itemType = IdsActionListItemType.Simple,
                    labelType = IdsActionListItemLabelType.Single(label = "Tabela Fipe"),
                    avatarType = IdsActionListItemAvatarType.None,
                    onClick = { itemClicks++ }
                )
            }
        }
        // a screen reader's double tap runs the item's click action, not a touch
        rule.onNodeWithText("Tabela Fipe").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, itemClicks)
    }
}

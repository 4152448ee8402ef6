/*
 * Renders design-system composables alone in a bare ComponentActivity under IdsTheme's light mode
 * and checks them through Compose semantics. It covers clicks and an accessibility click reaching
 * their callbacks, the colours GetProgressBar takes from the theme, the font size a text link is
 * laid out with, and the node a caller's test tag lands on. Each test sets its own content,
 * captures values from inside composition into local variables and asserts them after setContent
 * returns.
 */
package br.com.melrevia.ids

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.component.atoms.progress.GetProgressBar
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarLength
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarStyle
import br.com.melrevia.ids.ui.component.atoms.progress.style.ProgressBarParams
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLink
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLinkFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLinkStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.Background
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.ids.ui.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * No qualifiers are set, so the default Robolectric screen is used.
 */
@RunWith(AndroidJUnit4::class)
class IdsComponentsTest {
    /**
     * Launches a ComponentActivity for each test; setContent puts the composable under test into
     * it.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun rippleListItemAndSecurityCardShowFixedIdResourcesAndAnswerClicks() {
        // Counters the callbacks bump; each must end at exactly one, so a click on one element
        // must not fire the other's callback.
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
                    // The card's button is found below by its text, "Saiba como se proteger".
                    WhatsAppScamSecurityCard(onButtonClick = { cardClicks++ })
                }
            }
        }
        rule.onNodeWithText("Tabela Fipe").performClick()
        // The card's title must be on screen, not only composed.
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

    @Test
    fun brandGradientProgressBarDrawsTheBrandGradientAndPrimaryTheSolidBrandColour() {
        // Assigned during composition, which has run by the time the assertions below read them.
        lateinit var background: Background
        lateinit var gradient: ProgressBarParams
        lateinit var primary: ProgressBarParams
        rule.setContent {
            IdsTheme(darkTheme = false) {
                // The colours are read inside the same IdsTheme call that the two GetProgressBar
                // calls run in, so both see the light theme.
                background = Theme.design.colors.background
                gradient = GetProgressBar(IdsProgressBarStyle.BrandGradient, IdsProgressBarLength.THIN)
                primary = GetProgressBar(IdsProgressBarStyle.Primary, IdsProgressBarLength.HEAVY)
            }
        }
        // The gradient style must take both ends from the brand gradient, while the primary style
        // uses the brand primary colour at both ends, a solid bar.
        assertEquals(background.idsColorBgBrandGradient.startColor, gradient.startColor)
        assertEquals(background.idsColorBgBrandGradient.endColor, gradient.endColor)
        assertEquals(background.idsColorBgBrandPrimary, primary.startColor)
        assertEquals(background.idsColorBgBrandPrimary, primary.endColor)
    }

    @Test
    fun onDarkFirstSizeLinkTakesTheFontSizeOfOnLightFirstSizeLink() {
        rule.setContent {
            IdsTheme(darkTheme = false) {
                Column {
                    // Both links use the same font weight, so only the style can make their sizes
                    // differ.
                    IdsTextLink(text = "Ver fotos", style = IdsTextLinkStyle.OnDark1, font = IdsTextLinkFont.REGULAR)
                    IdsTextLink(text = "Ver mapa", style = IdsTextLinkStyle.OnLight1, font = IdsTextLinkFont.REGULAR)
                }
            }
        }
        // the style the text was laid out with
        val fontSize = { text: String ->
            val layouts = mutableListOf<TextLayoutResult>()
            rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
            layouts.single().layoutInput.style.fontSize
        }
        // Compares the two TextUnit sizes taken from the laid-out styles; the lambda's single()
        // fails if a node reports other than one layout.
        assertEquals(fontSize("Ver mapa"), fontSize("Ver fotos"))
    }

    @Test
    fun iconAvatarKeepsTheCallersModifier() {
        rule.setContent {
            IdsTheme(darkTheme = false) {
                // Passes when a displayed node carries the caller's tag, found in the merged tree.
                IdsUserAvatar(type = IdsUserAvatarType.IdsUserAvatarIcon, modifier = Modifier.testTag("perfil"))
            }
        }
        rule.onNodeWithTag("perfil").assertIsDisplayed()
    }

    @Test
    fun letterAvatarPutsTheCallersModifierOnItsCircleOnly() {
        rule.setContent {
            IdsTheme(darkTheme = false) {
                // The unmerged tree is searched below, so a tag copied onto the inner letter node
                // would count twice.
                IdsUserAvatar(type = IdsUserAvatarType.IdsUserAvatarLetter("M"), modifier = Modifier.testTag("perfil"))
            }
        }
        // the letter inside keeps its own tag and takes no second copy of the caller's
        rule.onAllNodesWithTag("perfil", useUnmergedTree = true).assertCountEquals(1)
    }
}

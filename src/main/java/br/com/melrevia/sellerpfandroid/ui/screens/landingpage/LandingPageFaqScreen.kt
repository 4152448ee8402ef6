/*
 * Shows a FAQ screen: a header with a large title and a back button, above a list of questions,
 * with each tapped question's answer shown in a modal bottom sheet. The list and the sheet share
 * two pieces of state. One is the sheet's visibility state. The other is the currently selected
 * question. A row's click handler writes both, and the sheet reads the selected question to decide
 * what it renders. The question/answer data comes from a fixed private list, whose order sets the
 * row order, the default selection and which row has no divider.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.atoms.image.IdsImagesIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsImagesIconResourceType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CrateIdsAvatarHeader
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.LandingPageEventsBundle

import kotlinx.coroutines.launch

/**
 * Each row tap reports the tapped question through sendFirebaseEvent as a "navigation_click"
 * event, then opens the sheet. navController is used only to pop the back stack from the header's
 * back icon.
 */
@Composable
fun LandingPageFaqScreen(
    navController: NavController,
    sendFirebaseEvent: (eventName: String, bundle: Bundle) -> Unit
) {
    // The sheet's show() and hide() are suspend functions, so click handlers need a coroutine
    // scope. This one is tied to the composition and is cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so the screen opens with only the list visible until a row is
    // tapped.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    )

    // The list is not remembered, so it is rebuilt on every recomposition. It always has six
    // entries, so the first() and last() calls below never meet an empty list.
    val faqItemList = getFaqItems()

    // The first entry is the initial value, so the sheet always has a question and answer to
    // render even before any tap. Because this uses remember rather than rememberSaveable, the
    // selection resets to the first entry if the activity is recreated.
    val selectedQuestion: MutableState<LandingPageFaqItem> = remember { mutableStateOf(faqItemList.first()) }

    // The content list holds one introductory text item plus one row per FAQ entry, seven items in
    // all with the current data.
    IdsHeaderNavigationBar(
        style = IdsHeaderNavigationBarStyleType.Default,
        type = IdsHeaderNavigationBarType.LargeTitleAvatar(
            "tire suas dúvidas",
            CrateIdsAvatarHeader.PlaceHolder {
                IdsImagesIcon(
                    resource = IdsImagesIconResourceType.NavIcon(br.com.melrevia.androidapp.R.drawable.lp_question_icon),
                    size = IdsIconsSizeType.SMALL,
                )
            }
        ),
        iconStart = CreateIdsIconBack(
            state = IdsIconButtonStateType.ENABLED,
            onClick = { navController.popBackStack() }
        ),
        contentList = {
            item {
                // Padding of 24dp on the sides matches the rows' horizontal padding below, so the
                // intro text lines up with the questions.
                IdsTextBody(
                    text = stringResource(br.com.melrevia.androidapp.R.string.have_additional_questions_label),
                    style = IdsTextBodyStyle.Body2Default,
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 16.dp,
                        bottom = 16.dp
                    )
                )
            }

            faqItemList.forEach { faqItem ->

                item {
                    // hasDivider is false only for the item that compares equal to the last element,
                    // so only the final row is left without it.
                    IdsActionListItem(
                        itemType = IdsActionListItemType.Simple,
                        labelType = IdsActionListItemLabelType.Single(
                            label = faqItem.question
                        ),
                        avatarType = IdsActionListItemAvatarType.None,
                        hasDivider = faqItem != faqItemList.last(),
                        iconRightSize = IdsIconsSizeType.MEDIUM,
                        onClick = {
                            sendFirebaseEvent (
                                "navigation_click",
                                LandingPageEventsBundle.createLPFAQQuestionsFirebaseEventBundle(
                                    questionClicked = faqItem.question
                                )
                            )
                            selectedQuestion.value = faqItem

                            coroutineScope.launch {

                                // The tapped entry is stored before this coroutine runs, so when
                                // the sheet opens it already shows the tapped answer. Example:
                                // with the sheet hidden, tapping the third row sets the selection
                                // to the third entry, then show() slides the sheet up with that
                                // entry's question and answer.
                                if (modalBottomSheetState.isVisible) {
                                    // If the sheet is already visible when a row's handler runs,
                                    // that tap closes it rather than switching answers in place.
                                    // The selection still changes, so the next open shows the
                                    // newly tapped entry.
                                    modalBottomSheetState.hide()
                                } else {
                                    modalBottomSheetState.show()
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp
                            )
                            .height(88.dp)
                    )
                }
            }
        }
    )

    // The sheet is composed after the header and driven by the same modalBottomSheetState the row
    // handlers toggle. Its content reads selectedQuestion.value, so it recomposes whenever a row
    // writes a new selection.
    IdsActionSheet(
        sheetState = modalBottomSheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = "tire suas dúvidas",
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The question is repeated at the top of the sheet in the overline title
                    // style, above its answer.
                    IdsTextTitle(
                        text = selectedQuestion.value.question,
                        style = IdsTextTitleStyle.Default,
                        stateType = IdsTextTitleStateType.OVERLINE
                    )

                    // A 16dp gap separates the question title from the answer body.
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                    )

                    // Answers containing "\n\n" render as separate paragraphs with a blank line
                    // between them.
                    IdsTextBody(
                        text = selectedQuestion.value.answer,
                        style = IdsTextBodyStyle.Body2Default,
                        type = IdsTextBodyType.BASE,
                        font = IdsTextBodyFont.REGULAR
                    )
                }
            }
        )
    )
}

/**
 * Returns hard-coded Portuguese question/answer pairs rather than string resources, unlike the
 * intro label. Their order here is the display order: the first entry is the default selection,
 * and the last is the row drawn without a divider.
 */
private fun getFaqItems(): List<LandingPageFaqItem> {

    // Each long answer is written as a parenthesised chain of + concatenations, so a missing
    // trailing space in a fragment would run two words together in the rendered text.
    return listOf(
        LandingPageFaqItem(
            question = "O que acontece após o anúncio ser publicado?",
            answer = ("O anúncio ficará disponível na nossa lista de ofertas e ao receber uma proposta, " +
                    "receberá aviso por e-mail ou sms (caso tenha optado por receber). " +
                    "Se o telefone tiver sido divulgado, as pessoas interessadas também poderão ligar para você")
        ),
        LandingPageFaqItem(
            question = "Como faço para receber e responder às propostas?",
            answer = ("As propostas são enviadas para o seu e-mail e ficam gravadas na área de performance dentro da sua área " +
                    "de gerenciamento do anúncio. \n\n" +
                    "Atenção: a resposta das propostas não é feita pelo autoplaza e sim, diretamente por você, pelo seu e-mail.")
        ),
        LandingPageFaqItem(
            question = "O autoplaza fica com uma parte do dinheiro da venda do carro?",
            answer = ("Não. Você paga apenas para anunciar com a gente. Basta escolher o plano do anúncio que deseja, " +
                    "fazendo o pagamento após cadastro. Pronto! Ao vender seu carro, você fica com 100% com o " +
                    "valor desta venda.")
        ),
        LandingPageFaqItem(
            question = "Como eu acompanho a divulgação do meu anúncio?",
            answer = ("Além de acompanhar quantas visitas o seu anúncio recebeu e as propostas recebidas, " +
                    "você pode alterar as informações do carro e descrição a qualquer momento por meio da sua área logada.")
        ),
        LandingPageFaqItem(
            question = "Quais são as vantagens de anunciar o meu carro no autoplaza?",
            answer = ("Você cadastra o seu carro em poucos minutos, com valor acessível e sem intermediários. Também é possível " +
                    "gerenciar e acompanhar o anúncio de onde estiver, contando com a segurança de uma empresa do grupo Exemplar.")
        ),
        LandingPageFaqItem(
            question = "É seguro anunciar no autoplaza?",
            answer = ("Os seus dados não são compartilhados com terceiros, você opta por divulgar o seu telefone no anúncio ou " +
                    "ocultá-lo para se sentir mais seguro.\n\n" +
                    "Dica: atenção ao compartilhar os seus dados no momento da negociação e o autoplaza nunca entrará em contato " +
                    "com você solicitando quaisquer dados pessoais ou códigos. Qualquer dúvida, estamos à disposição pelo nosso " +
                    "atendimento oficial 11 5555-0100 de segunda à sexta-feira das 9h às 18h e pelo e-mail atendimento@autoplaza.example")
        )
    )
}

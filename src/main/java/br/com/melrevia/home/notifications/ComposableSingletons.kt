/*
 * Holds three prebuilt composable lambdas, each drawing a centered LazyColumn with one
 * switch-style selector list of labelled notification options, no avatar and 24 dp of top padding.
 * Each lambda first resolves its title and subtitle texts from string resources. It then wraps
 * each pair in a DoubleLabelSelectableModel that has its own boolean state starting at false. The
 * lambdas share no state; they differ only in which resources they read and in how many entries
 * they build: one, four and one.
 */
package br.com.melrevia.home.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorList
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.DoubleLabelSelectableModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListStyleType

/**
 * Lambdas composable com as listas de opções de notificação, todas desmarcadas
 */
object ComposableSingletons {

    /**
     * Groups the lambdas by screen; as an object, it creates each val below once and hands the
     * same lambda instance to every caller.
     */
    object NotificationsScreenKt {
        /**
         * Single-entry list for the general notification texts, which are read here because
         * stringResource is composable and the LazyColumn content block is not, so they must be
         * resolved before it.
         */
        internal val lambda1: @Composable () -> Unit = {
            val title = stringResource(R.string.notifications_general_title)
            val subtitle = stringResource(R.string.notifications_general_subtitle)
            LazyColumn(
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One entry, id 1, whose on/off value is kept in its own MutableState, separate
                // from every other entry.
                IdsSelectorList(
                    style = IdsSelectorListStyleType.SwitchDoubleLabel(
                        mutableListOf(
                            DoubleLabelSelectableModel(
                                id = 1,
                                largeLabel = title,
                                smallLabel = subtitle,
                                selected = mutableStateOf(false)
                            )
                        )
                    ),
                    avatarType = IdsSelectorListAvatarType.None,
                    true,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        }

        /**
         * Four-option list of newsletter, offers, partnerships and feirao, each read as a title
         * and subtitle pair ahead of the LazyColumn for the same reason as in lambda1.
         */
        internal val lambda2: @Composable () -> Unit = {
            val newsletterTitle = stringResource(R.string.notifications_newsletter_title)
            val newsletterSubtitle = stringResource(R.string.notifications_newsletter_subtitle)
            val offersTitle = stringResource(R.string.notifications_offers_title)
            val offersSubtitle = stringResource(R.string.notifications_offers_subtitle)
            val partnershipsTitle = stringResource(R.string.notifications_partnerships_title)
            val partnershipsSubtitle = stringResource(R.string.notifications_partnerships_subtitle)
            val feiraoTitle = stringResource(R.string.notifications_feirao_title)
            val feiraoSubtitle = stringResource(R.string.notifications_feirao_subtitle)
            LazyColumn(
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Ids run 1 to 4 in display order and restart at 1 in every lambda, so an id
                // identifies an entry only within its own list; a new option needs the next id
                // here plus a new title and subtitle resource pair.
                IdsSelectorList(
                    style = IdsSelectorListStyleType.SwitchDoubleLabel(
                        mutableListOf(
                            DoubleLabelSelectableModel(
                                id = 1,
                                largeLabel = newsletterTitle,
                                smallLabel = newsletterSubtitle,
                                selected = mutableStateOf(false)
                            ),
                            DoubleLabelSelectableModel(
                                id = 2,
                                largeLabel = offersTitle,
                                smallLabel = offersSubtitle,
                                selected = mutableStateOf(false)
                            ),
                            DoubleLabelSelectableModel(
                                id = 3,
                                largeLabel = partnershipsTitle,
                                smallLabel = partnershipsSubtitle,
                                selected = mutableStateOf(false)
                            ),
                            DoubleLabelSelectableModel(
                                id = 4,
                                largeLabel = feiraoTitle,
                                smallLabel = feiraoSubtitle,
                                selected = mutableStateOf(false)
                            )
                        )
                    ),
                    avatarType = IdsSelectorListAvatarType.None,
                    true,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        }

        /**
         * Same single-entry shape as lambda1, built from the SMS title and subtitle resources
         * instead.
         */
        internal val lambda3: @Composable () -> Unit = {
            val title = stringResource(R.string.notifications_sms_title)
            val subtitle = stringResource(R.string.notifications_sms_subtitle)
            LazyColumn(
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Passes the same style type, avatar type, positional true argument and 24 dp
                // padding as the other two lists, so all three screens draw their switch rows
                // alike.
                IdsSelectorList(
                    style = IdsSelectorListStyleType.SwitchDoubleLabel(
                        mutableListOf(
                            DoubleLabelSelectableModel(
                                id = 1,
                                largeLabel = title,
                                smallLabel = subtitle,
                                selected = mutableStateOf(false)
                            )
                        )
                    ),
                    avatarType = IdsSelectorListAvatarType.None,
                    true,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        }
    }
}
